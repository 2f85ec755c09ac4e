/*
 * Dagger subcomponent for member injection of EpisodeRecommendActivity. It declares no modules, so
 * every binding it uses comes from the parent component.
 */
package com.dalratro.fainbox.home.component;

import com.dalratro.fainbox.home.ui.vod.EpisodeRecommendActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class EpisodeRecommendActivityModule {
    @Subcomponent
    public interface EpisodeRecommendActivitySubcomponent extends AndroidInjector<EpisodeRecommendActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<EpisodeRecommendActivity> {

        }
    }
}
