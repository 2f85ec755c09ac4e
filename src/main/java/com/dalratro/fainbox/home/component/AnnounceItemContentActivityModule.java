/*
 * Pairs AnnounceItemContentActivity with an AndroidInjector interface and an abstract builder base
 * class, which is nested in that interface and so is implicitly static.
 */
package com.dalratro.fainbox.home.component;

import com.dalratro.fainbox.home.ui.member.AnnounceItemContentActivity;
import dagger.android.AndroidInjector;

public abstract class AnnounceItemContentActivityModule {

    public interface AnnounceItemContentActivitySubcomponent
            extends AndroidInjector<AnnounceItemContentActivity> {

        public abstract class AnnounceItemContentActivitySubcomponentBuilder
                extends AndroidInjector.Builder<AnnounceItemContentActivity> {}
    }
}
