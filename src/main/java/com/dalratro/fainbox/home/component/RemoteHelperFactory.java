/*
 * Supplies an AppExecutors through DatabaseModule.provideAppPreferences, which builds a new one on
 * every call, so each get here returns a distinct instance. No database is involved.
 */
package com.dalratro.fainbox.home.component;

import com.dalratro.fainbox.home.AppExecutors;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RemoteHelperFactory implements Factory<AppExecutors> {
  private final DatabaseModule module;

  public RemoteHelperFactory(DatabaseModule module) {
    this.module = module;
  }

  @Override
  public AppExecutors get() {
    return provideInstance(module);
  }

  public static AppExecutors provideInstance(DatabaseModule module) {
    return proxyProvideRemoteHelper(module);
  }

  public static RemoteHelperFactory create(DatabaseModule module) {
    return new RemoteHelperFactory(module);
  }

  /** Proxies {@link DatabaseModule#provideAppPreferences()}. */
  public static AppExecutors proxyProvideRemoteHelper(DatabaseModule instance) {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideAppPreferences(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
