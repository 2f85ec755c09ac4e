package com.dalratro.fainbox.home.ui.service;

public final class ServiceDetailContentInjector {
    public static void injectViewModel(ServiceDetailContentActivity activity, ServiceDetailContentViewModel viewModel) {
        // Stores the view model in serviceDetailContentViewModel before the activity reads it.
        activity.serviceDetailContentViewModel = viewModel;
    }
}
