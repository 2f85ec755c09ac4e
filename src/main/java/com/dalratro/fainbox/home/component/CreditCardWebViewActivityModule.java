/*
 * Declares an injector for CreditCardWebViewActivity, with a nested builder, through Dagger's
 * AndroidInjector and AndroidInjector.Builder; the outer class holds nothing else.
 */
package com.dalratro.fainbox.home.component;

import com.dalratro.fainbox.home.ui.accounting.CreditCardWebViewActivity;

import dagger.android.AndroidInjector;

public abstract class CreditCardWebViewActivityModule {

    /**
     * Injector for {@link CreditCardWebViewActivity}.
     */
    public interface CreditCardWebViewActivitySubcomponent extends AndroidInjector<CreditCardWebViewActivity> {
        abstract class Builder extends AndroidInjector.Builder<CreditCardWebViewActivity> {
        }
    }
}
