package com.dalratro.fainbox.home.repository;

import com.dalratro.fainbox.home.AppExecutors;
import com.dalratro.fainbox.home.db.LastTimeEpisodeDao;
import com.dalratro.fainbox.home.db.LiveChannelListDao;
import com.dalratro.fainbox.home.network.LiveChannelApi;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Each get() builds a new LiveChannelRepository from four providers. No instance is kept.
 */
public final class BoxStatusManagerFactory implements Factory<LiveChannelRepository> {
    private final Provider<LiveChannelListDao> dao2Provider;

    private final Provider<LiveChannelApi> apiProvider;

    private final Provider<LastTimeEpisodeDao> dbProvider;

    private final Provider<AppExecutors> repositoryProvider;


    public BoxStatusManagerFactory(Provider<LiveChannelListDao> dao2,
                                   Provider<LiveChannelApi> api,
                                   Provider<LastTimeEpisodeDao> db,
                                   Provider<AppExecutors> repository
    ) {
        this.dao2Provider = dao2;
        this.apiProvider = api;
        this.dbProvider = db;
        this.repositoryProvider = repository;
    }

    @Override
    public LiveChannelRepository get() {
        return newInstance(dao2Provider, apiProvider, dbProvider, repositoryProvider);
    }

    public static LiveChannelRepository newInstance(Provider<LiveChannelListDao> dao2,
                                                    Provider<LiveChannelApi> api,
                                                    Provider<LastTimeEpisodeDao> db,
                                                    Provider<AppExecutors> repository
    ) {
        // The argument order must match the LiveChannelRepository constructor: LiveChannelListDao,
        // LiveChannelApi, LastTimeEpisodeDao, AppExecutors. Match by Provider type, not parameter
        // name.
        return new LiveChannelRepository(dao2.get(), api.get(), db.get(), repository.get());
    }

    public static BoxStatusManagerFactory create(Provider<LiveChannelListDao> dao2,
                                                 Provider<LiveChannelApi> api,
                                                 Provider<LastTimeEpisodeDao> db,
                                                 Provider<AppExecutors> repository
    ) {
        return new BoxStatusManagerFactory(dao2, api, db, repository);
    }
}
