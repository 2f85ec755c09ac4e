/*
 * Fills two fields of a ServiceActivity from outside the class. The view model goes into
 * serviceViewModel and the AppExecutors instance into appExecutors, each by a plain assignment.
 */
package com.dalratro.fainbox.home.ui.service;

import com.dalratro.fainbox.home.AppExecutors;

public final class ServiceInjector {
    public static void injectViewModel(ServiceActivity activity, ServiceViewModel viewModel) {
        activity.serviceViewModel = viewModel;
    }

    /**
     * Stores the executors in the activity's appExecutors field.
     */
    public static void injectAppComponent(ServiceActivity activity, AppExecutors appExecutors) {
        activity.appExecutors = appExecutors;
    }
}
