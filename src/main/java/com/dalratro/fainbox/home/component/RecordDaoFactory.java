/*
 * Supplies an AnalyticsLogCache: get pulls the AppDatabase from the provider and passes it to
 * DatabaseModule.provideRecordDao, which returns the database's getAnalyticsLogDao result.
 */
package com.dalratro.fainbox.home.component;

import com.dalratro.fainbox.home.db.AnalyticsLogCache;
import com.dalratro.fainbox.home.db.AppDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RecordDaoFactory implements Factory<AnalyticsLogCache> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  /**
   * Only stores its arguments; neither the module nor the provider is used until get or
   * provideInstance runs.
   */
  public RecordDaoFactory(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AnalyticsLogCache get() {
    return provideInstance(module, databaseProvider);
  }

  public static AnalyticsLogCache provideInstance(
      DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    return proxyProvideRecordDao(module, databaseProvider.get());
  }

  public static RecordDaoFactory create(
      DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    return new RecordDaoFactory(module, databaseProvider);
  }

  /** Proxies {@link DatabaseModule#provideRecordDao(AppDatabase)}. */
  public static AnalyticsLogCache proxyProvideRecordDao(
      DatabaseModule instance, AppDatabase database) {
    // A null cache from the module makes checkNotNull throw a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        instance.provideRecordDao(database),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
