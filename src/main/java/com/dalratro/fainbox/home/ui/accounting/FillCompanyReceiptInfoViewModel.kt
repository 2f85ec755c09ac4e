/*
 * Sends a company receipt form to the server and reports the outcome as LiveData. saveCompany
 * wraps SubscriberApi.submitReceipt in a NetworkNotBoundResource.
 */
package com.dalratro.fainbox.home.ui.accounting

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.ViewModel

import com.dalratro.fainbox.home.network.ApiResponse
import com.dalratro.fainbox.home.network.SubscriberApi
import com.dalratro.fainbox.home.repository.NetworkNotBoundResource
import com.dalratro.fainbox.home.vo.HttpStatus
import com.dalratro.fainbox.home.vo.Receipt
import com.dalratro.fainbox.home.vo.Resource
import com.dalratro.fainbox.home.vo.api_param.Company

class FillCompanyReceiptInfoViewModel(val accountingService: SubscriberApi) : ViewModel() {

    fun saveCompany(data: Company): LiveData<Resource<com.dalratro.fainbox.home.vo.HttpStatus>> {
        return object : NetworkNotBoundResource<HttpStatus>() {
            /**
             * Left empty, so nothing is stored locally after the call.
             */
            override fun saveCallResult(item: HttpStatus) {
            }

            override fun createCall(): LiveData<ApiResponse<HttpStatus>> {
                // The receipt type travels as the enum name "COMPANY", and the Company fields are
                // flattened into a map by BeanUtils.objectToMap.
                return accountingService.submitReceipt(Receipt.ReceiptType.COMPANY.name,
                        com.dalratro.fainbox.home.util.BeanUtils.objectToMap(data))
            }
        }.asLiveData()
    }

}
