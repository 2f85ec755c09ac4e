package com.dalratro.fainbox.home.util

import android.arch.lifecycle.LiveData
import com.dalratro.fainbox.home.network.ApiResponse
import retrofit2.Call
import retrofit2.CallAdapter
import java.lang.reflect.Type

/**
 * A Retrofit adapter that converts the Call into a LiveData of ApiResponse.
 */
class LiveDataCallAdapter<R>(private val responseType: Type) : CallAdapter<R, LiveData<ApiResponse<R>>> {

    /**
     * Retrofit converts the body to this type, the R inside ApiResponse<R>, not to the LiveData.
     */
    override fun responseType(): Type {
        return responseType
    }

    /**
     * No request is sent here; CallLiveData starts it when it first becomes active.
     */
    override fun adapt(call: Call<R>): LiveData<ApiResponse<R>> {
        return CallLiveData(call)
    }
}
