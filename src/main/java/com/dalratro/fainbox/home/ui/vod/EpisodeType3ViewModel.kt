/*
 * Splits one list of videos into pages of eight on the client and exposes the current slice, page
 * number and page count as LiveData; it also fetches a video's details without storing them.
 * setVideos takes the full list, updatePage publishes the slice for currentPage, and nextPage and
 * previousPage move within 1 to currentTotalPage and republish.
 */
package com.dalratro.fainbox.home.ui.vod

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel
import com.dalratro.fainbox.home.network.VodApi
import com.dalratro.fainbox.home.repository.NetworkNotBoundResource
import com.dalratro.fainbox.home.util.Logger
import com.dalratro.fainbox.home.util.withValue
import com.dalratro.fainbox.home.vo.Resource
import com.dalratro.fainbox.home.vo.VodDetail
import com.dalratro.fainbox.home.vo.response.VodDetailResponse

class EpisodeType3ViewModel(
        private val vodInfoService: VodApi
) : ViewModel(){
    /**
     * Full unpaged list from setVideos; updatePage only reads slices of it and never changes it.
     */
    private var data : MutableLiveData<ArrayList<VodDetail.Videos>> = MutableLiveData();

    var pagedVideos : MutableLiveData<ArrayList<VodDetail.Videos>> = MutableLiveData()
        private set

    var currentPage = MutableLiveData<Int>().withValue(0)
        private set

    var currentTotalPage = MutableLiveData<Int>().withValue(0)
        private set

    fun loadVodDetail(vodId: Int): LiveData<Resource<VodDetailResponse>> {
        return object : NetworkNotBoundResource<VodDetailResponse>() {
            override fun saveCallResult(item: VodDetailResponse) {
            }

            override fun createCall() = vodInfoService.getVodDetail(vodId)
        }.asLiveData()
    }

    /**
     * Returns false and changes nothing once the last page is reached.
     */
    fun nextPage() : Boolean{
        if(this.currentPage.value!! < this.currentTotalPage.value!!){
            this.currentPage.value= this.currentPage.value!!+1
            updatePage()
            return true
        }else{
            return  false
        }
    }

    /**
     * Stops at page 1, the lowest page number.
     */
    fun previousPage() : Boolean{
        Logger.logVerbose(currentPage.toString() + currentTotalPage)
        if(this.currentPage.value!!> 1){
            this.currentPage.value= this.currentPage.value!!-1
            updatePage()
            return true
        }else{
            return  false
        }
    }

    /**
     * Only stores the list and page numbers; pagedVideos changes only when updatePage runs. For
     * example, 20 videos give ceil(20 / 8) = 3 pages, and an empty list gives 0.
     */
    fun setVideos(list:ArrayList<VodDetail.Videos>,page:Int){
        this.data.value = list
        currentPage.value = page
        // 8 videos per page
        currentTotalPage.value = Math.ceil(this.data.value!!.size.toDouble() / 8).toInt()

    }

    fun updatePage(){
        if(data != null){
            Logger.logVerbose(data.value!!.size.toDouble())
            // Pages count from 1: page 3 of 20 videos gives startIdx 16 and endIdx 24, clamped to
            // 20, so four videos, copied into a new ArrayList rather than kept as a view.
            val startIdx = (this.currentPage.value!!-1)*8
            var endIdx = (this.currentPage.value!!)*8
            if(this.data.value!!.size< endIdx ){
                endIdx = this.data.value!!.size
            }
            this.pagedVideos.value = this.data.value!!.subList(startIdx,endIdx).toCollection(ArrayList())
        }else{
            this.currentPage.value = 0
            this.currentTotalPage.value = 0
            this.pagedVideos.value = ArrayList()
        }

    }



}
