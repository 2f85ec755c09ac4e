/*
 * Fills two fields of a PurchaseHistoryActivity from outside the class, each by a plain
 * assignment.
 */
package com.dalratro.fainbox.home.ui.member;

import com.dalratro.fainbox.home.AppExecutors;

public final class PurchaseHistoryInjector {
    public static void injectViewModel(PurchaseHistoryActivity activity, PurchaseHistoryViewModel viewModel) {
        activity.purchaseHistoryViewModel = viewModel;
    }

    /**
     * The AppExecutors instance is stored in the field named appNavigator, not in a field named
     * after executors.
     */
    public static void injectAppComponent(PurchaseHistoryActivity activity, AppExecutors appExecutors) {
        activity.appNavigator = appExecutors;
    }
}
