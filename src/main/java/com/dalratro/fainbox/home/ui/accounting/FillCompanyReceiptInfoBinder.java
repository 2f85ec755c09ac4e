package com.dalratro.fainbox.home.ui.accounting;

public final class FillCompanyReceiptInfoBinder {
    /**
     * Puts the given view model into the activity's viewModel2 field, nothing more.
     */
    public static void bindViewModel(FillCompanyReceiptInfoActivity activity, FillCompanyReceiptInfoViewModel viewModel2) {
        activity.viewModel2 = viewModel2;
    }
}
