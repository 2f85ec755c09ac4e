/*
 * Hands the view model to the activity by assigning its package-visible viewModel field.
 */
package com.dalratro.fainbox.home.ui.accounting;

public final class RedeemCardBinder {
    public static void bindViewModel(RedeemCardActivity activity, RedeemCardViewModel viewModel) {
        activity.viewModel = viewModel;
    }
}
