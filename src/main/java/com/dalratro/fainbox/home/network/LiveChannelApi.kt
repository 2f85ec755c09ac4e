/*
 * Maps live-channel requests onto Retrofit. It covers channel lists filtered by a type string, a
 * channel's playback URL for a cdnType, its EPG for a time window, and the paged channels of a
 * category. Channel and category ids travel as path segments and everything else as query
 * parameters.
 */
package com.dalratro.fainbox.home.network

import android.arch.lifecycle.LiveData

import com.dalratro.fainbox.home.vo.response.LiveChannelListResponse
import com.dalratro.fainbox.home.vo.response.LiveEpgResponse
import com.dalratro.fainbox.home.vo.response.LiveVideoUrlResponse
import com.dalratro.fainbox.home.vo.response.VODsByCategoryResponse

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface LiveChannelApi {

    @GET("video/1.0/live/{channelId}")
    fun getLiveVideoUrl(
        @Path("channelId") channelId: Int,
        @Query("cdnType") cdnType: Int
    ): LiveData<ApiResponse<LiveVideoUrlResponse>>

    @GET("channel/1.0")
    fun getLiveChannels(
        @Query("type") type: String
    ): LiveData<ApiResponse<LiveChannelListResponse>>

    /**
     * startTime and endTime are sent as raw strings, so the caller has to format them as the
     * server expects, and their order is not checked here.
     */
    @GET("EPG/1.0/{channelId}")
    fun getLiveEpg(
        @Path("channelId") channelId: Int,
        @Query("startTime") startTime: String,
        @Query("endTime") endTime: String
    ): LiveData<ApiResponse<LiveEpgResponse>>

    /**
     * The result is parsed into VODsByCategoryResponse, the same type VodApi.getVodsByCategory
     * uses, so changing that type affects both calls.
     */
    @GET("channel/1.0/category/{categoryId}")
    fun getChannelsByCategory(
        @Path("categoryId") categoryId: Int,
        @Query("starPageNo") starPageNo: Int,
        @Query("amountPages") amountPages: Int,
        @Query("pageSize") pageSize: Int,
    ): LiveData<ApiResponse<VODsByCategoryResponse>>
}
