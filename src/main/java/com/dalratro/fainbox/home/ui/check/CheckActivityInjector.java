/*
 * Fills CheckActivity's package-private viewModel and appExecutors fields from outside the
 * activity, which must happen before onCreate binds viewModel.
 */
package com.dalratro.fainbox.home.ui.check;

import com.dalratro.fainbox.home.AppExecutors;

public final class CheckActivityInjector {
    public static void injectViewModel(CheckActivity activity, CheckViewModel viewModel) {
        activity.viewModel = viewModel;
    }
    public static void injectExecutors(CheckActivity activity, AppExecutors executors) {
        activity.appExecutors = executors;
    }
}
