/*
 * Subcomponent that injects a MallActivity. Declaring no modules, it relies on the parent
 * component for all of its bindings.
 */
package com.dalratro.fainbox.home.component;

import com.dalratro.fainbox.home.ui.mall.MallActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class MallActivityModule {
    @Subcomponent
    public interface MallActivitySubcomponent extends AndroidInjector<MallActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<MallActivity> {

        }
    }
}
