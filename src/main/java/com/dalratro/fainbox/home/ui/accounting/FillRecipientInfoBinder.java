package com.dalratro.fainbox.home.ui.accounting;

public final class FillRecipientInfoBinder {
    /**
     * Puts the given view model into the activity's mViewModel field, nothing more.
     */
    public static void bindViewModel(FillRecipientInfoAcitiviy activity, FillRecipientInfoViewModel viewModel) {
        activity.mViewModel = viewModel;
    }
}
