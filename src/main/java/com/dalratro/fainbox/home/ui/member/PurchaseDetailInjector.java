/*
 * Assigns the given PurchaseDetailViewModel to a PurchaseDetailActivity's purchaseDetailViewModel
 * field.
 */
package com.dalratro.fainbox.home.ui.member;

public final class PurchaseDetailInjector {
    public static void injectViewModel(PurchaseDetailActivity activity, PurchaseDetailViewModel viewModel) {
        activity.purchaseDetailViewModel = viewModel;
    }
}
