/*
 * Produces a MainRepository in Dagger's Factory form from five providers: the background image,
 * box config and menu DAOs, the dealer API and the executors. create and the constructor only keep
 * the providers. get forwards them to newInstance, which asks each provider for its value and
 * passes the five values to the MainRepository constructor. No instance is kept, so every get
 * yields a new repository.
 */
package com.dalratro.fainbox.home.repository;

import com.dalratro.fainbox.home.AppExecutors;
import com.dalratro.fainbox.home.db.MainBgImageDao;
import com.dalratro.fainbox.home.db.MainMenuDao;
import com.dalratro.fainbox.home.db.StbConfigDao;
import com.dalratro.fainbox.home.network.DealerApi;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class DeviceManagerFactory implements Factory<MainRepository> {
    private final Provider<MainBgImageDao> mainBgImageDaoProvider;

    private final Provider<StbConfigDao> stbConfigDaoProvider;

    private final Provider<MainMenuDao> mainMenuDaoProvider;

    private final Provider<DealerApi> dealerApiProvider;

    private final Provider<AppExecutors> appExecutorsProvider;

    public DeviceManagerFactory(Provider<MainBgImageDao> mainBgImageDao,
                                Provider<StbConfigDao> stbConfigDao,
                                Provider<MainMenuDao> mainMenuDao,
                                Provider<DealerApi> dealerApi,
                                Provider<AppExecutors> appExecutors
    ) {
        this.mainBgImageDaoProvider = mainBgImageDao;
        this.stbConfigDaoProvider = stbConfigDao;
        this.mainMenuDaoProvider = mainMenuDao;
        this.dealerApiProvider = dealerApi;
        this.appExecutorsProvider = appExecutors;
    }

    @Override
    public MainRepository get() {
        // Each call resolves all five providers again and builds a separate MainRepository;
        // sharing a single one has to come from scoping outside this class.
        return newInstance(mainBgImageDaoProvider, stbConfigDaoProvider, mainMenuDaoProvider, dealerApiProvider, appExecutorsProvider);
    }

    public static MainRepository newInstance(Provider<MainBgImageDao> mainBgImageDao,
                                             Provider<StbConfigDao> stbConfigDao,
                                             Provider<MainMenuDao> mainMenuDao,
                                             Provider<DealerApi> dealerApi,
                                             Provider<AppExecutors> appExecutors
    ) {
        // Lookups run left to right, beginning with the background image DAO; if one throws, no
        // repository is built and the later providers are never asked.
        return new MainRepository(mainBgImageDao.get(), stbConfigDao.get(), mainMenuDao.get(), dealerApi.get(), appExecutors.get());
    }

    /**
     * Lookups are deferred: create touches no provider, so dependencies are first built on the
     * first get call.
     */
    public static DeviceManagerFactory create(Provider<MainBgImageDao> mainBgImageDao,
                                              Provider<StbConfigDao> stbConfigDao,
                                              Provider<MainMenuDao> mainMenuDao,
                                              Provider<DealerApi> dealerApi,
                                              Provider<AppExecutors> appExecutors
    ) {
        return new DeviceManagerFactory(mainBgImageDao, stbConfigDao, mainMenuDao, dealerApi, appExecutors);
    }
}
