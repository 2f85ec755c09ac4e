/*
 * Supplies a CheckNetworkActivity with two dependencies through separate static setters. A
 * CheckViewModel from the check package goes into checkViewModel, and an ApiService goes into
 * baseService.
 */
package com.dalratro.fainbox.home.ui.settings;

import com.dalratro.fainbox.home.network.ApiService;
import com.dalratro.fainbox.home.ui.check.CheckViewModel;

public final class CheckNetworkInjector {
    public static void injectViewModel(CheckNetworkActivity activity, CheckViewModel viewModel) {
        activity.checkViewModel = viewModel;
    }

    public static void injectNetworkInfoHelper(CheckNetworkActivity activity, ApiService apiService) {
        activity.baseService = apiService;
    }
}
