/*
 * Fetches one page of service content for an id from MainRepository with fixed trailing arguments
 * 1 and 8, the same 8 the activity divides by to turn item counts into page numbers.
 */
package com.dalratro.fainbox.home.ui.service

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.ViewModel
import com.dalratro.fainbox.home.repository.MainRepository
import com.dalratro.fainbox.home.util.Logger
import com.dalratro.fainbox.home.vo.Resource
import com.dalratro.fainbox.home.vo.response.SvcContentResponse

class ServiceDetailContentViewModel(private val dealerInfoRepository: MainRepository) : ViewModel() {

    fun fetchContent(id: Int, pageIndex: Int): LiveData<Resource<SvcContentResponse>> {
        Logger.logVerbose("$id $pageIndex")
        return dealerInfoRepository.fetchSvcContent(id, pageIndex, 1, 8)
    }
}
