package com.dalratro.fainbox.home.ui.accounting;

public final class OrderCompletedBinder {
    /**
     * Puts the given view model into the activity's orderCompletedViewModel field, nothing more.
     */
    public static void bindViewModel(OrderCompletedActivity activity, OrderCompletedViewModel viewModel) {
        activity.orderCompletedViewModel = viewModel;
    }
}
