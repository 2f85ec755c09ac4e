/*
 * Dagger subcomponent that injects members into an EpisodeActivity. It lists no modules, so its
 * bindings come from the parent component.
 */
package com.dalratro.fainbox.home.component;

import com.dalratro.fainbox.home.ui.vod.EpisodeActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class EpisodeActivityModule {
    @Subcomponent
    public interface EpisodeActivitySubcomponent extends AndroidInjector<EpisodeActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<EpisodeActivity> {

        }
    }
}
