/*
 * Supplies an AccountApi by calling accountApi on the stored ApiServices module. Each get repeats
 * the whole chain through provideInstance and proxyProvideSettingsRepository.
 */
package com.dalratro.fainbox.home.component;

import com.dalratro.fainbox.home.network.AccountApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsRepositoryFactory implements Factory<AccountApi> {
  private final ApiServices module;

  public SettingsRepositoryFactory(ApiServices module) {
    this.module = module;
  }

  @Override
  public AccountApi get() {
    return provideInstance(module);
  }

  public static AccountApi provideInstance(ApiServices module) {
    return proxyProvideSettingsRepository(module);
  }

  public static SettingsRepositoryFactory create(ApiServices module) {
    return new SettingsRepositoryFactory(module);
  }

  /** Proxies {@link ApiServices#getAccountApi()}. */
  public static AccountApi proxyProvideSettingsRepository(ApiServices instance) {
    // A null accountApi result makes checkNotNull throw a NullPointerException with this message,
    // so get never returns null.
    return Preconditions.checkNotNull(
        instance.accountApi(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
