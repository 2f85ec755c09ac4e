/*
 * Exposes three network calls to the payment screen, each wrapped in a new NetworkNotBoundResource
 * and returned as LiveData of Resource. Receipts and recipients come from accountingService, and
 * purchase creation goes through purchaseService. Every saveCallResult body is empty, so results
 * reach only the observers and nothing is stored here.
 */
package com.dalratro.fainbox.home.ui.accounting

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.ViewModel
import com.dalratro.fainbox.home.network.ApiResponse
import com.dalratro.fainbox.home.network.PurchaseApi
import com.dalratro.fainbox.home.network.SubscriberApi
import com.dalratro.fainbox.home.repository.NetworkNotBoundResource
import com.dalratro.fainbox.home.util.BeanUtils
import com.dalratro.fainbox.home.vo.PurchaseProduct
import com.dalratro.fainbox.home.vo.Resource
import com.dalratro.fainbox.home.vo.response.GetPurchaseIdResponse
import com.dalratro.fainbox.home.vo.response.ReceiptResponse
import com.dalratro.fainbox.home.vo.response.RecipientsResponse

/**
 * Both services come in through the constructor, so whatever creates this view model must supply
 * them.
 */
class PayPageViewModel(val accountingService: SubscriberApi, val purchaseService: PurchaseApi) : ViewModel() {
    /** Receipt */
    fun fetchReceipt(): LiveData<Resource<ReceiptResponse>> {
        return object : NetworkNotBoundResource<ReceiptResponse>() {
            override fun createCall(): LiveData<ApiResponse<ReceiptResponse>> {
                return accountingService.getReceipt()
            }

            override fun saveCallResult(item: ReceiptResponse) {

            }

        }.asLiveData()
    }

    /** Receipient */
    fun fetchRecipients(): LiveData<Resource<RecipientsResponse>> {
        return object : NetworkNotBoundResource<RecipientsResponse>(){
            override fun createCall(): LiveData<ApiResponse<RecipientsResponse>> {
                return accountingService.getRecipients()
            }

            override fun saveCallResult(item: RecipientsResponse) {

            }

        }.asLiveData()
    }

    /** Submit purchase*/
    fun submitPurchase(purchaseProduct: PurchaseProduct?): LiveData<Resource<GetPurchaseIdResponse>>{
        return object : NetworkNotBoundResource<GetPurchaseIdResponse>(){
            override fun createCall(): LiveData<ApiResponse<GetPurchaseIdResponse>> {
                // The product, including the receiptType and recipientId set by the caller just
                // before, is flattened to a map by BeanUtils and sent under the "product" purchase
                // kind. This happens inside createCall, so the map reflects the product's state
                // when the request is made.
                val productMap = BeanUtils.objectToMap(purchaseProduct)
                return purchaseService.createPurchase("product", productMap)
            }

            override fun saveCallResult(item: GetPurchaseIdResponse) {

            }
        }.asLiveData()
    }
}
