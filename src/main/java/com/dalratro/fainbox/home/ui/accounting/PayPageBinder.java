/*
 * Hands the view model to the activity by assigning its package-visible viewModel field.
 */
package com.dalratro.fainbox.home.ui.accounting;

public final class PayPageBinder {
    public static void bindViewModel(PayPageActivity activity, PayPageViewModel viewModel) {
        activity.viewModel = viewModel;
    }
}
