/*
 * Subcomponent that injects a PayPageActivity. It lists no modules, so every binding it uses is
 * inherited from the parent component.
 */
package com.dalratro.fainbox.home.component;

import com.dalratro.fainbox.home.ui.accounting.PayPageActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class PayPageActivityModule {
    @Subcomponent
    public interface PayPageActivitySubcomponent extends AndroidInjector<PayPageActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PayPageActivity> {

        }
    }
}
