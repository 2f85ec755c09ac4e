/*
 * Assigns the given PrivatePolicyViewModel straight to a PrivatePolicyActivity's viewModel field.
 */
package com.dalratro.fainbox.home.ui.login;

public final class PrivatePolicyInjector {
    public static void injectViewModel(PrivatePolicyActivity activity, PrivatePolicyViewModel viewModel) {
        activity.viewModel = viewModel;
    }
}
