package com.dalratro.fainbox.home.repository;

import com.dalratro.fainbox.home.AppExecutors;
import com.dalratro.fainbox.home.db.WeatherDao;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Produces a WeatherRepository despite the class name. Like AccountRepositoryFactory, it makes a
 * new instance on every get().
 */
public final class StorageRepositoryFactory implements Factory<WeatherRepository> {
  private final Provider<WeatherDao> storageDaoProvider;
  private final Provider<AppExecutors> appExecutorsProvider;

  public StorageRepositoryFactory(Provider<WeatherDao> storageDaoProvider,
                                  Provider<AppExecutors> appExecutorsProvider) {
    this.storageDaoProvider = storageDaoProvider;
    this.appExecutorsProvider = appExecutorsProvider;
  }

  @Override
  public WeatherRepository get() {
    return newInstance(storageDaoProvider, appExecutorsProvider);
  }

  /**
   * The WeatherDao provider is resolved before the executors provider on each call.
   */
  public static WeatherRepository newInstance(Provider<WeatherDao> storageDaoProvider,
                                              Provider<AppExecutors> appExecutorsProvider) {
    return new WeatherRepository(storageDaoProvider.get(), appExecutorsProvider.get());
  }

  public static StorageRepositoryFactory create(Provider<WeatherDao> storageDaoProvider,
                                                Provider<AppExecutors> appExecutorsProvider) {
    return new StorageRepositoryFactory(storageDaoProvider, appExecutorsProvider);
  }
}
