/*
 * Supplies a LiveChannelListDao: get fetches an AppDatabase from the provider and passes it to
 * DatabaseModule.provideProgramDao, which returns the database's getProfileDao result.
 */
package com.dalratro.fainbox.home.component;

import com.dalratro.fainbox.home.db.AppDatabase;
import com.dalratro.fainbox.home.db.LiveChannelListDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProgramDaoFactory implements Factory<LiveChannelListDao> {
  private final DatabaseModule module;

  /**
   * Kept as a provider so the database is looked up on each get call, not when the factory is
   * built.
   */
  private final Provider<AppDatabase> databaseProvider;

  public ProgramDaoFactory(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LiveChannelListDao get() {
    return provideInstance(module, databaseProvider);
  }

  public static LiveChannelListDao provideInstance(
      DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    // The module is stored once and reused; only the database is fetched fresh on each call.
    return proxyProvideProgramDao(module, databaseProvider.get());
  }

  public static ProgramDaoFactory create(
      DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    return new ProgramDaoFactory(module, databaseProvider);
  }

  /** Proxies {@link DatabaseModule#provideProgramDao(AppDatabase)}. */
  public static LiveChannelListDao proxyProvideProgramDao(
      DatabaseModule instance, AppDatabase database) {
    // A null DAO makes checkNotNull throw a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideProgramDao(database),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
