/*
 * Supplies the AppDatabase: get takes the BasicApp from its provider and hands it to
 * DatabaseModule.provideDatabase, which returns AppDatabase.getInstance(app).
 */
package com.dalratro.fainbox.home.component;

import com.dalratro.fainbox.home.BasicApp;
import com.dalratro.fainbox.home.db.AppDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DatabaseFactory implements Factory<AppDatabase> {
  private final DatabaseModule module;

  /**
   * Held as a provider so the app object is fetched only when a database is requested, not when
   * the factory is created.
   */
  private final Provider<BasicApp> appProvider;

  public DatabaseFactory(DatabaseModule module, Provider<BasicApp> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public AppDatabase get() {
    return provideInstance(module, appProvider);
  }

  public static AppDatabase provideInstance(
      DatabaseModule module, Provider<BasicApp> appProvider) {
    return proxyProvideDatabase(module, appProvider.get());
  }

  public static DatabaseFactory create(
      DatabaseModule module, Provider<BasicApp> appProvider) {
    return new DatabaseFactory(module, appProvider);
  }

  /** Proxies {@link DatabaseModule#provideDatabase(BasicApp)}. */
  public static AppDatabase proxyProvideDatabase(
      DatabaseModule instance, BasicApp app) {
    // A null database from the module ends in a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideDatabase(app),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
