/*
 * Sets HomeActivity's view model and executor fields directly from the supplied instances, one
 * static call per dependency.
 */
package com.dalratro.fainbox.home.ui.home;

import com.dalratro.fainbox.home.AppExecutors;

public final class HomeActivityInjector {
    public static void injectViewModel(HomeActivity target, HomeViewModel viewModel) {
        target.homeViewModel = viewModel;
    }

    public static void injectExecutors(HomeActivity target, AppExecutors executors) {
        target.appHelper = executors;
    }
}
