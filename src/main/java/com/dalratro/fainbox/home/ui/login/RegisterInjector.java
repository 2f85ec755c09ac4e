/*
 * Assigns the given RegisterViewModel straight to a RegisterActivity's viewModel field.
 */
package com.dalratro.fainbox.home.ui.login;

public final class RegisterInjector {
    public static void injectViewModel(RegisterActivity activity, RegisterViewModel viewModel) {
        activity.viewModel = viewModel;
    }
}
