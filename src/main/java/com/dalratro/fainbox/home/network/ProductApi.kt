/*
 * Exposes the product endpoints. It covers package plans, product detail, a random list tied to a
 * product id, product categories, paged products per category, and keyword search, either flat or
 * by search type with paging. All calls are GETs that return LiveData of ApiResponse, and their
 * relative paths resolve against the Retrofit base URL.
 */
package com.dalratro.fainbox.home.network

import android.arch.lifecycle.LiveData

import com.dalratro.fainbox.home.vo.response.EpgProductRandomListResponse
import com.dalratro.fainbox.home.vo.response.MallCategoryResponse
import com.dalratro.fainbox.home.vo.response.MallContentResponse
import com.dalratro.fainbox.home.vo.response.PackagePlansResponse
import com.dalratro.fainbox.home.vo.response.ProductDetailResponse
import com.dalratro.fainbox.home.vo.response.ProductSearchByTypeResponse
import com.dalratro.fainbox.home.vo.response.ProductSearchResponse

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ProductApi {

    @GET("product/1.0/packages")
    fun getPackagePlans():LiveData<ApiResponse<PackagePlansResponse>>

    @GET("product/1.0/epgProduct/{productId}")
    fun getEpgProductRandomList(@Path("productId")productId:Int):LiveData<ApiResponse<EpgProductRandomListResponse>>

    @GET("product/1.0/{productId}")
    fun getProductDetail(@Path("productId")productId:Int):LiveData<ApiResponse<ProductDetailResponse>>

    /**
     * The path starts with categories/1.0 rather than product/1.0, so
     * VodApi.getVideoCategories("product") requests the same URL but parses it as a different
     * response type.
     */
    @GET("categories/1.0/product")
    fun getProductCategories():LiveData<ApiResponse<MallCategoryResponse>>

    @GET("product/1.0/category/{categoryId}")
    fun getProductsByCategory(
        @Path("categoryId") categoryId: Int,
        @Query("starPageNo") starPageNo: Int,
        @Query("amountPages") amountPages: Int,
        @Query("pageSize") pageSize: Int
    ):LiveData<ApiResponse<MallContentResponse>>

    /**
     * Retrofit URL-encodes the keyword query value, so text with spaces or non-ASCII characters
     * can be passed as it is.
     */
    @GET("product/1.0/search")
    fun searchProducts(
        @Query("keyword") keyword: String
    ):LiveData<ApiResponse<ProductSearchResponse>>

    /**
     * For example, ("x", "tv", 1, 1, 20) requests
     * product/1.0/searchAll/x?keyword=tv&starPageNo=1&amountPages=1&pageSize=20.
     */
    @GET("product/1.0/searchAll/{searchType}")
    fun searchProductsByType(
        @Path("searchType") searchType: String,
        @Query("keyword") keyword: String,
        @Query("starPageNo") starPageNo: Int,
        @Query("amountPages") amountPages: Int,
        @Query("pageSize") pageSize: Int
    ):LiveData<ApiResponse<ProductSearchByTypeResponse>>
}
