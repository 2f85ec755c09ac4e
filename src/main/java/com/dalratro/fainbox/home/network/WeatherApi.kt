/*
 * Fetches weather for a city from an absolute URL, which Retrofit uses in place of the base URL,
 * and the city string fills the path segment.
 */
package com.dalratro.fainbox.home.network

import android.arch.lifecycle.LiveData

import com.dalratro.fainbox.home.vo.response.WeatherResponse

import retrofit2.http.GET
import retrofit2.http.Path

interface WeatherApi {

    @GET("https://opendata.cwb.gov.tw/api/v1/rest/datastore/{city}/?Authorization=YOUR_CWB_API_KEY&sort=time")
    fun getWeather(@Path("city") city:String):LiveData<ApiResponse<WeatherResponse>>
}
