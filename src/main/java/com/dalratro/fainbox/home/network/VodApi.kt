/*
 * Describes VOD requests: the playback URL per video and cdnType, paged programs or news per
 * category, category lists per type, plain and keyword recommendations for a program, and program
 * detail. Ids go into path segments, while paging values and the keyword go into the query string.
 * Every call returns LiveData of ApiResponse.
 */
package com.dalratro.fainbox.home.network

import android.arch.lifecycle.LiveData

import com.dalratro.fainbox.home.vo.response.NewsByCategoryResponse
import com.dalratro.fainbox.home.vo.response.VODsByCategoryResponse
import com.dalratro.fainbox.home.vo.response.VideoCategoriesListResponse
import com.dalratro.fainbox.home.vo.response.VodDetailResponse
import com.dalratro.fainbox.home.vo.response.VodRecommendListResponse
import com.dalratro.fainbox.home.vo.response.VodVideoUrlResponse

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface VodApi {

    @GET("video/1.0/vod/{videoId}")
    fun getVodVideoUrl(
        @Path("videoId") videoId: Int,
        @Query("cdnType") cdnType: Int
    ): LiveData<ApiResponse<VodVideoUrlResponse>>

    /**
     * getVodsByCategory and getNewsByCategory differ only in the news path segment and the
     * response type, and both pass their paging values through unchanged.
     */
    @GET("program/1.0/category/{categoryId}")
    fun getVodsByCategory(
        @Path("categoryId") categoryId: Int,
        @Query("starPageNo") starPageNo: Int,
        @Query("amountPages") amountPages: Int,
        @Query("pageSize") pageSize: Int,
    ): LiveData<ApiResponse<VODsByCategoryResponse>>

    @GET("program/1.0/news/category/{categoryId}")
    fun getNewsByCategory(
        @Path("categoryId") categoryId: Int,
        @Query("starPageNo") starPageNo: Int,
        @Query("amountPages") amountPages: Int,
        @Query("pageSize") pageSize: Int,
    ): LiveData<ApiResponse<NewsByCategoryResponse>>


    @GET("categories/1.0/{type}")
    fun getVideoCategories(
        @Path("type") type: String
    ): LiveData<ApiResponse<VideoCategoriesListResponse>>

    @GET("program/1.0/recommend/{programId}")
    fun getVodRecommendations(
        @Path("programId") programId: Int,
    ): LiveData<ApiResponse<VodRecommendListResponse>>

    /**
     * The keyword is sent as a query parameter next to the programId path segment, so (7, "drama")
     * requests program/1.0/keyword/7?keyword=drama.
     */
    @GET("program/1.0/keyword/{programId}")
    fun getVodKeywordRecommendations(
        @Path("programId") programId: Int,
        @Query("keyword") keyword: String
    ): LiveData<ApiResponse<VodRecommendListResponse>>

    @GET("program/1.0/{programId}")
    fun getVodDetail(
        @Path("programId") programId: Int,
    ): LiveData<ApiResponse<VodDetailResponse>>
}
