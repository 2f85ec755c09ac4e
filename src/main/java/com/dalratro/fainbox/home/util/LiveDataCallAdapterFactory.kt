/*
 * Lets Retrofit service methods return LiveData<ApiResponse<T>> by pulling T out as the body type
 * and passing it to LiveDataCallAdapter.
 */
package com.dalratro.fainbox.home.util

import android.arch.lifecycle.LiveData
import com.dalratro.fainbox.home.network.ApiResponse
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class LiveDataCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {

        // Returning null tells Retrofit this factory does not handle the type, so it tries other
        // adapters.
        if (getRawType(returnType) != LiveData::class.java) {
            return null
        }
        val observableType = getParameterUpperBound(0, returnType as ParameterizedType)
        val rawObservableType = getRawType(observableType)
        if (rawObservableType != ApiResponse::class.java) {
            throw IllegalArgumentException("type must be a resource")
        }
        if (observableType !is ParameterizedType) {
            throw IllegalArgumentException("resource must be parameterized")
        }
        // For LiveData<ApiResponse<User>> the body type is User; LiveData<User> or a raw
        // ApiResponse throws above.
        val bodyType = getParameterUpperBound(0, observableType)
        return LiveDataCallAdapter<Any>(bodyType)
    }
}
