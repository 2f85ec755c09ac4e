/*
 * Sets the ImageRepository that UpdateActivity.clearMusicDir uses by writing its package-visible
 * field directly.
 */
package com.dalratro.fainbox.home.ui.update;

import com.dalratro.fainbox.home.repository.ImageRepository;

public final class UpdateActivityInjector {

    public static void injectConfig(UpdateActivity activity, ImageRepository appConfig){
        activity.appConfig = appConfig;
    }

}
