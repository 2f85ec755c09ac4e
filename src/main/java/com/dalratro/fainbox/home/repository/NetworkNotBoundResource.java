package com.dalratro.fainbox.home.repository;

import android.arch.lifecycle.LiveData;

import com.dalratro.fainbox.home.vo.Resource;

/**
 * NetworkBoundResource as the Kotlin repositories call it: the same network-only fetch, read
 * through asLiveData().
 *
 * @param <RequestType> type of the response body
 */
public abstract class NetworkNotBoundResource<RequestType> extends NetworkBoundResource<RequestType> {

    public final LiveData<Resource<RequestType>> asLiveData() {
        return getResult();
    }
}
