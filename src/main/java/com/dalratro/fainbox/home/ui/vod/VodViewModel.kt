/*
 * Pages through the items of one video or channel category, keeping loaded pages per category in
 * memory so that returning to a page needs no request. selectCategory sets the current category,
 * page and filter, then either publishes a cached page to currentVod or sets categoryKey, whose
 * change makes vodResult start a request for that page. The response comes back through
 * mergeCategory, which files it under requestedCategoryId and publishes it only if that category
 * is still current. nextPage and previousPage move currentPageIdx within 1 to currentTotalPage and
 * take the same path.
 */
package com.dalratro.fainbox.home.ui.vod

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Transformations
import android.arch.lifecycle.ViewModel
import com.dalratro.fainbox.home.AppExecutors
import com.dalratro.fainbox.home.db.LastTimeEpisodeDao
import com.dalratro.fainbox.home.network.ApiResponse
import com.dalratro.fainbox.home.network.LiveChannelApi
import com.dalratro.fainbox.home.network.VodApi
import com.dalratro.fainbox.home.repository.NetworkNotBoundResource
import com.dalratro.fainbox.home.util.Logger
import com.dalratro.fainbox.home.util.withValue
import com.dalratro.fainbox.home.vo.Resource
import com.dalratro.fainbox.home.vo.VODsByCategory
import com.dalratro.fainbox.home.vo.VideoType
import com.dalratro.fainbox.home.vo.response.VODsByCategoryResponse
import com.dalratro.fainbox.home.vo.response.VideoCategoriesListResponse

