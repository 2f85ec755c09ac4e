/*
 * Declares the AndroidInjector interface for KeepAliveTaskService and an abstract builder for that
 * injector, nested inside the interface and so implicitly static.
 */
package com.dalratro.fainbox.home.component;

import com.dalratro.fainbox.home.background.KeepAliveTaskService;
import dagger.android.AndroidInjector;

public abstract class KeepAliveTaskServiceModule {

    /** Injector for {@link KeepAliveTaskService}. */
    public interface KeepAliveTaskServiceSubcomponent extends AndroidInjector<KeepAliveTaskService> {

        public abstract class KeepAliveTaskServiceSubcomponentBuilder
                extends AndroidInjector.Builder<KeepAliveTaskService> {}
    }
}
