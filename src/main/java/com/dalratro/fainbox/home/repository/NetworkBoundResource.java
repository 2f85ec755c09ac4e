/*
 * Runs one network call per instance and reports it as LiveData of Resource: loading, then success
 * or error. The constructor queues work on the network executor, which calls createCall, posts
 * loading and listens for the first ApiResponse. handleResponse maps that response to a result. On
 * success, saveCallResult runs on the disk executor before success is posted from the main
 * executor. All states pass through the single MediatorLiveData returned by getResult.
 */
package com.dalratro.fainbox.home.repository;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.support.annotation.NonNull;
import android.support.annotation.WorkerThread;

import com.crashlytics.android.Crashlytics;
import com.dalratro.fainbox.home.AppExecutors;
import com.dalratro.fainbox.home.network.ApiResponse;
import com.dalratro.fainbox.home.util.HomeUtils;
import com.dalratro.fainbox.home.vo.HttpStatus;
import com.dalratro.fainbox.home.vo.Resource;

/**
 * A generic class that provides a resource loaded from the network.
 *
 * @param <RequestType> type of the response body
 */
public abstract class NetworkBoundResource<RequestType> {

    /**
     * The result.
     */
    private final MediatorLiveData<Resource<RequestType>> result = new MediatorLiveData<>();

    /**
     * Instantiates a new network bound resource.
     */
    @WorkerThread
    public NetworkBoundResource() {
        // Work is queued as soon as the object is built, so the request runs even if getResult is
        // never observed.
        AppExecutors.getInstance().getNetworkExecutor().execute(this::executeFetch);
    }

    /**
     * Starts loading.
     */
    private void executeFetch() {
        loadData();
    }

    /**
     * Load data
     */
    private void loadData() {
        // createCall runs before loading is posted, so if createCall throws, observers get only
        // the error Resource and never a loading state.
        try {
            /*
             * Gets api response as live data
             */
            LiveData<ApiResponse<RequestType>> apiResponse = createCall();
            /*
             * notify user that resource is loading
             */
            result.postValue(Resource.loading(null));
            /*
             * Add api response as a source to load data
             */
            result.addSource(apiResponse, response -> handleResponse(apiResponse, response));
        } catch (Exception e) {
            // An exception becomes code -1 with code string "-1" and the exception's message; it
            // goes to Crashlytics only when HomeUtils.enabled is set.
            result.postValue(Resource.error(-1, "-1", e.getMessage(), null));
            if (HomeUtils.enabled) {
                Crashlytics.logException(e);
            }
        }
    }

    private void handleResponse(LiveData<ApiResponse<RequestType>> apiResponse, ApiResponse<RequestType> response) {
        // Removing the source first means only the first response from the call is handled; later
        // emissions are ignored.
        result.removeSource(apiResponse);
        if (response.isSuccessful()) {
            if (response.body instanceof HttpStatus) {
                HttpStatus status = (HttpStatus) response.body;
                if (status != null && status.status.code == 200) {
                    AppExecutors.getInstance().getDiskExecutor().execute(() -> {
                        saveAndPostSuccess(response);
                    });
                } else if (status != null && status.errorCode != null) {
                    // Server error codes keep the response body as the error's data, while the
                    // other error branches pass null.
                    result.postValue(Resource.error(status.status.code, status.errorCode.code, status.errorCode.errorMsg, response.body));
                    if (HomeUtils.enabled) {
                        Crashlytics.log("status.errorCode.code:" + status.errorCode.code + ";status.errorCode.errorMsg:" + status.errorCode.errorMsg);
                    }
                } else {
                    result.postValue(Resource.error(status.status.code, String.valueOf(status.status.code), status.message, null));
                    // For example, a body with status code 401 and no errorCode posts error(401,
                    // "401", message, null) and logs nothing; 410 does the same, and other codes
                    // are logged.
                    if (HomeUtils.enabled && status.status.code != 401 && status.status.code != 410) {
                        Crashlytics.log("status.status.code:" + status.status.code + ";status.message:" + status.message);
                    }
                }
            } else {
                AppExecutors.getInstance().getDiskExecutor().execute(() -> {
                    saveAndLoadResult(response);
                });
            }
        } else {
            // A failed HTTP call uses its transport code both as the int code and, as text, as the
            // code string.
            result.postValue(Resource.error(response.code, String.valueOf(response.code), response.errorMessage, null));
            if (HomeUtils.enabled) {
                Crashlytics.log("response.code:" + response.code + "; response.errorMessage" + response.errorMessage);
            }
        }
    }

    private void saveAndPostSuccess(ApiResponse<RequestType> response) {
        // Runs on the disk executor, and success is posted only after the store returns, so
        // observers never see success before the data is saved.
        saveCallResult(response.body);
        AppExecutors.getInstance().getMainExecutor().execute(() -> {
            postSuccess(response);
        });
    }

    private void postSuccess(ApiResponse<RequestType> response) {
        result.postValue(Resource.success(response.body));
    }

    private void saveAndLoadResult(ApiResponse<RequestType> response) {
        saveCallResult(response.body);
        AppExecutors.getInstance().getMainExecutor().execute(() -> {
            postLoadedResult(response);
        });
    }

    private void postLoadedResult(ApiResponse<RequestType> response) {
        result.postValue(Resource.success(response.body));
    }

    /**
     * Get the result of loading data
     *
     * @return the result
     */
    public final LiveData<Resource<RequestType>> getResult() {
        // Returns the same MediatorLiveData every time; values may already have been posted before
        // this is called.
        return result;
    }

    /**
     * Handles the body of a successful call.
     */
    @WorkerThread
    protected abstract void saveCallResult(@NonNull RequestType item);

    /**
     * Creates live data API call
     */
    @NonNull
    @WorkerThread
    protected abstract LiveData<ApiResponse<RequestType>> createCall();
}
