/*
 * Reads dealer-level data from the server: detail, menu, media info, marquee text, service
 * categories, paged service content and the stbConfig settings. Every path is relative, so
 * Retrofit resolves it against the base URL of the instance that creates this interface. Every
 * call returns LiveData of ApiResponse, which needs a LiveData call adapter on that instance.
 */
package com.dalratro.fainbox.home.network

import android.arch.lifecycle.LiveData

import com.dalratro.fainbox.home.vo.MediaInfoResponse
import com.dalratro.fainbox.home.vo.response.DealerDetailResponse
import com.dalratro.fainbox.home.vo.response.MainMenuResponse
import com.dalratro.fainbox.home.vo.response.MarqueeResponse
import com.dalratro.fainbox.home.vo.response.StbConfigResponse
import com.dalratro.fainbox.home.vo.response.SvcCategoryResponse
import com.dalratro.fainbox.home.vo.response.SvcContentResponse

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface DealerApi {

    @GET("dealer/1.0/dealerDetail")
    fun getDealerDetail(): LiveData<ApiResponse<DealerDetailResponse>>

    @GET("dealer/1.0/menu")
    fun getMainMenu(): LiveData<ApiResponse<MainMenuResponse>>

    @GET("dealer/1.0/mediaInfo")
    fun getMediaInfo(): LiveData<ApiResponse<MediaInfoResponse>>

    @GET("dealer/1.0/marquee")
    fun getMarquee(): LiveData<ApiResponse<MarqueeResponse>>

    @GET("dealer/1.0/getSvcCategory")
    fun getSvcCategories(): LiveData<ApiResponse<SvcCategoryResponse>>

    /**
     * The id fills the path and the three paging numbers go into the query string unchanged, so
     * getSvcContent(3, 1, 2, 10) requests
     * dealer/1.0/getSvcContent/3?starPageNo=1&amountPages=2&pageSize=10.
     */
    @GET("dealer/1.0/getSvcContent/{id}")
    fun getSvcContent(
        @Path("id") id:Int,
        @Query("starPageNo") starPageNo: Int,
        @Query("amountPages") amountPages: Int,
        @Query("pageSize") pageSize: Int,
    ): LiveData<ApiResponse<SvcContentResponse>>

    @GET("dealer/1.0/stbConfig")
    fun getStbConfig(): LiveData<ApiResponse<StbConfigResponse>>
}
