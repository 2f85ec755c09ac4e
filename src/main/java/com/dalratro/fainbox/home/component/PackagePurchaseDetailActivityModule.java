/*
 * Dagger subcomponent for injecting PackagePurchaseDetailActivity. It names no modules, so
 * everything it injects must be bound in the parent component.
 */
package com.dalratro.fainbox.home.component;

import com.dalratro.fainbox.home.ui.member.PackagePurchaseDetailActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class PackagePurchaseDetailActivityModule {
    @Subcomponent
    public interface PackagePurchaseDetailActivitySubcomponent extends AndroidInjector<PackagePurchaseDetailActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PackagePurchaseDetailActivity> {

        }
    }
}
