/*
 * Supplies a DealerApi by running the held ApiServices module's dealerApi method through
 * provideInstance and proxyProvideProgramRepository on each get.
 */
package com.dalratro.fainbox.home.component;

import com.dalratro.fainbox.home.network.DealerApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProgramRepositoryFactory implements Factory<DealerApi> {
  private final ApiServices module;

  public ProgramRepositoryFactory(ApiServices module) {
    this.module = module;
  }

  @Override
  public DealerApi get() {
    return provideInstance(module);
  }

  public static DealerApi provideInstance(ApiServices module) {
    return proxyProvideProgramRepository(module);
  }

  public static ProgramRepositoryFactory create(ApiServices module) {
    return new ProgramRepositoryFactory(module);
  }

  /** Proxies {@link ApiServices#getDealerApi()}. */
  public static DealerApi proxyProvideProgramRepository(ApiServices instance) {
    // If dealerApi yields null, checkNotNull throws a NullPointerException with this message
    // instead of returning it.
    return Preconditions.checkNotNull(
        instance.dealerApi(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
