/*
 * Subcomponent that injects a ServiceActivity. It lists no modules, so every binding it uses is
 * inherited from the parent component.
 */
package com.dalratro.fainbox.home.component;

import com.dalratro.fainbox.home.ui.service.ServiceActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class ServiceActivityModule  {
    @Subcomponent
    public interface ServiceActivitySubcomponent extends AndroidInjector<ServiceActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ServiceActivity> {

        }
    }
}
