/*
 * Static setter that writes a BaseUIViewModel straight into BasePlayerUIActivity's viewModel
 * field.
 */
package com.dalratro.fainbox.home.ui.base;

public final class BasePlayerUIInjector {
    public static void injectViewModel(BasePlayerUIActivity activity,
                                       BaseUIViewModel baseUIViewModel) {
        activity.viewModel = baseUIViewModel;
    }
}
