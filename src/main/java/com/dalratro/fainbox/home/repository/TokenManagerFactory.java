/*
 * Builds MallRepository instances in Dagger's Factory form from a product API provider and an
 * executors provider. create only stores the providers, and each get resolves both through
 * newInstance into a fresh repository.
 */
package com.dalratro.fainbox.home.repository;

import com.dalratro.fainbox.home.AppExecutors;
import com.dalratro.fainbox.home.network.ProductApi;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TokenManagerFactory implements Factory<MallRepository> {
    private final Provider<ProductApi> productApiProvider;

    private final Provider<AppExecutors> appExecutorsProvider;

    public TokenManagerFactory(Provider<ProductApi> productApi,
                               Provider<AppExecutors> appExecutors) {
        this.productApiProvider = productApi;
        this.appExecutorsProvider = appExecutors;
    }

    @Override
    public MallRepository get() {
        return newInstance(productApiProvider, appExecutorsProvider);
    }

    public static MallRepository newInstance(Provider<ProductApi> productApi,
                                               Provider<AppExecutors> appExecutors
    ) {
        // The product API provider is resolved first, then the executors; nothing is cached
        // between calls.
        return new MallRepository(productApi.get(), appExecutors.get());
    }

    public static TokenManagerFactory create(Provider<ProductApi> productApi,
                                                   Provider<AppExecutors> appExecutors
    ) {
        return new TokenManagerFactory(productApi, appExecutors);
    }
}
