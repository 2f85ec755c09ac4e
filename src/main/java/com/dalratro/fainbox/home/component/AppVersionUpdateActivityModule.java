/*
 * Binds AppVersionUpdateActivity to a dagger.android AndroidInjector interface and supplies an
 * abstract AndroidInjector.Builder subclass for creating that injector.
 */
package com.dalratro.fainbox.home.component;

import com.dalratro.fainbox.home.ui.settings.AppVersionUpdateActivity;
import dagger.android.AndroidInjector;

public abstract class AppVersionUpdateActivityModule {

    public interface AppVersionUpdateActivitySubcomponent
            extends AndroidInjector<AppVersionUpdateActivity> {

        public abstract class AppVersionUpdateActivitySubcomponentBuilder
                extends AndroidInjector.Builder<AppVersionUpdateActivity> {}
    }
}
