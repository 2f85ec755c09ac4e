/*
 * Dagger subcomponent for injecting FillCompanyReceiptInfoActivity. It names no modules, so
 * everything it injects must be bound in the parent component.
 */
package com.dalratro.fainbox.home.component;

import com.dalratro.fainbox.home.ui.accounting.FillCompanyReceiptInfoActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class FillCompanyReceiptInfoActivityModule {
    @Subcomponent
    public interface FillCompanyReceiptInfoActivitySubcomponent extends AndroidInjector<FillCompanyReceiptInfoActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<FillCompanyReceiptInfoActivity> {

        }
    }
}
