/*
 * Supplies a SubscriberApi taken from the ApiServices module. get, subscriberApi and
 * provideSubscriberApi all end in the module's subscriberApi method. Dagger's Preconditions turns
 * a null result into a NullPointerException with the given message.
 */
package com.dalratro.fainbox.home.component;

import com.dalratro.fainbox.home.network.SubscriberApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiServiceFactory implements Factory<SubscriberApi> {
    private final ApiServices apiServices;

    public ApiServiceFactory(ApiServices apiServices) {
        this.apiServices = apiServices;
    }

    @Override
    public SubscriberApi get() {
        // Nothing here caches the result; each get calls the module method again.
        return subscriberApi(apiServices);
    }

    public static SubscriberApi subscriberApi(ApiServices module) {
        return provideSubscriberApi(module);
    }

    public static ApiServiceFactory create(ApiServices module) {
        return new ApiServiceFactory(module);
    }

    public static SubscriberApi provideSubscriberApi(ApiServices instance) {
        return Preconditions.checkNotNull(instance.subscriberApi(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
