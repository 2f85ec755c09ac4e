/*
 * Subcomponent that injects a PrivatePolicyActivity. Declaring no modules, it relies on the parent
 * component for all of its bindings.
 */
package com.dalratro.fainbox.home.component;

import com.dalratro.fainbox.home.ui.login.PrivatePolicyActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class PrivatePolicyActivityModule {
    @Subcomponent
    public interface PrivatePolicyActivitySubcomponent extends AndroidInjector<PrivatePolicyActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PrivatePolicyActivity> {

        }
    }
}
