/*
 * Exposes network-only loads of a product's detail and of the profile status, each built as an
 * anonymous NetworkNotBoundResource, plus the customer info LiveData held by AccountRepository.
 * Each load call creates a new resource object and returns its asLiveData.
 */
package com.dalratro.fainbox.home.ui.mall

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.ViewModel
import com.dalratro.fainbox.home.network.AccountApi
import com.dalratro.fainbox.home.network.ApiResponse
import com.dalratro.fainbox.home.network.ProductApi
import com.dalratro.fainbox.home.repository.AccountRepository
import com.dalratro.fainbox.home.repository.NetworkNotBoundResource
import com.dalratro.fainbox.home.vo.HttpStatus
import com.dalratro.fainbox.home.vo.Resource
import com.dalratro.fainbox.home.vo.response.CustomerInfoResponse
import com.dalratro.fainbox.home.vo.response.ProductDetailResponse

class ProductDetailViewModel(private val productService: ProductApi, val userService: AccountApi, private val userRepository: AccountRepository) : ViewModel() {

    fun loadProductDetail(productId: Int): LiveData<Resource<ProductDetailResponse>> {
        return object : NetworkNotBoundResource<ProductDetailResponse>() {

            /**
             * Supplies the request for this productId, captured from the enclosing call.
             */
            override fun createCall(): LiveData<ApiResponse<ProductDetailResponse>> {
                return productService.getProductDetail(productId)
            }

            /**
             * Nothing is saved; the result reaches callers only through the returned LiveData.
             */
            override fun saveCallResult(item: ProductDetailResponse) {
                //DO Nothing
            }

        }.asLiveData()
    }

    fun loadProfileStatus(): LiveData<Resource<HttpStatus>> {
        return object : NetworkNotBoundResource<HttpStatus>() {

            /**
             * Same pattern as loadProductDetail, with the profile check request.
             */
            override fun createCall(): LiveData<ApiResponse<HttpStatus>> {
                return userService.checkProfile()
            }

            override fun saveCallResult(item: HttpStatus) {
                //DO Nothing
            }

        }.asLiveData()
    }

    /**
     * Returns the repository's LiveData directly, the same source MallViewModel uses.
     */
    fun getCustomerInfo(): LiveData<Resource<CustomerInfoResponse>> {
        return userRepository.customerInfo
    }
}
