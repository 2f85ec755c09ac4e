/*
 * Supplies a MainBgImageDao: get pulls an AppDatabase from the provider and gives it to
 * DatabaseModule.provideHistoryDao, which returns the database's getTokenDao result.
 */
package com.dalratro.fainbox.home.component;

import com.dalratro.fainbox.home.db.AppDatabase;
import com.dalratro.fainbox.home.db.MainBgImageDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HistoryDaoFactory implements Factory<MainBgImageDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  /**
   * Both arguments are stored as given and the provider is not called here, so creating the
   * factory runs no database code.
   */
  public HistoryDaoFactory(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public MainBgImageDao get() {
    return provideInstance(module, databaseProvider);
  }

  public static MainBgImageDao provideInstance(
      DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    return proxyProvideHistoryDao(module, databaseProvider.get());
  }

  public static HistoryDaoFactory create(
      DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    return new HistoryDaoFactory(module, databaseProvider);
  }

  /** Proxies {@link DatabaseModule#provideHistoryDao(AppDatabase)}. */
  public static MainBgImageDao proxyProvideHistoryDao(
      DatabaseModule instance, AppDatabase database) {
    // checkNotNull throws a NullPointerException with this message if provideHistoryDao returns
    // null.
    return Preconditions.checkNotNull(
        instance.provideHistoryDao(database),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
