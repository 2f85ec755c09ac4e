/*
 * Builds a LiveChannelRepository in Dagger's Factory form from four providers: the list DAO, the
 * channel API, the episode DAO and the executors. create and the constructor only store the
 * providers. get passes them to newInstance, which calls each provider's get and hands the results
 * to the repository constructor in that order. Nothing is cached here, so every get builds a fresh
 * repository; whether its dependencies are shared is up to the providers.
 */
package com.dalratro.fainbox.home.repository;

import com.dalratro.fainbox.home.AppExecutors;
import com.dalratro.fainbox.home.db.LastTimeEpisodeDao;
import com.dalratro.fainbox.home.db.LiveChannelListDao;
import com.dalratro.fainbox.home.network.LiveChannelApi;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class BoxStatusManagerFactory implements Factory<LiveChannelRepository> {
    private final Provider<LiveChannelListDao> liveChannelListDaoProvider;

    private final Provider<LiveChannelApi> liveChannelApiProvider;

    private final Provider<LastTimeEpisodeDao> lastTimeEpisodeDaoProvider;

    private final Provider<AppExecutors> appExecutorsProvider;


    public BoxStatusManagerFactory(Provider<LiveChannelListDao> liveChannelListDao,
                                   Provider<LiveChannelApi> liveChannelApi,
                                   Provider<LastTimeEpisodeDao> lastTimeEpisodeDao,
                                   Provider<AppExecutors> appExecutors
    ) {
        this.liveChannelListDaoProvider = liveChannelListDao;
        this.liveChannelApiProvider = liveChannelApi;
        this.lastTimeEpisodeDaoProvider = lastTimeEpisodeDao;
        this.appExecutorsProvider = appExecutors;
    }

    @Override
    public LiveChannelRepository get() {
        // There is no memo or lock, so two calls return two distinct repositories.
        return newInstance(liveChannelListDaoProvider, liveChannelApiProvider, lastTimeEpisodeDaoProvider, appExecutorsProvider);
    }

    public static LiveChannelRepository newInstance(Provider<LiveChannelListDao> liveChannelListDao,
                                                    Provider<LiveChannelApi> liveChannelApi,
                                                    Provider<LastTimeEpisodeDao> lastTimeEpisodeDao,
                                                    Provider<AppExecutors> appExecutors
    ) {
        // Providers are resolved left to right, starting with the list DAO, so a provider that
        // throws stops construction before any later provider is asked.
        return new LiveChannelRepository(liveChannelListDao.get(), liveChannelApi.get(), lastTimeEpisodeDao.get(), appExecutors.get());
    }

    /**
     * Static equivalent of the constructor; it performs no provider lookups, so no dependency is
     * created until get is called.
     */
    public static BoxStatusManagerFactory create(Provider<LiveChannelListDao> liveChannelListDao,
                                                 Provider<LiveChannelApi> liveChannelApi,
                                                 Provider<LastTimeEpisodeDao> lastTimeEpisodeDao,
                                                 Provider<AppExecutors> appExecutors
    ) {
        return new BoxStatusManagerFactory(liveChannelListDao, liveChannelApi, lastTimeEpisodeDao, appExecutors);
    }
}
