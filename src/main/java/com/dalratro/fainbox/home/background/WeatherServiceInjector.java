/*
 * Static setters that write a WeatherApi, a WeatherDao and an AppExecutors straight into a
 * WeatherService's fields. The WeatherApi goes into the field named weatherService, and each call
 * simply overwrites the field.
 */
package com.dalratro.fainbox.home.background;

import com.dalratro.fainbox.home.AppExecutors;
import com.dalratro.fainbox.home.db.WeatherDao;
import com.dalratro.fainbox.home.network.WeatherApi;

public final class WeatherServiceInjector {

    public static void injectWeatherApi(WeatherService service, WeatherApi weatherApi) {
        service.weatherService = weatherApi;
    }

    public static void injectWeatherDao(WeatherService service, WeatherDao weatherDao) {
        service.weatherDao = weatherDao;
    }

    public static void injectAppExecutors(WeatherService service, AppExecutors appExecutors) {
        service.appExecutors = appExecutors;
    }
}
