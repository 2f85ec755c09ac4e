/*
 * Dagger subcomponent for PurchaseDetailActivity member injection. It has no modules, so every
 * binding it uses must come from the parent component.
 */
package com.dalratro.fainbox.home.component;

import com.dalratro.fainbox.home.ui.member.PurchaseDetailActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class PurchaseDetailActivityModule {
    @Subcomponent
    public interface PurchaseDetailActivitySubcomponent extends AndroidInjector<PurchaseDetailActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PurchaseDetailActivity> {

        }
    }
}
