/*
 * Declares an injector for CheckActivity and its builder through Dagger's AndroidInjector and
 * AndroidInjector.Builder; the outer class holds nothing else.
 */
package com.dalratro.fainbox.home.component;

import com.dalratro.fainbox.home.ui.check.CheckActivity;

import dagger.android.AndroidInjector;

public abstract class CheckActivityModule {

    /**
     * Injector for {@link CheckActivity}.
     */
    public interface CheckActivitySubcomponent extends AndroidInjector<CheckActivity> {
        abstract class Builder extends AndroidInjector.Builder<CheckActivity> {
        }
    }
}
