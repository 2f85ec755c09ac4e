/*
 * Declares the AndroidInjector interface for WeatherService and an abstract builder that creates
 * it, nested in that interface and thus implicitly static.
 */
package com.dalratro.fainbox.home.component;

import com.dalratro.fainbox.home.background.WeatherService;
import dagger.android.AndroidInjector;

public abstract class WeatherServiceModule {

    /** Injector for {@link WeatherService}. */
    public interface WeatherServiceSubcomponent extends AndroidInjector<WeatherService> {

        public abstract class WeatherServiceSubcomponentBuilder
                extends AndroidInjector.Builder<WeatherService> {}
    }
}
