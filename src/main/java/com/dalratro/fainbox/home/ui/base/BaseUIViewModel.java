/*
 * Supplies the base UI activities with weather, screensaver images, set-top-box config, app
 * version and customer info, each as LiveData from a repository or an API call. The screensaver
 * images are fetched once in the constructor and kept in a field, so every observer of one
 * instance shares that LiveData. The other getters ask their repository, or build a resource, on
 * each call.
 */
package com.dalratro.fainbox.home.ui.base;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;

import com.dalratro.fainbox.home.network.AccountApi;
import com.dalratro.fainbox.home.network.ApiResponse;
import com.dalratro.fainbox.home.repository.HomeRepository;
import com.dalratro.fainbox.home.repository.ImageRepository;
import com.dalratro.fainbox.home.repository.MainRepository;
import com.dalratro.fainbox.home.repository.NetworkBoundResource;
import com.dalratro.fainbox.home.repository.WeatherRepository;
import com.dalratro.fainbox.home.vo.CurrentWeather;
import com.dalratro.fainbox.home.vo.MainBgImage;
import com.dalratro.fainbox.home.vo.Resource;
import com.dalratro.fainbox.home.vo.StbConfig;
import com.dalratro.fainbox.home.vo.TableName;
import com.dalratro.fainbox.home.vo.response.BoxVersionResponse;
import com.dalratro.fainbox.home.vo.response.CustomerInfoResponse;

import java.util.List;

public class BaseUIViewModel extends ViewModel {
    private WeatherRepository weatherRepository;
    private ImageRepository imageRepository;
    private MainRepository mainRepository;
    private HomeRepository updateRepository;
    private AccountApi accountApi;
    /**
     * Package-private so BaseUIActivity in this package can observe it directly. It is loaded once
     * from the MainScreenSaver table.
     */
    LiveData<List<MainBgImage>> screenSaverImages;
    public MutableLiveData<Drawable> backgroundDrawable = new MutableLiveData<>();

    public BaseUIViewModel(WeatherRepository weatherRepository,
                           ImageRepository imageRepository,
                           MainRepository mainRepository,
                           HomeRepository updateRepository,
                           AccountApi accountApi) {
        this.weatherRepository = weatherRepository;
        this.imageRepository = imageRepository;
        this.mainRepository = mainRepository;
        this.updateRepository = updateRepository;
        this.accountApi = accountApi;
        this.screenSaverImages =
                this.mainRepository.getMainBgImages(TableName.MainScreenSaver);
    }

    public LiveData<Resource<BoxVersionResponse>> getBoxVersion() {
        return updateRepository.fetchDefaultBoxVersion();
    }

    public LiveData<CurrentWeather> getCurrentWeather() {
        return weatherRepository.getCurrentWeather();
    }

    public LiveData<Resource<CustomerInfoResponse>> getCustomerInfo() {
        // Each call creates a new NetworkBoundResource whose request is
        // accountApi.getCustomerInfo. saveCallResult leaves the item untouched here, so this view
        // model writes nothing.
        return new NetworkBoundResource<CustomerInfoResponse>() {
            @Override
            protected void saveCallResult(@NonNull CustomerInfoResponse item) {

            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<CustomerInfoResponse>> createCall() {
                return accountApi.getCustomerInfo();
            }
        }.getResult();
    }

    /**
     * Returns the repository's LiveData as is; BaseUIActivity reads the inactivity time from each
     * non-null value.
     */
    public LiveData<StbConfig> getStbConfig() {
        return mainRepository.loadStbConfig();
    }
}
