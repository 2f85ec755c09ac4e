/*
 * Declares the dagger.android injector type for AdultPasswordActivity and an abstract builder for
 * it; the nested class is implicitly static because it sits in an interface.
 */
package com.dalratro.fainbox.home.component;

import com.dalratro.fainbox.home.ui.vod.AdultPasswordActivity;
import dagger.android.AndroidInjector;

public abstract class AdultPasswordActivityModule {

    public interface AdultPasswordActivitySubcomponent
            extends AndroidInjector<AdultPasswordActivity> {

        public abstract class AdultPasswordActivitySubcomponentBuilder
                extends AndroidInjector.Builder<AdultPasswordActivity> {}
    }
}
