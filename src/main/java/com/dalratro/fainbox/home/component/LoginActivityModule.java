/*
 * Subcomponent that injects a LoginActivity. Declaring no modules, it relies on the parent
 * component for all of its bindings.
 */
package com.dalratro.fainbox.home.component;

import com.dalratro.fainbox.home.ui.login.LoginActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class LoginActivityModule {
    @Subcomponent
    public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<LoginActivity> {

        }
    }
}
