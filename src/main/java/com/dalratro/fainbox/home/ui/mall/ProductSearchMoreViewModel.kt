/*
 * Wraps one product search-by-type request in a NetworkNotBoundResource and exposes its outcome as
 * LiveData; every searchProducts call builds a fresh resource, and saveCallResult stores nothing.
 */
package com.dalratro.fainbox.home.ui.mall

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.ViewModel

import com.dalratro.fainbox.home.network.ApiResponse
import com.dalratro.fainbox.home.network.ProductApi
import com.dalratro.fainbox.home.repository.NetworkNotBoundResource
import com.dalratro.fainbox.home.vo.Resource
import com.dalratro.fainbox.home.vo.response.ProductSearchByTypeResponse

class ProductSearchMoreViewModel (val productService:ProductApi) : ViewModel(){
    // Pagination
    private val pageSize = 10

    fun searchProducts(keyword:String,videoType: String,page:Int): LiveData<Resource<ProductSearchByTypeResponse>> {
        return object : NetworkNotBoundResource<ProductSearchByTypeResponse>(){
            override fun saveCallResult(item: ProductSearchByTypeResponse) {
            }

            override fun createCall(): LiveData<ApiResponse<ProductSearchByTypeResponse>> {
                // Each request asks for pageSize (10) items at the given page; videoType and
                // keyword are passed in the order the API method takes them.
                return productService.searchProductsByType(videoType, keyword, page, 1, pageSize)
            }
        }.asLiveData()
    }
}
