package com.dalratro.fainbox.home.ui.member;

public final class OtherPurchaseDetailInjector {
    /**
     * Writes straight into the activity's otherPurchaseDetailViewModel field, so it must run before the activity
     * reads it.
     */
    public static void injectViewModel(OtherPurchaseDetailActivity activity, OtherPurchaseDetailViewModel viewModel) {
        activity.otherPurchaseDetailViewModel = viewModel;
    }
}
