/*
 * Supplies a MainMenuDao by combining DatabaseModule with an AppDatabase taken from a provider;
 * DatabaseModule.provideFavoriteDao returns the database's getAccountDao result.
 */
package com.dalratro.fainbox.home.component;

import com.dalratro.fainbox.home.db.AppDatabase;
import com.dalratro.fainbox.home.db.MainMenuDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FavoriteDaoFactory implements Factory<MainMenuDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public FavoriteDaoFactory(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public MainMenuDao get() {
    return provideInstance(module, databaseProvider);
  }

  public static MainMenuDao provideInstance(
      DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    // Each call fetches the database from the provider first and then passes it on, so no database
    // is touched until a MainMenuDao is actually requested.
    return proxyProvideFavoriteDao(module, databaseProvider.get());
  }

  public static FavoriteDaoFactory create(
      DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    return new FavoriteDaoFactory(module, databaseProvider);
  }

  /** Proxies {@link DatabaseModule#provideFavoriteDao(AppDatabase)}. */
  public static MainMenuDao proxyProvideFavoriteDao(
      DatabaseModule instance, AppDatabase database) {
    // A null result from provideFavoriteDao makes checkNotNull throw a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(
        instance.provideFavoriteDao(database),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
