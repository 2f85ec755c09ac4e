/*
 * Subcomponent that injects a LivePlayerActivity. It lists no modules, so every binding it uses is
 * inherited from the parent component.
 */
package com.dalratro.fainbox.home.component;

import com.dalratro.fainbox.home.ui.livepalyer.LivePlayerActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class LivePlayerActivityModule {
    @Subcomponent
    public interface LivePlayerActivitySubcomponent extends AndroidInjector<LivePlayerActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<LivePlayerActivity> {

        }
    }
}
