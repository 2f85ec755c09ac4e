/*
 * Supplies a VideoSearchApi by calling videoSearchApi on the stored ApiServices module. Every get
 * repeats that call, since nothing in this class keeps the result.
 */
package com.dalratro.fainbox.home.component;

import com.dalratro.fainbox.home.network.VideoSearchApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewsRepositoryFactory implements Factory<VideoSearchApi> {
  private final ApiServices module;

  public NewsRepositoryFactory(ApiServices module) {
    this.module = module;
  }

  @Override
  public VideoSearchApi get() {
    return provideInstance(module);
  }

  public static VideoSearchApi provideInstance(ApiServices module) {
    return proxyProvideNewsRepository(module);
  }

  public static NewsRepositoryFactory create(ApiServices module) {
    return new NewsRepositoryFactory(module);
  }

  /** Proxies {@link ApiServices#getVideoSearchApi()}. */
  public static VideoSearchApi proxyProvideNewsRepository(ApiServices instance) {
    // A null from videoSearchApi becomes a NullPointerException with this message instead of a
    // null return.
    return Preconditions.checkNotNull(
        instance.videoSearchApi(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
