/*
 * Dagger subcomponent for ReceiptVehicleActivity member injection. It has no modules, so every
 * binding it uses must come from the parent component.
 */
package com.dalratro.fainbox.home.component;

import com.dalratro.fainbox.home.ui.accounting.ReceiptVehicleActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class ReceiptVehicleActivityModule {
    @Subcomponent
    public interface ReceiptVehicleActivitySubcomponent extends AndroidInjector<ReceiptVehicleActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ReceiptVehicleActivity> {

        }
    }
}
