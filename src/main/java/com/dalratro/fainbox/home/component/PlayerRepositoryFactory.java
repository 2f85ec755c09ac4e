/*
 * Supplies a ProductApi by calling productApi on the held ApiServices module each time get runs,
 * keeping no result between calls.
 */
package com.dalratro.fainbox.home.component;

import com.dalratro.fainbox.home.network.ProductApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayerRepositoryFactory implements Factory<ProductApi> {
  private final ApiServices module;

  public PlayerRepositoryFactory(ApiServices module) {
    this.module = module;
  }

  @Override
  public ProductApi get() {
    return provideInstance(module);
  }

  public static ProductApi provideInstance(ApiServices module) {
    return proxyProvidePlayerRepository(module);
  }

  public static PlayerRepositoryFactory create(ApiServices module) {
    return new PlayerRepositoryFactory(module);
  }

  /** Proxies {@link ApiServices#getProductApi()}. */
  public static ProductApi proxyProvidePlayerRepository(ApiServices instance) {
    // checkNotNull throws a NullPointerException with this message if productApi returns null, so
    // a ProductApi from this factory is always non-null.
    return Preconditions.checkNotNull(
        instance.productApi(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
