/*
 * Subcomponent that injects an EpisodeType2Activity. With no modules of its own, it takes all its
 * bindings from the parent component.
 */
package com.dalratro.fainbox.home.component;

import com.dalratro.fainbox.home.ui.vod.EpisodeType2Activity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class EpisodeType2ActivityModule {
    @Subcomponent
    public interface EpisodeType2ActivitySubcomponent extends AndroidInjector<EpisodeType2Activity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<EpisodeType2Activity> {

        }
    }
}
