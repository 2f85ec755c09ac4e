/*
 * Assigns the given SMSPinCodeViewModel to an SMSPinCodeActivity's smsPinCodeViewModel field.
 */
package com.dalratro.fainbox.home.ui.login;

public final class SmsPinCodeInjector {
    public static void injectViewModel(SMSPinCodeActivity activity, SMSPinCodeViewModel viewModel) {
        activity.smsPinCodeViewModel = viewModel;
    }
}
