/*
 * Supplies an AppStorage: get fetches the AppDatabase from the provider and passes it to
 * DatabaseModule.provideUserDao, which returns the database's getAppStorage result.
 */
package com.dalratro.fainbox.home.component;

import com.dalratro.fainbox.home.db.AppDatabase;
import com.dalratro.fainbox.home.db.AppStorage;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UserDaoFactory implements Factory<AppStorage> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public UserDaoFactory(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AppStorage get() {
    return provideInstance(module, databaseProvider);
  }

  public static AppStorage provideInstance(
      DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    // The database is fetched here at call time. If the provider yields null, provideUserDao
    // throws a NullPointerException on its getter call.
    return proxyProvideUserDao(module, databaseProvider.get());
  }

  public static UserDaoFactory create(
      DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    return new UserDaoFactory(module, databaseProvider);
  }

  /** Proxies {@link DatabaseModule#provideUserDao(AppDatabase)}. */
  public static AppStorage proxyProvideUserDao(
      DatabaseModule instance, AppDatabase database) {
    // checkNotNull rejects a null AppStorage from the module with a NullPointerException carrying
    // this message.
    return Preconditions.checkNotNull(
        instance.provideUserDao(database),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
