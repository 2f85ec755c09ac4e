/*
 * Builds the request for one purchased product's detail. Each loadPurchaseDetail call makes a new
 * NetworkNotBoundResource whose createCall sends the payment id, as a string, to
 * PurchaseApi.getPurchaseProductDetail; saveCallResult stores nothing, so the caller has only the
 * returned LiveData.
 */
package com.dalratro.fainbox.home.ui.member

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.ViewModel
import com.dalratro.fainbox.home.network.ApiResponse
import com.dalratro.fainbox.home.network.PurchaseApi
import com.dalratro.fainbox.home.repository.NetworkNotBoundResource
import com.dalratro.fainbox.home.vo.Resource
import com.dalratro.fainbox.home.vo.response.PurchaseDetailResponse

class PurchaseDetailViewModel
  (val purchaseService: PurchaseApi) : ViewModel() {

  fun loadPurchaseDetail(paymentId: Int): LiveData<Resource<PurchaseDetailResponse>> {
    return object : NetworkNotBoundResource<PurchaseDetailResponse>() {
      override fun saveCallResult(item: PurchaseDetailResponse) {

      }

      override fun createCall(): LiveData<ApiResponse<PurchaseDetailResponse>> {
        return purchaseService.getPurchaseProductDetail(paymentId.toString())
      }
    }.asLiveData()
  }
}
