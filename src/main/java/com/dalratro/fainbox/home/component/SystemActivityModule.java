/*
 * Subcomponent that injects a SystemActivity. It lists no modules, so every binding it uses is
 * inherited from the parent component.
 */
package com.dalratro.fainbox.home.component;

import com.dalratro.fainbox.home.ui.system.SystemActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class SystemActivityModule {
    @Subcomponent
    public interface SystemActivitySubcomponent extends AndroidInjector<SystemActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SystemActivity> {

        }
    }
}
