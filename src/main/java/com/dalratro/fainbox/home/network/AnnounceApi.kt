/*
 * Declares Retrofit GET calls that lead from the announcement category list to one category's
 * items and then to one announcement's content. Each call returns LiveData of ApiResponse, which
 * only works if the Retrofit instance has a call adapter that produces LiveData.
 */
package com.dalratro.fainbox.home.network

import android.arch.lifecycle.LiveData

import com.dalratro.fainbox.home.vo.response.AnnounceCategoryItemContentResponse
import com.dalratro.fainbox.home.vo.response.AnnounceCategoryItemResponse
import com.dalratro.fainbox.home.vo.response.AnnounceCategoryResponse

import retrofit2.http.GET
import retrofit2.http.Path

interface AnnounceApi {

    @GET("announce/1.0/categories")
    fun getCategories():LiveData<ApiResponse<AnnounceCategoryResponse>>

    @GET("announce/1.0/categories/{categoryId}")
    fun getCategoryItems(@Path("categoryId") categoryId:Int):LiveData<ApiResponse<AnnounceCategoryItemResponse>>

    /**
     * announceId becomes a path segment, so an id of 5 requests announce/1.0/5.
     */
    @GET("announce/1.0/{announceId}")
    fun getAnnounceContent(@Path("announceId") announceId:Int):LiveData<ApiResponse<AnnounceCategoryItemContentResponse>>
}
