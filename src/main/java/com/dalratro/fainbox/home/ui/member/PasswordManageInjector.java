/*
 * Assigns the given PasswordManageViewModel to a PasswordManageActivity's passwordManageViewModel
 * field.
 */
package com.dalratro.fainbox.home.ui.member;

public final class PasswordManageInjector {
    public static void injectViewModel(PasswordManageActivity activity, PasswordManageViewModel viewModel) {
        activity.passwordManageViewModel = viewModel;
    }
}
