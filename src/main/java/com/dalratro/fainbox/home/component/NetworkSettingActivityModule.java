/*
 * Dagger subcomponent for NetworkSettingActivity member injection. It has no modules, so every
 * binding it uses must come from the parent component.
 */
package com.dalratro.fainbox.home.component;

import com.dalratro.fainbox.home.ui.settings.NetworkSettingActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class NetworkSettingActivityModule {
    @Subcomponent
    public interface NetworkSettingActivitySubcomponent extends AndroidInjector<NetworkSettingActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<NetworkSettingActivity> {

        }
    }
}
