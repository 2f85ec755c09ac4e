/*
 * Assigns the given ForgetPasswordViewModel to a ForgetPasswordActivity's forgetPasswordViewModel
 * field.
 */
package com.dalratro.fainbox.home.ui.member;

public final class ForgetPasswordInjector {
    public static void injectViewModel(ForgetPasswordActivity activity, ForgetPasswordViewModel viewModel) {
        activity.forgetPasswordViewModel = viewModel;
    }
}
