package com.dalratro.fainbox.home.ui.service;

public final class ServiceDetailContentInjector {
    public static void injectViewModel(ServiceDetailContentActivity activity, ServiceDetailContentViewModel viewModel) {
        // Stores the view model in viewModel10 before the activity reads it.
        activity.viewModel10 = viewModel;
    }
}
