/*
 * Dagger subcomponent for injecting ServiceDetailContentActivity. It names no modules, so
 * everything it injects must be bound in the parent component.
 */
package com.dalratro.fainbox.home.component;

import com.dalratro.fainbox.home.ui.service.ServiceDetailContentActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class ServiceDetailContentActivityModule {
    @Subcomponent
    public interface ServiceDetailContentActivitySubcomponent extends AndroidInjector<ServiceDetailContentActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ServiceDetailContentActivity> {

        }
    }
}
