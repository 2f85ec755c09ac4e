/*
 * Declares an AndroidInjector subtype for AnnounceActivity, together with an abstract
 * AndroidInjector.Builder subclass that builds it.
 */
package com.dalratro.fainbox.home.component;

import com.dalratro.fainbox.home.ui.member.AnnounceActivity;
import dagger.android.AndroidInjector;

public abstract class AnnounceActivityModule {

    public interface AnnounceActivitySubcomponent extends AndroidInjector<AnnounceActivity> {

        public abstract class AnnounceActivitySubcomponentBuilder
                extends AndroidInjector.Builder<AnnounceActivity> {}
    }
}
