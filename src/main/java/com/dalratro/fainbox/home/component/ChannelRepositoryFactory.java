/*
 * Supplies an ApiService: each get passes the stored ApiServices module down to
 * proxyProvideChannelRepository, which calls apiService on it and returns the result.
 */
package com.dalratro.fainbox.home.component;

import com.dalratro.fainbox.home.network.ApiService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChannelRepositoryFactory implements Factory<ApiService> {
  private final ApiServices module;

  public ChannelRepositoryFactory(ApiServices module) {
    this.module = module;
  }

  @Override
  public ApiService get() {
    return provideInstance(module);
  }

  public static ApiService provideInstance(ApiServices module) {
    return proxyProvideChannelRepository(module);
  }

  public static ChannelRepositoryFactory create(ApiServices module) {
    return new ChannelRepositoryFactory(module);
  }

  /** Proxies {@link ApiServices#getApiService()}. */
  public static ApiService proxyProvideChannelRepository(ApiServices instance) {
    // Rather than returning null, checkNotNull throws a NullPointerException with this message
    // when apiService yields null.
    return Preconditions.checkNotNull(
        instance.apiService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
