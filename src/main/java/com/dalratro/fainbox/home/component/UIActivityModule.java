/*
 * Declares an injector for BaseUIActivity and its builder through Dagger's AndroidInjector and
 * AndroidInjector.Builder; nothing else lives in the outer class.
 */
package com.dalratro.fainbox.home.component;

import com.dalratro.fainbox.home.ui.base.BaseUIActivity;

import dagger.android.AndroidInjector;

public abstract class UIActivityModule {

    /**
     * Injector for {@link BaseUIActivity}.
     */
    public interface UIActivitySubcomponent extends AndroidInjector<BaseUIActivity> {
        abstract class Builder extends AndroidInjector.Builder<BaseUIActivity> {
        }
    }
}
