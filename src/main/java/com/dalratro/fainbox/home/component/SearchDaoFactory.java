/*
 * Supplies a LastTimeEpisodeDao: get asks the provider for an AppDatabase and hands it to
 * DatabaseModule.provideSearchDao, which returns the database's getRegisterDao result.
 */
package com.dalratro.fainbox.home.component;

import com.dalratro.fainbox.home.db.AppDatabase;
import com.dalratro.fainbox.home.db.LastTimeEpisodeDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SearchDaoFactory implements Factory<LastTimeEpisodeDao> {
  private final DatabaseModule module;

  /**
   * A provider rather than a database, so the lookup happens on each get call and constructing the
   * factory does no database work.
   */
  private final Provider<AppDatabase> databaseProvider;

  public SearchDaoFactory(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LastTimeEpisodeDao get() {
    return provideInstance(module, databaseProvider);
  }

  public static LastTimeEpisodeDao provideInstance(
      DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    return proxyProvideSearchDao(module, databaseProvider.get());
  }

  public static SearchDaoFactory create(
      DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    return new SearchDaoFactory(module, databaseProvider);
  }

  /** Proxies {@link DatabaseModule#provideSearchDao(AppDatabase)}. */
  public static LastTimeEpisodeDao proxyProvideSearchDao(
      DatabaseModule instance, AppDatabase database) {
    // checkNotNull converts a null DAO into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideSearchDao(database),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
