/*
 * Supplies ImageRepository instances in Dagger's Factory form from providers for the image DAO,
 * the image service and the executors. The constructor and create only store those providers. get
 * hands them to newInstance, which resolves each one and builds a new repository, so no instance
 * is cached here.
 */
package com.dalratro.fainbox.home.repository;

import com.dalratro.fainbox.home.AppExecutors;
import com.dalratro.fainbox.home.db.ImageDao;
import com.dalratro.fainbox.home.network.ImageService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SettingsManagerFactory implements Factory<ImageRepository> {

    private final Provider<ImageDao> imageDaoProvider;

    private final Provider<ImageService> imageServiceProvider;

    private final Provider<AppExecutors> appExecutorsProvider;

    public SettingsManagerFactory(Provider<ImageDao> imageDao,
                                  Provider<ImageService> imageService,
                                  Provider<AppExecutors> appExecutors
    ) {
        this.imageDaoProvider = imageDao;
        this.imageServiceProvider = imageService;
        this.appExecutorsProvider = appExecutors;
    }

    @Override
    public ImageRepository get() {
        // Each call resolves all three providers again, so two calls give two repositories.
        return newInstance(imageDaoProvider, imageServiceProvider, appExecutorsProvider);
    }

    public static ImageRepository newInstance(Provider<ImageDao> imageDao,
                                               Provider<ImageService> imageService,
                                               Provider<AppExecutors> appExecutors
    ) {
        // Providers are asked in the order DAO, service, executors; if one fails, the rest are not
        // asked.
        return new ImageRepository(imageDao.get(), imageService.get(), appExecutors.get());
    }

    public static SettingsManagerFactory create(Provider<ImageDao> imageDao,
                                                Provider<ImageService> imageService,
                                                Provider<AppExecutors> appExecutors
    ) {
        return new SettingsManagerFactory(imageDao, imageService, appExecutors);
    }
}
