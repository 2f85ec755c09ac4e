/*
 * Provides the objects the factories in this package build on: a new AppExecutors, the AppDatabase
 * obtained from AppDatabase.getInstance, and one DAO per remaining method. Each of those DAOs is
 * read from the database passed in, through one of its getters.
 */
package com.dalratro.fainbox.home.component;

import com.dalratro.fainbox.home.AppExecutors;
import com.dalratro.fainbox.home.BasicApp;
import com.dalratro.fainbox.home.db.AnalyticsLogCache;
import com.dalratro.fainbox.home.db.AppDatabase;
import com.dalratro.fainbox.home.db.AppStorage;
import com.dalratro.fainbox.home.db.ImageDao;
import com.dalratro.fainbox.home.db.LastTimeEpisodeDao;
import com.dalratro.fainbox.home.db.LiveChannelListDao;
import com.dalratro.fainbox.home.db.MainBgImageDao;
import com.dalratro.fainbox.home.db.MainMenuDao;
import com.dalratro.fainbox.home.db.StbConfigDao;
import com.dalratro.fainbox.home.db.WeatherDao;

public class DatabaseModule {
    /**
     * Creates a new AppExecutors on every call, so each RemoteHelperFactory.get returns a separate
     * instance.
     */
    AppExecutors provideAppPreferences() {
        return new AppExecutors();
    }

    /**
     * Whether repeated calls share one database is decided inside AppDatabase.getInstance, not
     * here.
     */
    AppDatabase provideDatabase(BasicApp app) {
        return AppDatabase.getInstance(app);
    }

    /**
     * Every DAO method calls a getter on its argument, so a null database throws a
     * NullPointerException here, before any factory null check runs.
     */
    AppStorage provideUserDao(AppDatabase database) {
        return database.getAppStorage();
    }

    MainBgImageDao provideHistoryDao(AppDatabase database) {
        return database.getTokenDao();
    }

    LiveChannelListDao provideProgramDao(AppDatabase database) {
        return database.getProfileDao();
    }

    StbConfigDao provideChannelDao(AppDatabase database) {
        return database.getBoxInfoDao();
    }

    MainMenuDao provideFavoriteDao(AppDatabase database) {
        return database.getAccountDao();
    }

    ImageDao provideDownloadDao(AppDatabase database) {
        return database.getConfigDao();
    }

    WeatherDao provideWatchDao(AppDatabase database) {
        return database.getStorageDao();
    }

    LastTimeEpisodeDao provideSearchDao(AppDatabase database) {
        return database.getRegisterDao();
    }

    AnalyticsLogCache provideRecordDao(AppDatabase database) {
        return database.getAnalyticsLogDao();
    }
}
