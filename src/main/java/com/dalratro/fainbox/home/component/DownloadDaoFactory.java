/*
 * Supplies an ImageDao: get asks the provider for the AppDatabase and passes it, with the module,
 * to proxyProvideDownloadDao. There DatabaseModule.provideDownloadDao returns the database's
 * getConfigDao result.
 */
package com.dalratro.fainbox.home.component;

import com.dalratro.fainbox.home.db.AppDatabase;
import com.dalratro.fainbox.home.db.ImageDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DownloadDaoFactory implements Factory<ImageDao> {
  private final DatabaseModule module;

  /**
   * Stored as a provider rather than a database, so the database is looked up on each get call
   * instead of once at construction.
   */
  private final Provider<AppDatabase> databaseProvider;

  public DownloadDaoFactory(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ImageDao get() {
    return provideInstance(module, databaseProvider);
  }

  public static ImageDao provideInstance(
      DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    return proxyProvideDownloadDao(module, databaseProvider.get());
  }

  public static DownloadDaoFactory create(
      DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    return new DownloadDaoFactory(module, databaseProvider);
  }

  /** Proxies {@link DatabaseModule#provideDownloadDao(AppDatabase)}. */
  public static ImageDao proxyProvideDownloadDao(
      DatabaseModule instance, AppDatabase database) {
    // checkNotNull turns a null DAO into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideDownloadDao(database),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
