package com.dalratro.fainbox.home.ui.accounting;

public final class OrderCompletedBinder {
    /**
     * Puts the given view model into the activity's viewModel field, nothing more.
     */
    public static void bindViewModel(OrderCompletedActivity activity, OrderCompletedViewModel viewModel) {
        activity.viewModel = viewModel;
    }
}
