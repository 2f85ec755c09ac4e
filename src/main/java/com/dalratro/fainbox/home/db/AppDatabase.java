/*
 * Holds the app's single Room database, FainTv.db, and exposes its DAOs and storage objects
 * through abstract getters that Room implements. getInstance builds the database on the first
 * call, under a lock, and then returns that same instance to every later caller.
 */
package com.dalratro.fainbox.home.db;

import android.content.Context;

public abstract class AppDatabase extends android.arch.persistence.room.RoomDatabase {
    private static final Object LOCK = new Object();
    private static AppDatabase instance;

    public abstract MainBgImageDao getTokenDao();

    public abstract StbConfigDao getBoxInfoDao();

    public abstract MainMenuDao getAccountDao();

    public abstract ImageDao getConfigDao();

    public abstract WeatherDao getStorageDao();

    public abstract LiveChannelListDao getProfileDao();

    public abstract LastTimeEpisodeDao getRegisterDao();

    public abstract AnalyticsLogCache getAnalyticsLogDao();

    public abstract AppStorage getAppStorage();

    public static AppDatabase getInstance(Context context) {
        synchronized (LOCK) {
            if (instance == null) {
                // Using the application context keeps the singleton from holding the caller's
                // context, such as an Activity. allowMainThreadQueries lets the DAOs run on the
                // main thread, which Room otherwise rejects.
                instance = android.arch.persistence.room.Room.databaseBuilder(context.getApplicationContext(),
                        AppDatabase.class, "FainTv.db")
                        .allowMainThreadQueries()
                        .build();
            }
            return instance;
        }
    }
}
