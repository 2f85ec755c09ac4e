/*
 * Static setters that write the view model and AppExecutors straight into BaseUIActivity's
 * package-private @Inject fields, one field per method, with no other work.
 */
package com.dalratro.fainbox.home.ui.base;

import com.dalratro.fainbox.home.AppExecutors;

public final class BaseUIActivityInjector {
    public static void injectViewModel(BaseUIActivity activity,
                                       BaseUIViewModel baseUIViewModel) {
        activity.viewModel = baseUIViewModel;
    }

    public static void injectAppExecutors(BaseUIActivity activity,
                                          AppExecutors appExecutors) {
        activity.appExecutors = appExecutors;
    }
}
