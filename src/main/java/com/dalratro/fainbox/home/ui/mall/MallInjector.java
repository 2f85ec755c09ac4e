/*
 * Fills two fields of a MallActivity from outside the class. The view model goes into
 * mallViewModel and the AppExecutors instance into appExecutors, each by a plain assignment.
 */
package com.dalratro.fainbox.home.ui.mall;

import com.dalratro.fainbox.home.AppExecutors;

public final class MallInjector {
    public static void injectViewModel(MallActivity activity, MallViewModel viewModel) {
        activity.mallViewModel = viewModel;
    }

    /**
     * Stores the executors in the activity's appExecutors field.
     */
    public static void injectAppComponent(MallActivity activity, AppExecutors appExecutors) {
        activity.appExecutors = appExecutors;
    }
}
