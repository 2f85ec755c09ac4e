/*
 * Dagger Factory that builds a WeatherRepository from a WeatherDao provider and an AppExecutors
 * provider. create stores the two providers. Each get() goes through newInstance, which reads both
 * providers and constructs a new WeatherRepository every time.
 */
package com.dalratro.fainbox.home.repository;

import com.dalratro.fainbox.home.AppExecutors;
import com.dalratro.fainbox.home.db.WeatherDao;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class StorageRepositoryFactory implements Factory<WeatherRepository> {
  private final Provider<WeatherDao> weatherDaoProvider;
  private final Provider<AppExecutors> appExecutorsProvider;

  public StorageRepositoryFactory(Provider<WeatherDao> weatherDaoProvider,
                                  Provider<AppExecutors> appExecutorsProvider) {
    this.weatherDaoProvider = weatherDaoProvider;
    this.appExecutorsProvider = appExecutorsProvider;
  }

  @Override
  public WeatherRepository get() {
    return newInstance(weatherDaoProvider, appExecutorsProvider);
  }

  public static WeatherRepository newInstance(Provider<WeatherDao> weatherDaoProvider,
                                              Provider<AppExecutors> appExecutorsProvider) {
    // Both providers are read afresh on each call, so whether two repositories share one dao
    // depends on what the provider returns.
    return new WeatherRepository(weatherDaoProvider.get(), appExecutorsProvider.get());
  }

  public static StorageRepositoryFactory create(Provider<WeatherDao> weatherDaoProvider,
                                                Provider<AppExecutors> appExecutorsProvider) {
    return new StorageRepositoryFactory(weatherDaoProvider, appExecutorsProvider);
  }
}
