/*
 * Subcomponent that injects a RedeemCardActivity. Declaring no modules, it relies on the parent
 * component for all of its bindings.
 */
package com.dalratro.fainbox.home.component;

import com.dalratro.fainbox.home.ui.accounting.RedeemCardActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class RedeemCardActivityModule {
    @Subcomponent
    public interface RedeemCardActivitySubcomponent extends AndroidInjector<RedeemCardActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<RedeemCardActivity> {

        }
    }
}
