/*
 * Hands a ready BoundLoginViewModel to a BoundLoginActivity by assigning its viewModel field
 * directly.
 */
package com.dalratro.fainbox.home.ui.login;

public final class BoundLoginViewModelInjector {
    public static void injectViewModel(BoundLoginActivity activity, BoundLoginViewModel viewModel) {
        activity.viewModel = viewModel;
    }
}
