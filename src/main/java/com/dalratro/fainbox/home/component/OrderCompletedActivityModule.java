/*
 * Dagger subcomponent for injecting OrderCompletedActivity. It names no modules, so everything it
 * injects must be bound in the parent component.
 */
package com.dalratro.fainbox.home.component;

import com.dalratro.fainbox.home.ui.accounting.OrderCompletedActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class OrderCompletedActivityModule {
    @Subcomponent
    public interface OrderCompletedActivitySubcomponent extends AndroidInjector<OrderCompletedActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<OrderCompletedActivity> {

        }
    }
}
