/*
 * Fetches mall products and categories from ProductApi, each wrapped in a NetworkNotBoundResource
 * whose save step is empty. Results are only passed to the returned LiveData and nothing is kept
 * on disk.
 */
package com.dalratro.fainbox.home.repository

import android.arch.lifecycle.LiveData
import com.dalratro.fainbox.home.AppExecutors
import com.dalratro.fainbox.home.network.ApiResponse
import com.dalratro.fainbox.home.network.ProductApi
import com.dalratro.fainbox.home.vo.Resource
import com.dalratro.fainbox.home.vo.response.MallCategoryResponse
import com.dalratro.fainbox.home.vo.response.MallContentResponse

class MallRepository constructor(private val mallInfoService: ProductApi,
                                 private val appExecutors: AppExecutors) {
    /**
     * The four arguments are passed in the same order to getProductsByCategory.
     */
    fun fetchMallContent(type: Int, svcGroup: Int, page: Int, pageSize: Int): LiveData<Resource<MallContentResponse>> {
        return object : NetworkNotBoundResource<MallContentResponse>() {
            override fun createCall(): LiveData<ApiResponse<MallContentResponse>> {
                return mallInfoService.getProductsByCategory(type, svcGroup, page, pageSize)
            }

            override fun saveCallResult(item: MallContentResponse) {

            }
        }.asLiveData()
    }

    /**
     * Categories come straight from getProductCategories with no paging.
     */
    fun fetchMallCategory(): LiveData<Resource<MallCategoryResponse>> {
        return object : NetworkNotBoundResource<MallCategoryResponse>() {
            override fun createCall(): LiveData<ApiResponse<MallCategoryResponse>> {
                return mallInfoService.getProductCategories()
            }

            override fun saveCallResult(item: MallCategoryResponse) {

            }
        }.asLiveData()
    }
}
