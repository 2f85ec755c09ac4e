/*
 * Turns search text pushed by submitQuery into product search results: searchInput feeds a
 * switchMap that starts a new network request for each distinct non-blank query and exposes it
 * through searchResults.
 */
package com.dalratro.fainbox.home.ui.mall

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Transformations
import android.arch.lifecycle.ViewModel

import com.dalratro.fainbox.home.network.ApiResponse
import com.dalratro.fainbox.home.network.ProductApi
import com.dalratro.fainbox.home.repository.NetworkNotBoundResource
import com.dalratro.fainbox.home.util.EmptyLiveData
import com.dalratro.fainbox.home.vo.Resource
import com.dalratro.fainbox.home.vo.response.ProductSearchResponse

import java.util.Locale

class ProductSearchViewModel(val productService:ProductApi) : ViewModel(){
    private val searchInput = MutableLiveData<String>()

    val searchResults: LiveData<Resource<ProductSearchResponse>> = Transformations.switchMap(searchInput) { input ->
        if((input == null)||(input.isBlank()))
                return@switchMap EmptyLiveData.create()

        object : NetworkNotBoundResource<ProductSearchResponse>(){
            override fun saveCallResult(item: ProductSearchResponse) {
            }

            override fun createCall(): LiveData<ApiResponse<ProductSearchResponse>> {
                return productService.searchProducts(input)
            }
        }.asLiveData()
    }

    fun submitQuery(originalInput: String) {
        val input = originalInput.toLowerCase(Locale.getDefault()).trim()
        // Lowercasing and trimming first makes "  Shoes " and "shoes" equal, so repeating a query
        // does not make switchMap fire a second request.
        if (input == searchInput.value)
                return
        searchInput.value = input
    }
}
