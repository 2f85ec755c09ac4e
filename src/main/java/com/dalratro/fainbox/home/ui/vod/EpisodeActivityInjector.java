/*
 * Gives an EpisodeActivity its EpisodeViewModel by assigning the field directly.
 */
package com.dalratro.fainbox.home.ui.vod;

public final class EpisodeActivityInjector {

    public static void injectViewModel(EpisodeActivity activity, EpisodeViewModel episodeViewModel) {
        activity.episodeViewModel = episodeViewModel;
    }

}
