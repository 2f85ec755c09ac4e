package com.dalratro.fainbox.home.ui.accounting;

public final class FillCompanyReceiptInfoBinder {
    /**
     * Puts the given view model into the activity's mViewModel field, nothing more.
     */
    public static void bindViewModel(FillCompanyReceiptInfoActivity activity, FillCompanyReceiptInfoViewModel viewModel) {
        activity.mViewModel = viewModel;
    }
}
