/*
 * Dagger subcomponent for ReceiptDonationActivity member injection. It has no modules, so every
 * binding it uses must come from the parent component.
 */
package com.dalratro.fainbox.home.component;

import com.dalratro.fainbox.home.ui.accounting.ReceiptDonationActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class ReceiptDonationActivityModule  {
    @Subcomponent
    public interface ReceiptDonationActivitySubcomponent extends AndroidInjector<ReceiptDonationActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ReceiptDonationActivity> {

        }
    }
}
