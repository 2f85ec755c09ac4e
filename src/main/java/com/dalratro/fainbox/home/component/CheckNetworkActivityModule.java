/*
 * Declares an injector for CheckNetworkActivity, with a nested builder, through Dagger's
 * AndroidInjector and AndroidInjector.Builder; the outer class holds nothing else.
 */
package com.dalratro.fainbox.home.component;

import com.dalratro.fainbox.home.ui.settings.CheckNetworkActivity;

import dagger.android.AndroidInjector;

public abstract class CheckNetworkActivityModule {

    /**
     * Injector for {@link CheckNetworkActivity}.
     */
    public interface CheckNetworkActivitySubcomponent extends AndroidInjector<CheckNetworkActivity> {
        abstract class Builder extends AndroidInjector.Builder<CheckNetworkActivity> {
        }
    }
}
