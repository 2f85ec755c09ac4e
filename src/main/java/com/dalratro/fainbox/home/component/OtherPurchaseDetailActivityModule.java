/*
 * Dagger subcomponent for injecting OtherPurchaseDetailActivity. It names no modules, so
 * everything it injects must be bound in the parent component.
 */
package com.dalratro.fainbox.home.component;

import com.dalratro.fainbox.home.ui.member.OtherPurchaseDetailActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class OtherPurchaseDetailActivityModule {
    @Subcomponent
    public interface OtherPurchaseDetailActivitySubcomponent extends AndroidInjector<OtherPurchaseDetailActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<OtherPurchaseDetailActivity> {

        }
    }
}
