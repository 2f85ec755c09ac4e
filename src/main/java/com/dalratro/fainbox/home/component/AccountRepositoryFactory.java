/*
 * Supplies a LiveChannelApi by asking the held ApiServices module for it each time get runs. The
 * instance get method only forwards to the static methods, which other code can also call directly
 * by passing a module.
 */
package com.dalratro.fainbox.home.component;

import com.dalratro.fainbox.home.network.LiveChannelApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountRepositoryFactory implements Factory<LiveChannelApi> {
  private final ApiServices module;

  public AccountRepositoryFactory(ApiServices module) {
    this.module = module;
  }

  @Override
  public LiveChannelApi get() {
    return provideInstance(module);
  }

  public static LiveChannelApi provideInstance(ApiServices module) {
    return proxyProvideAccountRepository(module);
  }

  public static AccountRepositoryFactory create(ApiServices module) {
    return new AccountRepositoryFactory(module);
  }

  /** Proxies {@link ApiServices#getLiveChannelApi()}. */
  public static LiveChannelApi proxyProvideAccountRepository(ApiServices instance) {
    // If liveChannelApi returns null, checkNotNull throws a NullPointerException with this message
    // instead of passing null on.
    return Preconditions.checkNotNull(
        instance.liveChannelApi(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
