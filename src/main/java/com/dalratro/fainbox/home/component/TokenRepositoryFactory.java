/*
 * Supplies a PurchaseApi from the held ApiServices module: get forwards to provideInstance, which
 * forwards to proxyProvideTokenRepository and its purchaseApi call.
 */
package com.dalratro.fainbox.home.component;

import com.dalratro.fainbox.home.network.PurchaseApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TokenRepositoryFactory implements Factory<PurchaseApi> {
  private final ApiServices module;

  public TokenRepositoryFactory(ApiServices module) {
    this.module = module;
  }

  @Override
  public PurchaseApi get() {
    return provideInstance(module);
  }

  public static PurchaseApi provideInstance(ApiServices module) {
    return proxyProvideTokenRepository(module);
  }

  public static TokenRepositoryFactory create(ApiServices module) {
    return new TokenRepositoryFactory(module);
  }

  /** Proxies {@link ApiServices#getPurchaseApi()}. */
  public static PurchaseApi proxyProvideTokenRepository(ApiServices instance) {
    // checkNotNull throws a NullPointerException with this message when purchaseApi returns null.
    return Preconditions.checkNotNull(
        instance.purchaseApi(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
