/*
 * Gives an EpisodeType2Activity its EpisodeViewModel by assigning the field directly.
 */
package com.dalratro.fainbox.home.ui.vod;

public final class EpisodeType2ActivityInjector {

    public static void injectViewModel(EpisodeType2Activity activity, EpisodeViewModel viewModel) {
        activity.viewModel = viewModel;
    }

}
