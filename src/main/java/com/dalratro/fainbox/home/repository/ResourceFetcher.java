package com.dalratro.fainbox.home.repository;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;

import com.dalratro.fainbox.home.network.ApiResponse;
import com.dalratro.fainbox.home.vo.Resource;
import com.dalratro.fainbox.home.vo.Status;

/**
 * A resource served from the database and refreshed from the network when shouldFetch says so.
 * The call and the checks of its response are NetworkNotBoundResource's.
 *
 * @param <ResultType>  type kept in the database
 * @param <RequestType> type of the response body
 */
public abstract class ResourceFetcher<ResultType, RequestType> {

    private final MediatorLiveData<Resource<ResultType>> result = new MediatorLiveData<>();

    @MainThread
    public ResourceFetcher() {
        result.setValue(Resource.loading(null));
        LiveData<ResultType> dbSource = loadFromDb();
        // The first database value decides whether the network is asked.
        result.addSource(dbSource, data -> {
            result.removeSource(dbSource);
            if (shouldFetch(data)) {
                fetchFromNetwork(dbSource);
            } else {
                result.addSource(dbSource, newData -> result.setValue(Resource.success(newData)));
            }
        });
    }

    private void fetchFromNetwork(LiveData<ResultType> dbSource) {
        LiveData<Resource<RequestType>> apiResult = new NetworkNotBoundResource<RequestType>() {
            @Override
            protected void saveCallResult(@NonNull RequestType item) {
                ResourceFetcher.this.saveCallResult(item);
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<RequestType>> createCall() {
                return ResourceFetcher.this.createCall();
            }
        }.asLiveData();
        // The stored value is shown as loading while the call runs.
        result.addSource(dbSource, newData -> result.setValue(Resource.loading(newData)));
        result.addSource(apiResult, response -> {
            if (response.status == Status.LOADING) {
                return;
            }
            result.removeSource(apiResult);
            result.removeSource(dbSource);
            if (response.status == Status.SUCCESS) {
                // What was saved is served from the database, once: later writes to its table
                // (this save's own too) must not deliver the success again.
                LiveData<ResultType> saved = loadFromDb();
                result.addSource(saved, newData -> {
                    result.removeSource(saved);
                    result.setValue(Resource.success(newData));
                });
            } else {
                result.addSource(dbSource, newData -> result.setValue(
                        Resource.error(response.code, response.errorCode, response.message, newData)));
            }
        });
    }

    public final LiveData<Resource<ResultType>> asLiveData() {
        return result;
    }

    /**
     * By default the network is always asked.
     */
    @MainThread
    protected boolean shouldFetch(@Nullable ResultType data) {
        return true;
    }

    @NonNull
    @MainThread
    protected abstract LiveData<ResultType> loadFromDb();

    @WorkerThread
    protected abstract void saveCallResult(@NonNull RequestType item);

    @NonNull
    @WorkerThread
    protected abstract LiveData<ApiResponse<RequestType>> createCall();
}
