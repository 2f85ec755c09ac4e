/*
 * Dagger Factory that builds AccountRepository from providers of AccountApi, AppStorage and
 * AppExecutors. create only stores the providers. Each get() calls newInstance, which asks every
 * provider for its value at that moment and constructs a new repository. Two get() calls therefore
 * yield two repositories, which share dependencies only if the providers return the same objects.
 */
package com.dalratro.fainbox.home.repository;

import com.dalratro.fainbox.home.AppExecutors;
import com.dalratro.fainbox.home.db.AppStorage;
import com.dalratro.fainbox.home.network.AccountApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AccountRepositoryFactory implements Factory<AccountRepository> {
  private final Provider<AccountApi> apiServiceProvider;

  private final Provider<AppStorage> appStorageProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  public AccountRepositoryFactory(Provider<AccountApi> apiServiceProvider,
                                  Provider<AppStorage> appStorageProvider, Provider<AppExecutors> appExecutorsProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.appStorageProvider = appStorageProvider;
    this.appExecutorsProvider = appExecutorsProvider;
  }

  @Override
  public AccountRepository get() {
    return newInstance(apiServiceProvider, appStorageProvider, appExecutorsProvider);
  }

  public static AccountRepository newInstance(Provider<AccountApi> apiServiceProvider,
                                              Provider<AppStorage> appStorageProvider, Provider<AppExecutors> appExecutorsProvider) {
    // Provider.get is called here, in order api, storage, executors, and not in create, so
    // dependencies are resolved at each construction.
    return new AccountRepository(apiServiceProvider.get(), appStorageProvider.get(), appExecutorsProvider.get());
  }

  public static AccountRepositoryFactory create(Provider<AccountApi> apiServiceProvider,
                                                Provider<AppStorage> appStorageProvider, Provider<AppExecutors> appExecutorsProvider) {
    return new AccountRepositoryFactory(apiServiceProvider, appStorageProvider, appExecutorsProvider);
  }
}
