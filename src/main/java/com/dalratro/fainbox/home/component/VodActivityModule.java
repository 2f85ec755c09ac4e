/*
 * Subcomponent that injects a VodActivity. It lists no modules, so its bindings are inherited from
 * the parent component.
 */
package com.dalratro.fainbox.home.component;

import com.dalratro.fainbox.home.ui.vod.VodActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class VodActivityModule {
    @Subcomponent
    public interface VodActivitySubcomponent extends AndroidInjector<VodActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<VodActivity> {

        }
    }
}
