package com.dalratro.fainbox.home.repository;

import com.dalratro.fainbox.home.AppExecutors;
import com.dalratro.fainbox.home.network.ProductApi;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Each get() builds a new MallRepository. Nothing is cached.
 */
public final class TokenManagerFactory implements Factory<MallRepository> {
    private final Provider<ProductApi> apiProvider;

    private final Provider<AppExecutors> repositoryProvider;

    public TokenManagerFactory(Provider<ProductApi> api,
                               Provider<AppExecutors> repository) {
        this.apiProvider = api;
        this.repositoryProvider = repository;
    }

    @Override
    public MallRepository get() {
        return newInstance(apiProvider, repositoryProvider);
    }

    public static MallRepository newInstance(Provider<ProductApi> api,
                                               Provider<AppExecutors> repository
    ) {
        // The argument order must match the MallRepository constructor: ProductApi, then
        // AppExecutors.
        return new MallRepository(api.get(), repository.get());
    }

    public static TokenManagerFactory create(Provider<ProductApi> api,
                                                   Provider<AppExecutors> repository
    ) {
        return new TokenManagerFactory(api, repository);
    }
}
