/*
 * Covers purchases and points: package lists, history and detail reads, plus a form-encoded POST
 * that creates a purchase and returns its id. The purchaseType path segment chooses the kind of
 * purchase for both history and creation. The purchaseId and pointsId strings go straight into the
 * detail paths.
 */
package com.dalratro.fainbox.home.network

import android.arch.lifecycle.LiveData

import com.dalratro.fainbox.home.vo.response.GetPurchaseIdResponse
import com.dalratro.fainbox.home.vo.response.PackageListResponse
import com.dalratro.fainbox.home.vo.response.PurchaseDetailResponse
import com.dalratro.fainbox.home.vo.response.PurchaseHistoryResponse

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PurchaseApi {

    /**
     * This is the same URL that getPurchaseHistory builds with purchaseType "SUB", but it sends no
     * paging parameters and is parsed as PackageListResponse instead of PurchaseHistoryResponse.
     */
    @GET("purchase/1.0/SUB")
    fun getSubscriptionPackages(): LiveData<ApiResponse<PackageListResponse>>

    @GET("purchase/1.0/{purchaseType}")
    fun getPurchaseHistory(
        @Path("purchaseType") purchaseType: String,
        @Query("starPageNo") starPageNo: Int,
        @Query("amountPages") amountPages: Int,
        @Query("pageSize") pageSize: Int,
    ): LiveData<ApiResponse<PurchaseHistoryResponse>>

    @GET("purchase/1.0/plan/{purchaseId}")
    fun getPurchaseDetail(@Path("purchaseId") purchaseId: String): LiveData<ApiResponse<PurchaseDetailResponse>>

    @GET("purchase/1.0/product/{purchaseId}")
    fun getPurchaseProductDetail(@Path("purchaseId") purchaseId: String): LiveData<ApiResponse<PurchaseDetailResponse>>

    /**
     * Each map entry is sent as a form field, with its value converted to a string. Retrofit
     * rejects a null key or a null value in the map.
     */
    @POST("purchase/1.0/{purchaseType}")
    @FormUrlEncoded
    fun createPurchase(
        @Path("purchaseType") purchaseType: String,
        @FieldMap fields: Map<String, @JvmSuppressWildcards Any>
    ): LiveData<ApiResponse<GetPurchaseIdResponse>>

    /**
     * The trailing slash is kept in the request URL, and points history is parsed into the same
     * PurchaseHistoryResponse type as purchase history.
     */
    @GET("points/1.0/")
    fun getPointsHistory(
        @Query("starPageNo") starPageNo: Int,
        @Query("amountPages") amountPages: Int,
        @Query("pageSize") pageSize: Int,
    ): LiveData<ApiResponse<PurchaseHistoryResponse>>

    @GET("points/1.0/{pointsId}")
    fun getPointsDetail(@Path("pointsId") pointsId: String): LiveData<ApiResponse<PurchaseDetailResponse>>
}
