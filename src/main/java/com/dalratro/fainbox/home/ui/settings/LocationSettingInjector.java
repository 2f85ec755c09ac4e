/*
 * Assigns the given LocationSettingViewModel to a LocationSettingActivity's
 * locationSettingViewModel field.
 */
package com.dalratro.fainbox.home.ui.settings;

public final class LocationSettingInjector {
    public static void injectViewModel(LocationSettingActivity activity, LocationSettingViewModel viewModel) {
        activity.locationSettingViewModel = viewModel;
    }
}
