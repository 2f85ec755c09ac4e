/*
 * Supplies a WeatherApi from the held ApiServices module: get, provideInstance and
 * proxyProvideMemberRepository form a chain that ends in the module's weatherApi call. Nothing
 * along the chain keeps a result, so each get asks the module again.
 */
package com.dalratro.fainbox.home.component;

import com.dalratro.fainbox.home.network.WeatherApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MemberRepositoryFactory implements Factory<WeatherApi> {
  private final ApiServices module;

  public MemberRepositoryFactory(ApiServices module) {
    this.module = module;
  }

  @Override
  public WeatherApi get() {
    return provideInstance(module);
  }

  public static WeatherApi provideInstance(ApiServices module) {
    return proxyProvideMemberRepository(module);
  }

  public static MemberRepositoryFactory create(ApiServices module) {
    return new MemberRepositoryFactory(module);
  }

  /** Proxies {@link ApiServices#getWeatherApi()}. */
  public static WeatherApi proxyProvideMemberRepository(ApiServices instance) {
    // checkNotNull rejects a null weatherApi result by throwing a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        instance.weatherApi(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
