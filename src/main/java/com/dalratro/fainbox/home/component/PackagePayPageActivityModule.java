/*
 * Dagger subcomponent for PackagePayPageActivity member injection. It has no modules, so every
 * binding it uses must come from the parent component.
 */
package com.dalratro.fainbox.home.component;

import com.dalratro.fainbox.home.ui.accounting.PackagePayPageActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class PackagePayPageActivityModule {
    @Subcomponent
    public interface PackagePayPageActivitySubcomponent extends AndroidInjector<PackagePayPageActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PackagePayPageActivity> {

        }
    }
}
