package com.dalratro.fainbox.home.ui.member;

public final class PackageManageInjector {
    /**
     * Writes straight into the activity's packageManageViewModel field, so it must run before the activity
     * reads it.
     */
    public static void injectViewModel(PackageManageActivity activity, PackageManageViewModel viewModel) {
        activity.packageManageViewModel = viewModel;
    }
}
