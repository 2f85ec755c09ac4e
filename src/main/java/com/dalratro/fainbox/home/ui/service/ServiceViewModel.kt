/*
 * Holds a service screen's dealer detail, categories and paged content, keeping every fetched page
 * per category in contentCache. loadCategory serves the current page from the cache or calls
 * requestPage, whose pageTrigger change makes contents fetch that page. storeContent files a
 * response under the category that was requested and publishes it to currentResult and
 * currentTotalPage only if that category is still current. goToNextPage and goToPreviousPage keep
 * currentPageIdx between 1 and currentTotalPage and reload through loadCategory.
 */
package com.dalratro.fainbox.home.ui.service

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Transformations
import android.arch.lifecycle.ViewModel
import com.dalratro.fainbox.home.repository.MainRepository
import com.dalratro.fainbox.home.util.Logger
import com.dalratro.fainbox.home.util.withValue
import com.dalratro.fainbox.home.vo.Resource
import com.dalratro.fainbox.home.vo.SvcContent
import com.dalratro.fainbox.home.vo.response.DealerDetailResponse
import com.dalratro.fainbox.home.vo.response.SvcCategoryResponse
import com.dalratro.fainbox.home.vo.response.SvcContentResponse

class ServiceViewModel(val dealerInfoRepository: MainRepository) : ViewModel() {

    val dealerDetail: LiveData<Resource<DealerDetailResponse>> = dealerInfoRepository.fetchDealerDetail(true)

    val categories: LiveData<Resource<SvcCategoryResponse>> = dealerInfoRepository.fetchSvcCategory()

    /**
     * Keyed by category id; each entry accumulates one ResultData block per fetched page.
     */
    val contentCache = HashMap<Int, SvcContent>()

    val currentResult = MutableLiveData<SvcContent.ResultData>()

    var currentCategoryId: Int = -1
    /**
     * Category of the latest request, so a response is filed correctly even after the user has
     * switched categories.
     */
    private var requestedCategoryId = -1

    val currentPageIdx = MutableLiveData<Int>().withValue(0)

    val currentTotalPage = MutableLiveData<Int>().withValue(0)

    /**
     * Set to category id and page joined as text, e.g. category 12 page 3 gives "123"; each
     * assignment re-runs the switchMap.
     */
    private val pageTrigger = MutableLiveData<String>()

    val contents: LiveData<Resource<SvcContentResponse>> = Transformations.switchMap(pageTrigger) {
        // Reads the current fields at trigger time rather than parsing the trigger string.
        dealerInfoRepository.fetchSvcContent(currentCategoryId, currentPageIdx.value!!, 1, 8)
    }

    /**
     * A first response with data creates the cache entry; later responses append their blocks. An
     * empty first response is not cached, so the next load requests it again.
     */
    fun storeContent(svcContent: SvcContent) {
        val item = contentCache[requestedCategoryId]
        Logger.logVerbose(currentCategoryId)
        if (item == null) {

            if (svcContent.resultData != null && svcContent.resultData.size > 0) {
                contentCache[requestedCategoryId] = svcContent
            }

        } else {

            // We add new page content to the existing list
            if (svcContent.resultData != null) {
                item.resultData.addAll(svcContent.resultData)
            }

        }

        // A late response for a category no longer selected is only cached.
        if (requestedCategoryId != currentCategoryId) return
        if (svcContent.resultData != null && svcContent.resultData.size > 0) {
            currentResult.value = svcContent.resultData[0]
            currentTotalPage.value = svcContent.totalPage
        } else {
            currentResult.value = null
        }
    }

    /**
     * Changing category resets to page 1; reloading the same category keeps the page set by the
     * paging methods.
     */
    fun loadCategory(categoryId: Int, refresh: Boolean) {

        // Switching category, start at the first page
        if (currentCategoryId != categoryId) {
            currentPageIdx.value = 1
        }

        currentCategoryId = categoryId

        // Check cache, we might not need to request again
        val item = contentCache[categoryId]
        if (item == null) {
            requestPage(categoryId, refresh)
        } else {

            currentTotalPage.value = item.totalPage

            if (item.resultData != null && item.resultData.size > 0) {

                // Filter only current page number
                val curPageContent = item.resultData.firstOrNull {
                    // E.g. with pages 1 and 2 cached and page 3 current, nothing matches and page
                    // 3 is requested.
                    it.pageNo == currentPageIdx.value
                }

                if (curPageContent != null) {

                    // Update the view data for current page
                    currentResult.value = curPageContent
                } else {
                    requestPage(categoryId, refresh)
                }
            }

        }
    }

    /**
     * E.g. page 2 of 3 moves to 3 and returns true; page 3 of 3 returns false and loads nothing.
     */
    fun goToNextPage(): Boolean {

        // Only if there's a next page
        return if (currentPageIdx.value!! < currentTotalPage.value!!) {
            currentPageIdx.value = currentPageIdx.value!! + 1
            loadCategory(currentCategoryId, true)
            true
        } else {
            false
        }

    }

    /**
     * Page 1 is the lower bound; at page 1 nothing is loaded and false is returned.
     */
    fun goToPreviousPage(): Boolean {

        Logger.logVerbose(currentPageIdx.toString() + currentTotalPage)

        // Only if there's a previous page
        return if (currentPageIdx.value!! > 1) {
            currentPageIdx.value = currentPageIdx.value!! - 1
            loadCategory(currentCategoryId, true)
            true
        } else {
            false
        }
    }

    /**
     * Uses currentCategoryId rather than its parameter; loadCategory sets currentCategoryId to
     * categoryId before calling, so they match there.
     */
    fun requestPage(categoryId: Int, refresh: Boolean) {
        requestedCategoryId = currentCategoryId
        pageTrigger.value = currentCategoryId.toString()+currentPageIdx.value.toString()
    }

}
