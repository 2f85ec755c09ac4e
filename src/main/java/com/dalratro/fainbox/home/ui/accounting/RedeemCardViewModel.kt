/*
 * Wraps SubscriberApi's postStoredCard in a NetworkNotBoundResource so RedeemCardActivity receives
 * a LiveData of the redemption's Resource<HttpStatus>. Each call creates a fresh resource.
 * saveCallResult stores nothing, so the status reaches only the observer.
 */
package com.dalratro.fainbox.home.ui.accounting

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.ViewModel
import com.dalratro.fainbox.home.network.ApiResponse
import com.dalratro.fainbox.home.network.SubscriberApi
import com.dalratro.fainbox.home.repository.NetworkNotBoundResource
import com.dalratro.fainbox.home.vo.HttpStatus
import com.dalratro.fainbox.home.vo.Resource

class RedeemCardViewModel internal constructor(val accountingService: SubscriberApi)
    : ViewModel() {

    fun redeemCard(storedCardNo: String) : LiveData<Resource<HttpStatus>> {
        return object : NetworkNotBoundResource<HttpStatus>() {

            override fun createCall(): LiveData<ApiResponse<HttpStatus>> {
                // The card number is sent as given; its 16-character check happens in the activity
                // before this is called.
                return accountingService!!.postStoredCard(storedCardNo)
            }

            override fun saveCallResult(item: HttpStatus) {
                // ignore
            }

        }.asLiveData()
    }

}
