/*
 * Gives an EpisodeRecommendActivity its EpisodeViewModel by assigning its field directly.
 */
package com.dalratro.fainbox.home.ui.vod;

public final class EpisodeRecommendActivityInjector {

    public static void injectViewModel(EpisodeRecommendActivity activity, EpisodeViewModel episodeViewModel) {
        activity.episodeViewModel = episodeViewModel;
    }

}
