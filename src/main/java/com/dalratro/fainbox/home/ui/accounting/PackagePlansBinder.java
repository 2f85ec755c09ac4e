/*
 * Hands the view model to the activity by assigning its package-visible viewModel field.
 */
package com.dalratro.fainbox.home.ui.accounting;

public final class PackagePlansBinder {
    public static void bindViewModel(PackagePlansActivity activity, PackagePlansViewModel viewModel) {
        activity.viewModel = viewModel;
    }
}
