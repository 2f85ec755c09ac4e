/*
 * Gives an EpisodeType3Activity its view model by assigning the field directly.
 */
package com.dalratro.fainbox.home.ui.vod;

public final class EpisodeType3ActivityInjector {

    public static void injectViewModel(EpisodeType3Activity activity, EpisodeType3ViewModel viewModel) {
        activity.viewModel = viewModel;
    }

}
