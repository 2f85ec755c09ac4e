/*
 * Supplies a StbConfigDao: get pulls an AppDatabase from the provider and passes it, with the
 * module, to proxyProvideChannelDao. There DatabaseModule.provideChannelDao returns the database's
 * getBoxInfoDao result.
 */
package com.dalratro.fainbox.home.component;

import com.dalratro.fainbox.home.db.AppDatabase;
import com.dalratro.fainbox.home.db.StbConfigDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChannelDaoFactory implements Factory<StbConfigDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public ChannelDaoFactory(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public StbConfigDao get() {
    return provideInstance(module, databaseProvider);
  }

  public static StbConfigDao provideInstance(
      DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    // The database is requested at this point on every call, not when the factory is built, so
    // constructing the factory does no database work.
    return proxyProvideChannelDao(module, databaseProvider.get());
  }

  public static ChannelDaoFactory create(
      DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    return new ChannelDaoFactory(module, databaseProvider);
  }

  /** Proxies {@link DatabaseModule#provideChannelDao(AppDatabase)}. */
  public static StbConfigDao proxyProvideChannelDao(
      DatabaseModule instance, AppDatabase database) {
    // A null DAO makes checkNotNull throw a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideChannelDao(database),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
