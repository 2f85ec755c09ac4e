/*
 * Builds LiveData streams for two network calls, receipt retrieval and purchase creation. Each
 * goes through `NetworkNotBoundResource` with an empty `saveCallResult`, so results are only
 * passed to observers. Each call builds a new resource object and returns a new LiveData.
 */
package com.dalratro.fainbox.home.ui.accounting

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.ViewModel
import com.dalratro.fainbox.home.network.ApiResponse
import com.dalratro.fainbox.home.network.PurchaseApi
import com.dalratro.fainbox.home.network.SubscriberApi
import com.dalratro.fainbox.home.repository.NetworkNotBoundResource
import com.dalratro.fainbox.home.vo.Resource
import com.dalratro.fainbox.home.vo.response.GetPurchaseIdResponse
import com.dalratro.fainbox.home.vo.response.ReceiptResponse
import java.util.HashMap

class PackagePayPageViewModel(val accountingService: SubscriberApi, val purchaseService: PurchaseApi) :
    ViewModel() {

    fun fetchReceipts(): LiveData<Resource<ReceiptResponse>> {
        return object : NetworkNotBoundResource<ReceiptResponse>() {
            /**
             * This is empty, so receipts are never saved locally.
             */
            override fun saveCallResult(item: ReceiptResponse) {}

            override fun createCall(): LiveData<ApiResponse<ReceiptResponse>> {
                return accountingService.getReceipt()
            }
        }.asLiveData()
    }

    fun fetchPurchaseId(packageId: Int, receiptType: String): LiveData<Resource<GetPurchaseIdResponse>> {
        return  object : NetworkNotBoundResource<GetPurchaseIdResponse>() {
            override fun saveCallResult(item: GetPurchaseIdResponse) {}

            override fun createCall(): LiveData<ApiResponse<GetPurchaseIdResponse>> {
                // The purchase kind is fixed to "plan". The body has exactly two keys, packageId
                // and the receipt type name chosen on the pay page.
                return purchaseService.createPurchase("plan", HashMap<String, Any>().apply  {
                    put("packageId", packageId)
                    put("receiptType", receiptType)
                })
            }
        }.asLiveData()
    }
}
