/*
 * Hands the view model to the activity by assigning its package-visible viewModel field.
 */
package com.dalratro.fainbox.home.ui.accounting;

public final class PackagePayPageBinder {
    public static void bindViewModel(PackagePayPageActivity activity, PackagePayPageViewModel viewModel) {
        activity.viewModel = viewModel;
    }
}
