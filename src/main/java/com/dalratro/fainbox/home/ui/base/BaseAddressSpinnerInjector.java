/*
 * Static setter that writes the given view model directly into BaseAddressSpinnerActivity's
 * viewModel field and does nothing else.
 */
package com.dalratro.fainbox.home.ui.base;

public final class BaseAddressSpinnerInjector {
    public static void injectViewModel(BaseAddressSpinnerActivity activity,
                                       BaseAddressSpinnerViewModel baseAddressSpinnerViewModel) {
        activity.viewModel = baseAddressSpinnerViewModel;
    }
}
