/*
 * Declares an injector for BaseAddressSpinnerActivity, with a nested builder, by extending
 * Dagger's AndroidInjector and AndroidInjector.Builder; the outer class holds nothing else.
 */
package com.dalratro.fainbox.home.component;

import com.dalratro.fainbox.home.ui.base.BaseAddressSpinnerActivity;

import dagger.android.AndroidInjector;

public abstract class AddressSpinnerActivityModule {

    /**
     * Injector for {@link BaseAddressSpinnerActivity}.
     */
    public interface AddressSpinnerActivitySubcomponent extends AndroidInjector<BaseAddressSpinnerActivity> {
        abstract class Builder extends AndroidInjector.Builder<BaseAddressSpinnerActivity> {
        }
    }
}
