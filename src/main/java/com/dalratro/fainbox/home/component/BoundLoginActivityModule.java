/*
 * Declares an injector for BoundLoginActivity and its builder by extending Dagger's
 * AndroidInjector and AndroidInjector.Builder; the outer class holds nothing else.
 */
package com.dalratro.fainbox.home.component;

import com.dalratro.fainbox.home.ui.login.BoundLoginActivity;

import dagger.android.AndroidInjector;

public abstract class BoundLoginActivityModule {

    /**
     * Injector for {@link BoundLoginActivity}.
     */
    public interface BoundLoginActivitySubcomponent extends AndroidInjector<BoundLoginActivity> {
        abstract class Builder extends AndroidInjector.Builder<BoundLoginActivity> {
        }
    }
}
