/*
 * Dagger subcomponent for PackageManageActivity member injection. It has no modules, so every
 * binding it uses must come from the parent component.
 */
package com.dalratro.fainbox.home.component;

import com.dalratro.fainbox.home.ui.member.PackageManageActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class PackageManageActivityModule {
    @Subcomponent
    public interface PackageManageActivitySubcomponent extends AndroidInjector<PackageManageActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PackageManageActivity> {

        }
    }
}
