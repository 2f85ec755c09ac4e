/*
 * Declares the AndroidInjector interface for AtmPageActivity and an abstract builder from which
 * that injector is built.
 */
package com.dalratro.fainbox.home.component;

import com.dalratro.fainbox.home.ui.accounting.AtmPageActivity;
import dagger.android.AndroidInjector;

public abstract class AtmPageActivityModule {

    public interface AtmPageActivitySubcomponent extends AndroidInjector<AtmPageActivity> {

        public abstract class AtmPageActivitySubcomponentBuilder
                extends AndroidInjector.Builder<AtmPageActivity> {}
    }
}
