/*
 * Subcomponent that injects an UpdateActivity. It lists no modules, so every binding it uses is
 * inherited from the parent component.
 */
package com.dalratro.fainbox.home.component;

import com.dalratro.fainbox.home.ui.update.UpdateActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class UpdateActivityModule {

    @Subcomponent
    public interface UpdateActivitySubcomponent extends AndroidInjector<UpdateActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<UpdateActivity> {

        }
    }

}
