/*
 * Assigns a VodViewModel and an AppExecutors to a VodActivity through two static setters that
 * write the activity's fields directly.
 */
package com.dalratro.fainbox.home.ui.vod;

import com.dalratro.fainbox.home.AppExecutors;

public final class VodActivityInjector {

    public static void injectViewModel(VodActivity activity, VodViewModel vodViewModel) {
        activity.vodViewModel = vodViewModel;
    }

    public static void injectHomeCallback(VodActivity activity, AppExecutors appExecutors){
        activity.appExecutors = appExecutors;

    }

}
