/*
 * Supplies a VodApi: get sends the stored ApiServices module through provideInstance to
 * proxyProvideLoginRepository, which calls vodApi on it.
 */
package com.dalratro.fainbox.home.component;

import com.dalratro.fainbox.home.network.VodApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginRepositoryFactory implements Factory<VodApi> {
  private final ApiServices module;

  public LoginRepositoryFactory(ApiServices module) {
    this.module = module;
  }

  @Override
  public VodApi get() {
    return provideInstance(module);
  }

  public static VodApi provideInstance(ApiServices module) {
    return proxyProvideLoginRepository(module);
  }

  public static LoginRepositoryFactory create(ApiServices module) {
    return new LoginRepositoryFactory(module);
  }

  /** Proxies {@link ApiServices#getVodApi()}. */
  public static VodApi proxyProvideLoginRepository(ApiServices instance) {
    // If vodApi returns null, checkNotNull throws a NullPointerException with this message, so get
    // never hands out null.
    return Preconditions.checkNotNull(
        instance.vodApi(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
