/*
 * Combines the API service, local storage and the app to fetch and keep device id, box info, token
 * and version data. Fetches that keep data go through ResourceFetcher or NetworkBoundResource.
 * Each anonymous subclass supplies the network call and, where needed, writes the response into
 * AppStorage, while the caller observes LiveData of Resource. Other methods return the raw API
 * LiveData or read DbQueries directly. Each NetworkBoundResource starts its request when it is
 * constructed, so calling the method alone triggers network traffic.
 */
package com.dalratro.fainbox.home.repository;

import android.arch.lifecycle.LiveData;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.dalratro.fainbox.home.BasicApp;
import com.dalratro.fainbox.home.db.AppStorage;
import com.dalratro.fainbox.home.db.DbQueries;
import com.dalratro.fainbox.home.db.ImageDao;
import com.dalratro.fainbox.home.network.ApiResponse;
import com.dalratro.fainbox.home.network.ApiService;
import com.dalratro.fainbox.home.util.HomeUtils;
import com.dalratro.fainbox.home.util.Logger;
import com.dalratro.fainbox.home.vo.BoxInfo;
import com.dalratro.fainbox.home.vo.DeviceId;
import com.dalratro.fainbox.home.vo.HttpStatus;
import com.dalratro.fainbox.home.vo.Resource;
import com.dalratro.fainbox.home.vo.Token;
import com.dalratro.fainbox.home.vo.response.BoxInfoResponse;
import com.dalratro.fainbox.home.vo.response.BoxVersionResponse;
import com.dalratro.fainbox.home.vo.response.DeviceIdResponse;
import com.dalratro.fainbox.home.vo.response.TokenResponse;

import okhttp3.ResponseBody;

public class HomeRepository {
    protected final ApiService api;
    protected final AppStorage dao;
    protected final BasicApp app;

    protected final ImageDao store;

    public HomeRepository(ApiService api,
                          AppStorage dao,
                          ImageDao store,
                          BasicApp app
    ) {
        this.api = api;
        this.dao = dao;
        this.app = app;
        this.store = store;
    }

    /**
     * Reads through the static DbQueries instead of the injected dao and returns a plain value
     * rather than LiveData, so the read happens on the calling thread.
     */
    public BoxInfo getBoxInfo() {
        return DbQueries.getBoxInfo();
    }

    public LiveData<BoxInfo> observeBoxInfo() {
        return dao.observeBoxInfo();
    }

