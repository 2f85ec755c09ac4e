/*
 * Turns a recipient update into an observable network result: updateRecipient builds a
 * NetworkNotBoundResource whose call sends the recipient's id and a map of its fields to the
 * subscriber API. It stores nothing from the reply and returns the resource's LiveData.
 */
package com.dalratro.fainbox.home.ui.accounting

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.ViewModel
import com.dalratro.fainbox.home.network.SubscriberApi
import com.dalratro.fainbox.home.repository.AccountRepository
import com.dalratro.fainbox.home.repository.NetworkNotBoundResource
import com.dalratro.fainbox.home.util.BeanUtils
import com.dalratro.fainbox.home.vo.HttpStatus
import com.dalratro.fainbox.home.vo.Recipient
import com.dalratro.fainbox.home.vo.Resource

class FillRecipientInfoViewModel(
    val accountingService: SubscriberApi,
    private val userRepository: AccountRepository
) : ViewModel() {

    fun updateRecipient(recipient: Recipient): LiveData<Resource<HttpStatus>> =
        object : NetworkNotBoundResource<HttpStatus>() {
            override fun createCall() = accountingService.updateRecipients(recipient.id, BeanUtils.objectToMap(recipient))
            override fun saveCallResult(item: HttpStatus) {
            }
        }.asLiveData()
}
