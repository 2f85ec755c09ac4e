/*
 * Assigns the given LoginViewModel straight to a LoginActivity's viewModel field.
 */
package com.dalratro.fainbox.home.ui.login;

public final class LoginInjector {
    public static void injectViewModel(LoginActivity activity, LoginViewModel viewModel) {
        activity.viewModel = viewModel;
    }
}
