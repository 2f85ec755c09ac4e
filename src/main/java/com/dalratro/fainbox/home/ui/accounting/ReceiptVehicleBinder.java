/*
 * Hands the view model to the activity by assigning its package-visible viewModel field.
 */
package com.dalratro.fainbox.home.ui.accounting;

public final class ReceiptVehicleBinder {

    public static void bindViewModel(ReceiptVehicleActivity activity, ReceiptViewModel viewModel) {
        activity.viewModel = viewModel;
    }
}