class VodViewModel(
        val vodInfoService: VodApi,
        val liveChannelInfoService: LiveChannelApi,
        val lastTimeEpisodeDao: LastTimeEpisodeDao
) : ViewModel() {

    var filterId = 0

    /**
     * Loaded pages by category id; each entry's resultData grows as mergeCategory appends pages,
     * and a page is found again by its pageNo.
     */
    private var categoryCache = HashMap<Int, VODsByCategory>()

    var currentVod = MutableLiveData<VODsByCategory.ResultData>()
        private set

    var currCategoryType = VideoType.VOD
        private set

    var currentCategoryId = -1
        private set

    /**
     * Category the latest request was made for, set in requestPage and read by mergeCategory.
     */
    private var requestedCategoryId = -1

    var currentPageIdx = MutableLiveData<Int>().withValue(0)
        private set

    var currentTotalPage = MutableLiveData<Int>().withValue(0)
        private set

    /**
     * Category id and page joined as text, so category 12 page 3 gives "123"; every assignment
     * re-runs the switchMap, even with an unchanged string.
     */
    private var categoryKey = MutableLiveData<String>()

    var columnCount = 3
        private set

    var pageSize = 8
        private set

    /**
     * Builds the request from currentCategoryId, currentPageIdx, columnCount, pageSize and
     * filterId as they stand when categoryKey changes, so those must be set before the key.
     */
    val vodResult: LiveData<Resource<VODsByCategoryResponse>> = Transformations.switchMap(categoryKey) {
        val data = createPagedSource(currentCategoryId, currentPageIdx.value!!, columnCount, pageSize, filterId).first
        filterId = createPagedSource(currentCategoryId, currentPageIdx.value!!, columnCount, pageSize, filterId).second
        data
    }

    fun loadCategories(type:String): LiveData<Resource<VideoCategoriesListResponse>> {
        return object : NetworkNotBoundResource<VideoCategoriesListResponse>() {
            override fun saveCallResult(item: VideoCategoriesListResponse) {
            }

            override fun createCall() = vodInfoService.getVideoCategories(type)
        }.asLiveData()
    }

    /**
     * loadCategoryPage goes through selectCategory, so a page already in the cache is shown
     * without a request.
     */
    fun nextPage() : Boolean{
       if(this.currentPageIdx.value!! < this.currentTotalPage.value!!){
           this.currentPageIdx.value= this.currentPageIdx.value!!+1
           loadCategoryPage(currentCategoryId,true,filterId, currCategoryType)
           return true
       }else{
           return  false
       }
    }

    fun previousPage() : Boolean{
        if(this.currentPageIdx.value!!>1){
            this.currentPageIdx.value= this.currentPageIdx.value!!-1
            loadCategoryPage(currentCategoryId,true,filterId,currCategoryType)
            return true
        }else{
            return  false
        }
    }

    fun selectCategory(categoryId: Int, refresh: Boolean, filter: Int,categoryType: String, force:Boolean = false) {
        // A new category starts at page 1; reselecting the same one keeps the current page.
        if(currentCategoryId != categoryId){
            currentPageIdx.value = 1
        }
        currCategoryType = categoryType
        currentCategoryId = categoryId
        filterId = filter

        // Forcing drops the cached pages and resets the page to 1, so the lookup below misses and
        // a fresh request is made.
        if(force){
            clearCategory(categoryId)
        }

        val categoryContents: VODsByCategory? = categoryCache[categoryId]

        if (categoryContents == null) {
            requestPage(categoryId, refresh)
        } else {
            currentTotalPage.value= categoryContents.totalPage
            val pageList = categoryContents.resultData
            // A cached entry with no pages returns without requesting anything.
            if (pageList == null || pageList.size <= 0) {
                return
            }

            val categoryData = pageList.firstOrNull { it.pageNo == currentPageIdx.value }

            // 如已有缓存，直接读取
            if (categoryData != null) {
                currentVod.value = categoryData
                return
            }

            requestPage(categoryId, refresh)
        }
    }

    fun clearCategory(categoryId: Int) {

        var category: VODsByCategory? = categoryCache[categoryId]

        categoryCache.remove(categoryId)
        currentPageIdx.value = 1
    }

    fun loadCategoryPage(categoryId: Int, refresh: Boolean, filter: Int,categoryType: String) {
        selectCategory(categoryId, refresh, filter,categoryType, false)
    }

    /**
     * Results are filed under the id the request used, and shown only if it is still the current
     * category. The first non-empty response creates the entry, and later ones append their pages
     * to it.
     */
    fun mergeCategory(VODsByCategory: VODsByCategory) {
        var oldValue = categoryCache[requestedCategoryId]

        Logger.logVerbose(currentCategoryId)

        if (oldValue == null) {
            if (VODsByCategory.resultData != null && VODsByCategory.resultData.size > 0) {
                categoryCache[requestedCategoryId] = VODsByCategory
            }
        } else if (VODsByCategory.resultData != null) {
            oldValue!!.resultData.addAll(VODsByCategory.resultData)
        }
        if (requestedCategoryId != currentCategoryId) return
        if (VODsByCategory.resultData != null && VODsByCategory.resultData.size > 0) {
            currentVod.value = VODsByCategory.resultData[0]
            currentTotalPage.value= VODsByCategory.totalPage
        } else {
            currentVod.value = null
        }
    }

    /**
     * Reads currentCategoryId and currentPageIdx, which selectCategory has already set; its own
     * parameters are not used.
     */
    fun requestPage(categoryId: Int, refresh: Boolean) {
        requestedCategoryId = currentCategoryId
        categoryKey.value =  ""+ currentCategoryId + ""+ currentPageIdx.value.toString()
    }


    fun createPagedSource(categoryId: Int, offset: Int, columnCount: Int, pageCount: Int, filter: Int): Pair<LiveData<Resource<VODsByCategoryResponse>>, Int> {
        return Pair(
                object : NetworkNotBoundResource<VODsByCategoryResponse>() {
                    override fun saveCallResult(item: VODsByCategoryResponse) {
                    }

                    override fun createCall(): LiveData<ApiResponse<VODsByCategoryResponse>> {
                        // currCategoryType is read when createCall runs and chooses the VOD or the
                        // live channel endpoint; both take the same paging arguments.
                        if(currCategoryType == VideoType.VOD){
                            return vodInfoService.getVodsByCategory(categoryId,offset,columnCount,pageCount)
                        }else{
                            return liveChannelInfoService.getChannelsByCategory(categoryId,offset,columnCount,pageCount)
                        }
                    }
                }.asLiveData(), filter)
    }

    /**
     * Used by the next request built in vodResult; pages already cached keep the size they were
     * loaded with.
     */
    fun setPageSize(count: Int) {
        pageSize = count
    }

    fun clearCache() {
        // Runs lastTimeEpisodeDao.clearLastTimeEpisodes on the disk executor instead of the
        // calling thread; the in-memory category cache is left as it is.
        AppExecutors.instance.diskExecutor.execute(Runnable {
            lastTimeEpisodeDao.clearLastTimeEpisodes()
        })
    }
}
