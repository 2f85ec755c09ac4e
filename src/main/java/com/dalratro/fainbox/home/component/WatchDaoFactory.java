/*
 * Supplies a WeatherDao: get pulls an AppDatabase from the provider and gives it to
 * DatabaseModule.provideWatchDao, which returns the database's getStorageDao result.
 */
package com.dalratro.fainbox.home.component;

import com.dalratro.fainbox.home.db.AppDatabase;
import com.dalratro.fainbox.home.db.WeatherDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WatchDaoFactory implements Factory<WeatherDao> {
  private final DatabaseModule module;

  /**
   * Held as a provider so the database is requested on every get call rather than once at
   * construction.
   */
  private final Provider<AppDatabase> databaseProvider;

  public WatchDaoFactory(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public WeatherDao get() {
    return provideInstance(module, databaseProvider);
  }

  public static WeatherDao provideInstance(
      DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    return proxyProvideWatchDao(module, databaseProvider.get());
  }

  public static WatchDaoFactory create(
      DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    return new WatchDaoFactory(module, databaseProvider);
  }

  /** Proxies {@link DatabaseModule#provideWatchDao(AppDatabase)}. */
  public static WeatherDao proxyProvideWatchDao(
      DatabaseModule instance, AppDatabase database) {
    // checkNotNull throws a NullPointerException with this message if provideWatchDao returns
    // null.
    return Preconditions.checkNotNull(
        instance.provideWatchDao(database),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
