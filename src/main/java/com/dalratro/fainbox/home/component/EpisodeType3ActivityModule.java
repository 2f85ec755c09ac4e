/*
 * Subcomponent that injects an EpisodeType3Activity. With no modules of its own, it takes all its
 * bindings from the parent component.
 */
package com.dalratro.fainbox.home.component;

import com.dalratro.fainbox.home.ui.vod.EpisodeType3Activity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class EpisodeType3ActivityModule {
    @Subcomponent
    public interface EpisodeType3ActivitySubcomponent extends AndroidInjector<EpisodeType3Activity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<EpisodeType3Activity> {

        }
    }
}
