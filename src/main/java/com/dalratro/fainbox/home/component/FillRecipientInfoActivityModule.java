/*
 * Dagger subcomponent for injecting FillRecipientInfoAcitiviy. It names no modules, so everything
 * it injects must be bound in the parent component.
 */
package com.dalratro.fainbox.home.component;

import com.dalratro.fainbox.home.ui.accounting.FillRecipientInfoAcitiviy;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class FillRecipientInfoActivityModule {
    @Subcomponent
    public interface FillRecipientInfoActivitySubcomponent extends AndroidInjector<FillRecipientInfoAcitiviy> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<FillRecipientInfoAcitiviy> {

        }
    }
}
