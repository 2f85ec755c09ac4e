/*
 * Hands the view model to the activity by assigning its package-visible viewModel field.
 */
package com.dalratro.fainbox.home.ui.accounting;

public final class ReceiptDonationBinder {
    public static void bindViewModel(ReceiptDonationActivity activity, ReceiptViewModel viewModel) {
        activity.viewModel = viewModel;
    }
}
