/*
 * Creates HomeRepository instances for Dagger from providers for the API service, AppStorage,
 * ImageDao and BasicApp. create and the constructor only store the providers. get resolves them
 * through newInstance on every call, so this factory never reuses an instance.
 */
package com.dalratro.fainbox.home.repository;

import com.dalratro.fainbox.home.BasicApp;
import com.dalratro.fainbox.home.db.AppStorage;
import com.dalratro.fainbox.home.db.ImageDao;
import com.dalratro.fainbox.home.network.ApiService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class HomeRepositoryFactory implements Factory<HomeRepository> {
    private final Provider<ApiService> apiProvider;

    private final Provider<AppStorage> daoProvider;

    private final Provider<ImageDao> storeProvider;

    private final Provider<BasicApp> appProvider;

    public HomeRepositoryFactory(Provider<ApiService> api,
                                 Provider<AppStorage> dao,
                                 Provider<ImageDao> store,
                                 Provider<BasicApp> app
    ) {
        this.apiProvider = api;
        this.daoProvider = dao;
        this.appProvider = app;
        this.storeProvider = store;
    }

    @Override
    public HomeRepository get() {
        // The arguments follow newInstance's order (api, dao, store, app), not the order in which
        // the constructor assigned the fields.
        return newInstance(apiProvider, daoProvider, storeProvider, appProvider);
    }

    public static HomeRepository newInstance(Provider<ApiService> api,
                                                 Provider<AppStorage> dao,
                                                 Provider<ImageDao> store,
                                                 Provider<BasicApp> context
    ) {
        // The fourth provider becomes the app argument of HomeRepository; each provider's get runs
        // once per call, left to right.
        return new HomeRepository(api.get(), dao.get(), store.get(), context.get());
    }

    public static HomeRepositoryFactory create(Provider<ApiService> api,
                                                          Provider<AppStorage> dao,
                                                          Provider<ImageDao> store,
                                                          Provider<BasicApp> app
    ) {
        return new HomeRepositoryFactory(api, dao, store, app);
    }
}
