/*
 * Fetches one announcement's content by id over the network and returns it as an observable
 * Resource. An anonymous NetworkNotBoundResource subclass supplies the request through createCall,
 * and asLiveData hands the caller the LiveData to observe.
 */
package com.dalratro.fainbox.home.ui.member

import android.arch.lifecycle.LiveData
import com.dalratro.fainbox.home.network.AnnounceApi
import com.dalratro.fainbox.home.network.ApiResponse
import com.dalratro.fainbox.home.repository.NetworkNotBoundResource
import com.dalratro.fainbox.home.vo.Resource
import com.dalratro.fainbox.home.vo.response.AnnounceCategoryItemContentResponse
import javax.inject.Inject

class AnnounceCategoryContentRepository @Inject constructor(
        val announceService: AnnounceApi) {

    fun loadAnnounceContent(contentId: Int): LiveData<Resource<AnnounceCategoryItemContentResponse>> {

        return object : NetworkNotBoundResource<AnnounceCategoryItemContentResponse>() {
            override fun createCall(): LiveData<ApiResponse<AnnounceCategoryItemContentResponse>> {
                // The contentId captured from the enclosing call is the only input, so each call
                // to loadAnnounceContent builds a separate request.
                return announceService.getAnnounceContent(contentId)
            }

            override fun saveCallResult(item: AnnounceCategoryItemContentResponse) {
            }
        }.asLiveData()
    }
}
