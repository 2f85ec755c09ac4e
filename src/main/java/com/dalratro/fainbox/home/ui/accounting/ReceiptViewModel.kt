/*
 * Wraps SubscriberApi's submitReceiptCode in a NetworkNotBoundResource so the activity gets a
 * LiveData carrying the request's Resource<HttpStatus>. Each call builds a new resource object.
 * saveCallResult keeps nothing, so the status reaches only the observer.
 */
package com.dalratro.fainbox.home.ui.accounting

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.ViewModel
import com.dalratro.fainbox.home.network.SubscriberApi
import com.dalratro.fainbox.home.repository.NetworkNotBoundResource
import com.dalratro.fainbox.home.vo.HttpStatus
import com.dalratro.fainbox.home.vo.Resource
import com.dalratro.fainbox.home.network.ApiResponse

class ReceiptViewModel internal constructor(val accountingService: SubscriberApi)
    : ViewModel() {

    fun loadReceiptStatus(receiptType: String, code: String) : LiveData<Resource<HttpStatus>> {
        return object : NetworkNotBoundResource<HttpStatus>() {

            override fun createCall(): LiveData<ApiResponse<HttpStatus>> {
                // Passes the type name and code through unchanged.
                return accountingService!!.submitReceiptCode(receiptType, code)
            }

            override fun saveCallResult(item: HttpStatus) {
                // ignore
            }

        }.asLiveData()
    }
}
