/*
 * Fetches a purchase's detail for the order screen, choosing the endpoint by purchase type and
 * exposing the result as LiveData; nothing from the response is stored.
 */
package com.dalratro.fainbox.home.ui.accounting

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.ViewModel
import com.dalratro.fainbox.home.network.PurchaseApi
import com.dalratro.fainbox.home.repository.NetworkNotBoundResource
import com.dalratro.fainbox.home.vo.PurchaseType
import com.dalratro.fainbox.home.vo.Resource
import com.dalratro.fainbox.home.vo.response.PurchaseDetailResponse

class OrderCompletedViewModel(val purchaseService: PurchaseApi) : ViewModel() {

    fun getPurchaseDetail(paymentId: Int, purchaseType: String): LiveData<Resource<PurchaseDetailResponse>> =
        object : NetworkNotBoundResource<PurchaseDetailResponse>() {
            // PLAN uses getPurchaseDetail and every other type uses getPurchaseProductDetail; both
            // get the id as text, so paymentId 42 becomes "42".
            override fun createCall() =
                if (purchaseType == PurchaseType.PLAN)
                    purchaseService.getPurchaseDetail(paymentId.toString())
                else
                    purchaseService.getPurchaseProductDetail(paymentId.toString())

            override fun saveCallResult(item: PurchaseDetailResponse) {
            }
        }.asLiveData()
}
