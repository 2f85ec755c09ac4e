/*
 * Fetches the detail of one points record from PurchaseApi as a Resource stream, without storing
 * the result.
 */
package com.dalratro.fainbox.home.ui.member

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.ViewModel
import com.dalratro.fainbox.home.network.ApiResponse
import com.dalratro.fainbox.home.network.PurchaseApi
import com.dalratro.fainbox.home.repository.NetworkNotBoundResource
import com.dalratro.fainbox.home.vo.Resource
import com.dalratro.fainbox.home.vo.response.PurchaseDetailResponse

class OtherPurchaseDetailViewModel constructor(
    val purchaseService: PurchaseApi
) : ViewModel() {

    /**
     * Each call builds a new resource and so makes a new request; the Int id is sent as its
     * decimal string, e.g. 42 becomes "42".
     */
    fun loadPurchaseDetail(pointId: Int): LiveData<Resource<PurchaseDetailResponse>> {
        return object : NetworkNotBoundResource<PurchaseDetailResponse>() {
            override fun saveCallResult(item: PurchaseDetailResponse) {
            }

            override fun createCall(): LiveData<ApiResponse<PurchaseDetailResponse>> {
                return purchaseService.getPointsDetail(pointId.toString())
            }
        }.asLiveData()
    }
}