    public LiveData<Resource<DeviceId>> fetchDeviceId()
    {
        return new ResourceFetcher<DeviceId, DeviceIdResponse>() {
            @Override
            protected boolean shouldFetch(@Nullable DeviceId data) {
                // True when no id is stored or the stored id is empty, so a network fetch is asked
                // for only until a non-empty id has been saved.
                return isDeviceIdMissing(data);
            }

            @Override
            protected void saveCallResult(@NonNull DeviceIdResponse response) {
                storeDeviceIdResponse(response);
            }

            protected void storeDeviceIdResponse(@NonNull DeviceIdResponse response) {
                Logger.logVerbose(response.data.deviceId);
                // Stores the whole data object from the response, not only its deviceId field.
                dao.insertDeviceId(response.data);
            }

            @NonNull
            @Override
            protected LiveData<DeviceId> loadFromDb() {
                return dao.observeDeviceId();
            }

            protected boolean isDeviceIdMissing(@Nullable DeviceId data) {
                return data == null || TextUtils.isEmpty(data.deviceId);
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<DeviceIdResponse>> createCall() {
                // Passes the shared BasicApp.maxRetries value through to the device id call.
                return api.getDeviceId(BasicApp.maxRetries);
            }
        }.asLiveData();
    }

    public LiveData<Resource<DeviceId>> refreshDeviceId()
    {
        return new ResourceFetcher<DeviceId, DeviceIdResponse>() {
            @Override
            protected boolean shouldFetch(@Nullable DeviceId data) {
                // Returns false for any value, and the save and call hooks below do no work, so no
                // network response is ever stored; the data comes from loadFromDb's stored device
                // id.
                return false;
            }

            @Override
            protected void saveCallResult(@NonNull DeviceIdResponse response) {
            }

            @NonNull
            @Override
            protected LiveData<DeviceId> loadFromDb() {
                return dao.observeDeviceId();
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<DeviceIdResponse>> createCall() {
                return null;
            }
        }.asLiveData();
    }

    public LiveData<Resource<BoxInfoResponse>> fetchBoxInfo(String deviceId) {
        return new NetworkBoundResource<BoxInfoResponse>() {
            @Override
            protected void saveCallResult(@NonNull BoxInfoResponse response) {
                Logger.logVerbose(response.data.isBound);
                // Only response.data is written; the caller still receives the whole
                // BoxInfoResponse as the success value.
                dao.saveBoxInfo(response.data);
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<BoxInfoResponse>> createCall() {
                return api.checkDeviceId(deviceId);
            }
        }.getResult();
    }

    public LiveData<ApiResponse<ResponseBody>> fetchResponseBody() {
        // Returns the API's LiveData unwrapped, with no Resource state, no storage and no error
        // mapping.
        return api.pingGoogle();
    }

    public LiveData<ApiResponse<ResponseBody>> fetchLatestBody() {
        return api.pingGoogleSecondary();
    }

    public LiveData<Resource<Token>> fetchToken() {
        // There is no shouldFetch override, so ResourceFetcher's own rule decides whether
        // generateToken runs.
        return new ResourceFetcher<Token, TokenResponse>() {
            @Override
            protected void saveCallResult(@NonNull TokenResponse response) {
                storeToken(response);
            }

            protected void storeToken(@NonNull TokenResponse response) {
                Logger.logVerbose("token expiryDate:" + response.data.expiryDate);
                // Only the token string and the expiry date are stored.
                dao.storeToken(response.data.token, response.data.expiryDate);
            }

            @NonNull
            @Override
            protected LiveData<Token> loadFromDb() {
                return dao.observeToken();
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<TokenResponse>> createCall() {
                Logger.logVerbose("generateToken call");
                return api.generateToken();
            }
        }.asLiveData();
    }

    public LiveData<ApiResponse<HttpStatus>> fetchHttpStatus() {
        return api.checkToken();
    }

    public LiveData<Resource<BoxVersionResponse>> fetchDefaultBoxVersion() {
        // The version name and package name are each looked up twice, once for the log and once
        // for the request.
        Logger.logVerbose(HomeUtils.getVersionName(app), HomeUtils.getPackageName());
        return fetchBoxVersion(HomeUtils.getVersionName(app), HomeUtils.getPackageName());
    }

    public LiveData<Resource<BoxVersionResponse>> fetchBoxVersion(String versionName, String packageName) {
        return new NetworkBoundResource<BoxVersionResponse>() {
            @NonNull
            @Override
            protected LiveData<ApiResponse<BoxVersionResponse>> createCall() {
                return api.checkVersion(versionName, packageName);
            }

            @Override
            protected void saveCallResult(@NonNull BoxVersionResponse response) {
            }
        }.getResult();
    }

    public Token getValidToken() {
        Token token = DbQueries.getToken();
        // A token counts only when it is present and has a non-empty token string; expiryDate
        // plays no part, so an expired token is still returned.
        if (token != null && !TextUtils.isEmpty(token.token)) {
            return token;
        } else {
            return null;
        }
    }

    public LiveData<Resource<HttpStatus>> fetchStatus() {
        return new NetworkBoundResource<HttpStatus>() {
            @NonNull
            @Override
            protected LiveData<ApiResponse<HttpStatus>> createCall() {
                // HttpStatus is the body type, so NetworkBoundResource's status branch decides the
                // outcome, and success requires an embedded status code of 200.
                return api.logout();
            }

            @Override
            protected void saveCallResult(@NonNull HttpStatus response) {
            }
        }.getResult();
    }
}
