/*
 * Supplies a YoutubeApi: get hands the stored ApiServices module to provideInstance and on to
 * proxyProvidePaymentRepository, which returns the module's youtubeApi result.
 */
package com.dalratro.fainbox.home.component;

import com.dalratro.fainbox.home.network.YoutubeApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentRepositoryFactory implements Factory<YoutubeApi> {
  private final ApiServices module;

  public PaymentRepositoryFactory(ApiServices module) {
    this.module = module;
  }

  @Override
  public YoutubeApi get() {
    return provideInstance(module);
  }

  public static YoutubeApi provideInstance(ApiServices module) {
    return proxyProvidePaymentRepository(module);
  }

  public static PaymentRepositoryFactory create(ApiServices module) {
    return new PaymentRepositoryFactory(module);
  }

  /** Proxies {@link ApiServices#getYoutubeApi()}. */
  public static YoutubeApi proxyProvidePaymentRepository(ApiServices instance) {
    // When youtubeApi returns null, checkNotNull throws a NullPointerException with this message,
    // so callers of get never see null.
    return Preconditions.checkNotNull(
        instance.youtubeApi(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
