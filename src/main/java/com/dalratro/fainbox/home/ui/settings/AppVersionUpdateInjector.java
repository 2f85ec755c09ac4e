/*
 * Stores a HomeRepository, not a view model, in an AppVersionUpdateActivity's boxInfoRepository
 * field.
 */
package com.dalratro.fainbox.home.ui.settings;

import com.dalratro.fainbox.home.repository.HomeRepository;

public final class AppVersionUpdateInjector {
    public static void injectViewModel(AppVersionUpdateActivity activity, HomeRepository homeRepository) {
        activity.boxInfoRepository = homeRepository;
    }
}
