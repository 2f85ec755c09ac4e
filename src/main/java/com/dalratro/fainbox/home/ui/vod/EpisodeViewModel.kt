/*
 * Starts network requests for a video's details and for its recommendations, each returned as
 * LiveData of a Resource for the caller to observe; saveCallResult is empty, so nothing is stored
 * locally.
 */
package com.dalratro.fainbox.home.ui.vod

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.ViewModel
import com.dalratro.fainbox.home.network.VodApi
import com.dalratro.fainbox.home.repository.NetworkNotBoundResource
import com.dalratro.fainbox.home.vo.Resource
import com.dalratro.fainbox.home.vo.response.VodDetailResponse
import com.dalratro.fainbox.home.vo.response.VodRecommendListResponse

class EpisodeViewModel(
    private val vodInfoService: VodApi
) : ViewModel(){

    fun loadRecommendList(mode : Int,vodId:Int,keyword :String): LiveData<Resource<VodRecommendListResponse>> {
        return object : NetworkNotBoundResource<VodRecommendListResponse>() {
            override fun saveCallResult(item: VodRecommendListResponse) {
            }

            /**
             * Mode -1 asks for recommendations by keyword; any other mode uses only vodId and
             * ignores keyword.
             */
            override fun createCall() = if(mode == -1) {
                vodInfoService.getVodKeywordRecommendations(vodId,keyword)
            }else {
                vodInfoService.getVodRecommendations(vodId)
            }
        }.asLiveData()
    }
    fun loadVodDetail(vodId: Int): LiveData<Resource<VodDetailResponse>> {
        return object : NetworkNotBoundResource<VodDetailResponse>() {
            override fun saveCallResult(item: VodDetailResponse) {
            }

            override fun createCall() = vodInfoService.getVodDetail(vodId)
        }.asLiveData()
    }


}
