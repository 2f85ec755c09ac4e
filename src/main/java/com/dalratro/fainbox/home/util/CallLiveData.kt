/*
 * Turns one Retrofit call into LiveData that starts the request the first time an observer becomes
 * active, then posts the response or the failure as an ApiResponse.
 */
package com.dalratro.fainbox.home.util

import android.arch.lifecycle.LiveData
import com.dalratro.fainbox.home.network.ApiResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.concurrent.atomic.AtomicBoolean

class CallLiveData<R>(private val call: Call<R>) : LiveData<ApiResponse<R>>() {

    /**
     * A Call can run only once, so later activations skip the enqueue and keep the last posted
     * value.
     */
    private val started = AtomicBoolean(false)

    private fun postResult(result: ApiResponse<R>) {
        postValue(result)
    }

    override fun onActive() {
        super.onActive()
        if (started.compareAndSet(false, true)) {
            call.enqueue(object : Callback<R> {
                override fun onResponse(call: Call<R>, response: Response<R>) {
                    postResult(ApiResponse(response))
                }

                override fun onFailure(call: Call<R>, throwable: Throwable) {
                    postResult(ApiResponse(throwable))
                }
            })
        }
    }
}
