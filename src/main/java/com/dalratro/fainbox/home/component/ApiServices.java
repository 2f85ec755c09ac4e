/*
 * Dagger module that provides the app's network API interfaces. Most are built by ApiClient with
 * HTTP basic auth from the username and password fields. ImageService, WeatherApi and YoutubeApi
 * come from ImApiClient and are given no credentials here. No provider carries a scope annotation,
 * so Dagger calls the method anew for every injection that needs it.
 */
package com.dalratro.fainbox.home.component;

import com.dalratro.fainbox.home.network.AccountApi;
import com.dalratro.fainbox.home.network.AnnounceApi;
import com.dalratro.fainbox.home.network.ApiClient;
import com.dalratro.fainbox.home.network.ApiService;
import com.dalratro.fainbox.home.network.DealerApi;
import com.dalratro.fainbox.home.network.ImApiClient;
import com.dalratro.fainbox.home.network.ImageService;
import com.dalratro.fainbox.home.network.LiveChannelApi;
import com.dalratro.fainbox.home.network.ProductApi;
import com.dalratro.fainbox.home.network.PurchaseApi;
import com.dalratro.fainbox.home.network.SubscriberApi;
import com.dalratro.fainbox.home.network.VideoSearchApi;
import com.dalratro.fainbox.home.network.VodApi;
import com.dalratro.fainbox.home.network.WeatherApi;
import com.dalratro.fainbox.home.network.YoutubeApi;

import dagger.Module;
import dagger.Provides;

@Module
public class ApiServices {

    /**
     * Shared by every basic-auth provider in this module; changing either field changes the
     * credentials sent by all of those clients together.
     */
    String username = "YOUR_API_USERNAME";
    String password = "YOUR_API_PASSWORD";

    @Provides
    AccountApi accountApi(){
        // The basic-auth pattern repeats unchanged for every provider below that passes username
        // and password.
        return ApiClient.createServiceWithBasicAuth(AccountApi.class, username, password);
    }

    @Provides
    ApiService apiService(){
        return ApiClient.createServiceWithBasicAuth(ApiService.class, username, password);
    }

    @Provides
    DealerApi dealerApi() {
        return ApiClient.createServiceWithBasicAuth(DealerApi.class, username, password);
    }

    @Provides
    ImageService imageService() {
        // The ImApiClient path takes only the interface class, so these clients get no credentials
        // from this module.
        return ImApiClient.createService(ImageService.class);
    }

    @Provides
    WeatherApi weatherApi() {
        return ImApiClient.createService(WeatherApi.class);
    }

    @Provides
    YoutubeApi youtubeApi() {
        return ImApiClient.createService(YoutubeApi.class);
    }

    @Provides
    VideoSearchApi videoSearchApi() {
        return ApiClient.createServiceWithBasicAuth(VideoSearchApi.class, username, password);
    }

    @Provides
    AnnounceApi announceApi() {
        return ApiClient.createServiceWithBasicAuth(AnnounceApi.class, username, password);
    }

    @Provides
    LiveChannelApi liveChannelApi() {
        return ApiClient.createServiceWithBasicAuth(LiveChannelApi.class, username, password);
    }

    @Provides
    VodApi vodApi() {
        return ApiClient.createServiceWithBasicAuth(VodApi.class, username, password);
    }

    @Provides
    ProductApi productApi() {
        return ApiClient.createServiceWithBasicAuth(ProductApi.class, username, password);
    }

    @Provides
    SubscriberApi subscriberApi() {
        return ApiClient.createServiceWithBasicAuth(SubscriberApi.class, username, password);
    }

    @Provides
    PurchaseApi purchaseApi() {
        return ApiClient.createServiceWithBasicAuth(PurchaseApi.class, username, password);
    }

}
