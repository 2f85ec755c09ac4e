/*
 * Supplies an AnnounceApi: get forwards the stored ApiServices module through provideInstance to
 * proxyProvideApiService, which calls announceApi on it.
 */
package com.dalratro.fainbox.home.component;

import com.dalratro.fainbox.home.network.AnnounceApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiServiceFactory2 implements Factory<AnnounceApi> {
  private final ApiServices module;

  public ApiServiceFactory2(ApiServices module) {
    this.module = module;
  }

  @Override
  public AnnounceApi get() {
    return provideInstance(module);
  }

  public static AnnounceApi provideInstance(ApiServices module) {
    return proxyProvideApiService(module);
  }

  public static ApiServiceFactory2 create(ApiServices module) {
    return new ApiServiceFactory2(module);
  }

  /** Proxies {@link ApiServices#getAnnounceApi()}. */
  public static AnnounceApi proxyProvideApiService(ApiServices instance) {
    // A null from announceApi makes checkNotNull throw a NullPointerException with this message,
    // so get never returns null.
    return Preconditions.checkNotNull(
        instance.announceApi(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
