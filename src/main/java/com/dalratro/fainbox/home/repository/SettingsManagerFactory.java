package com.dalratro.fainbox.home.repository;

import com.dalratro.fainbox.home.AppExecutors;
import com.dalratro.fainbox.home.db.ImageDao;
import com.dalratro.fainbox.home.network.ImageService;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Each get() builds a new ImageRepository. Nothing is cached between calls.
 */
public final class SettingsManagerFactory implements Factory<ImageRepository> {

    private final Provider<ImageDao> storeProvider;

    private final Provider<ImageService> apiProvider;

    private final Provider<AppExecutors> repositoryProvider;

    public SettingsManagerFactory(Provider<ImageDao> store,
                                  Provider<ImageService> api,
                                  Provider<AppExecutors> repository
    ) {
        this.storeProvider = store;
        this.apiProvider = api;
        this.repositoryProvider = repository;
    }

    @Override
    public ImageRepository get() {
        return newInstance(storeProvider, apiProvider, repositoryProvider);
    }

    public static ImageRepository newInstance(Provider<ImageDao> store,
                                               Provider<ImageService> api,
                                               Provider<AppExecutors> repository
    ) {
        // The argument order must match the ImageRepository constructor: ImageDao, ImageService,
        // AppExecutors. Each provider is resolved here, at call time.
        return new ImageRepository(store.get(), api.get(), repository.get());
    }

    public static SettingsManagerFactory create(Provider<ImageDao> store,
                                                Provider<ImageService> api,
                                                Provider<AppExecutors> repository
    ) {
        return new SettingsManagerFactory(store, api, repository);
    }
}
