/*
 * Supplies an ImageService by calling imageService on the held ApiServices module each time get
 * runs. Given a module, the static provideInstance gives the same result without a factory object.
 */
package com.dalratro.fainbox.home.component;

import com.dalratro.fainbox.home.network.ImageService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HistoryRepositoryFactory implements Factory<ImageService> {
  private final ApiServices module;

  public HistoryRepositoryFactory(ApiServices module) {
    this.module = module;
  }

  @Override
  public ImageService get() {
    return provideInstance(module);
  }

  public static ImageService provideInstance(ApiServices module) {
    return proxyProvideHistoryRepository(module);
  }

  public static HistoryRepositoryFactory create(ApiServices module) {
    return new HistoryRepositoryFactory(module);
  }

  /** Proxies {@link ApiServices#getImageService()}. */
  public static ImageService proxyProvideHistoryRepository(ApiServices instance) {
    // A null from imageService is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.imageService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
