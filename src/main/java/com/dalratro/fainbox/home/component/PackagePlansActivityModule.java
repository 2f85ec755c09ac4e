/*
 * Subcomponent that injects a PackagePlansActivity. Declaring no modules, it relies on the parent
 * component for all of its bindings.
 */
package com.dalratro.fainbox.home.component;

import com.dalratro.fainbox.home.ui.accounting.PackagePlansActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class PackagePlansActivityModule {
    @Subcomponent
    public interface PackagePlansActivitySubcomponent extends AndroidInjector<PackagePlansActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PackagePlansActivity> {

        }
    }
}
