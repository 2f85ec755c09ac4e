/*
 * Subcomponent that injects a SMSPinCodeActivity. Declaring no modules, it relies on the parent
 * component for all of its bindings.
 */
package com.dalratro.fainbox.home.component;

import com.dalratro.fainbox.home.ui.login.SMSPinCodeActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class SMSPinCodeActivityModule {
    @Subcomponent
    public interface SMSPinCodeActivitySubcomponent extends AndroidInjector<SMSPinCodeActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SMSPinCodeActivity> {

        }
    }
}
