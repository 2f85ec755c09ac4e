/*
 * Dagger subcomponent for LocationSettingActivity member injection. It has no modules, so every
 * binding it uses must come from the parent component.
 */
package com.dalratro.fainbox.home.component;

import com.dalratro.fainbox.home.ui.settings.LocationSettingActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class LocationSettingActivityModule {
    @Subcomponent
    public interface LocationSettingActivitySubcomponent extends AndroidInjector<LocationSettingActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<LocationSettingActivity> {

        }
    }
}
