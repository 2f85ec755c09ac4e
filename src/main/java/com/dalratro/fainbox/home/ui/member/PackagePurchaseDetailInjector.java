/*
 * Assigns the given PackagePurchaseDetailViewModel to a PackagePurchaseDetailActivity's
 * packagePurchaseDetailViewModel field.
 */
package com.dalratro.fainbox.home.ui.member;

public final class PackagePurchaseDetailInjector {
    public static void injectViewModel(PackagePurchaseDetailActivity activity, PackagePurchaseDetailViewModel viewModel) {
        activity.packagePurchaseDetailViewModel = viewModel;
    }
}
