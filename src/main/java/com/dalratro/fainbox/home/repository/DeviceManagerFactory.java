package com.dalratro.fainbox.home.repository;

import com.dalratro.fainbox.home.AppExecutors;
import com.dalratro.fainbox.home.db.MainBgImageDao;
import com.dalratro.fainbox.home.db.MainMenuDao;
import com.dalratro.fainbox.home.db.StbConfigDao;
import com.dalratro.fainbox.home.network.DealerApi;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Each get() builds a new MainRepository from the five providers. Nothing is cached.
 */
public final class DeviceManagerFactory implements Factory<MainRepository> {
    private final Provider<MainBgImageDao> apiProvider;

    private final Provider<StbConfigDao> daoProvider;

    private final Provider<MainMenuDao> storeProvider;

    private final Provider<DealerApi> dbProvider;

    private final Provider<AppExecutors> repositoryProvider;

    public DeviceManagerFactory(Provider<MainBgImageDao> api,
                                Provider<StbConfigDao> dao,
                                Provider<MainMenuDao> store,
                                Provider<DealerApi> db,
                                Provider<AppExecutors> repository
    ) {
        this.apiProvider = api;
        this.daoProvider = dao;
        this.storeProvider = store;
        this.dbProvider = db;
        this.repositoryProvider = repository;
    }

    @Override
    public MainRepository get() {
        return newInstance(apiProvider, daoProvider, storeProvider, dbProvider, repositoryProvider);
    }

    /**
     * Every provider is resolved when this is called, so no instance is reused across calls.
     */
    public static MainRepository newInstance(Provider<MainBgImageDao> api,
                                             Provider<StbConfigDao> dao,
                                             Provider<MainMenuDao> store,
                                             Provider<DealerApi> db,
                                             Provider<AppExecutors> repository
    ) {
        // The argument order must match the MainRepository constructor: MainBgImageDao,
        // StbConfigDao, MainMenuDao, DealerApi, AppExecutors. Match by Provider type, not
        // parameter name.
        return new MainRepository(api.get(), dao.get(), store.get(), db.get(), repository.get());
    }

    public static DeviceManagerFactory create(Provider<MainBgImageDao> api,
                                              Provider<StbConfigDao> dao,
                                              Provider<MainMenuDao> store,
                                              Provider<DealerApi> db,
                                              Provider<AppExecutors> repository
    ) {
        return new DeviceManagerFactory(api, dao, store, db, repository);
    }
}
