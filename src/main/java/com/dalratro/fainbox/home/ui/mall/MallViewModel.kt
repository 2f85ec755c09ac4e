/*
 * Keeps paged mall content per category, tracks the selected category and page, and loads missing
 * pages from MallRepository. selectCategory serves a cached page when it has one; otherwise
 * requestContent records the requested category and changes queryKey, and the switchMap turns that
 * change into a fetch. onMallContentLoaded takes each loaded MallContent, merges it into the cache
 * and publishes it only if its category is still selected. currentCategory and currentPageIdx must
 * be set before queryKey changes, because the fetch reads them at that moment.
 */
package com.dalratro.fainbox.home.ui.mall

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Transformations
import android.arch.lifecycle.ViewModel
import com.dalratro.fainbox.home.repository.AccountRepository
import com.dalratro.fainbox.home.repository.MallRepository
import com.dalratro.fainbox.home.util.Logger
import com.dalratro.fainbox.home.util.withValue
import com.dalratro.fainbox.home.vo.MallContent
import com.dalratro.fainbox.home.vo.Resource
import com.dalratro.fainbox.home.vo.response.CustomerInfoResponse
import com.dalratro.fainbox.home.vo.response.MallCategoryResponse
import com.dalratro.fainbox.home.vo.response.MallContentResponse

class MallViewModel(val mallInfoRepository: MallRepository, private val userRepository: AccountRepository) : ViewModel() {

    /**
     * Keyed by category id; the first non-empty response is stored and later responses append
     * their resultData to it, so one entry gathers pages.
     */
    private val contentCache = HashMap<Int, MallContent>()
    /**
     * Holds the single page being shown, or null after an empty response for the selected
     * category.
     */
    val currentContent = MutableLiveData<MallContent.ResultData>()

    /**
     * -1 means nothing selected yet; only selectCategory changes it.
     */
    var currentCategory: Int = -1
        private set
    /**
     * Category that was current when the last request went out, compared with currentCategory to
     * detect stale responses.
     */
    private var requestedCategory = -1
    /**
     * Starts at 0 and becomes 1 on the first category selection; pages are 1-based, as
     * previousPage stops at 1.
     */
    val currentPageIdx = MutableLiveData<Int>().withValue(0)
    val currentTotalPage = MutableLiveData<Int>().withValue(0)

    private val queryKey = MutableLiveData<String>()
    /**
     * The fetch ignores the key's text and reads currentCategory and currentPageIdx when queryKey
     * changes.
     */
    val mallContentResponse = Transformations.switchMap(queryKey) { mallInfoRepository.fetchMallContent(currentCategory!!, currentPageIdx.value!!, 1, 10) }
    val mallCategories = mallInfoRepository.fetchMallCategory()

    /**
     * Example: page 2 of 3 moves to 3 and returns true; page 3 of 3 returns false. Same category,
     * so selectCategory keeps the new index.
     */
    fun nextPage(): Boolean {
        if (currentPageIdx.value!! < currentTotalPage.value!!) {
            currentPageIdx.value = currentPageIdx.value!! + 1
            selectCategory(currentCategory!!, true)
            return true
        }
        return false
    }

    fun previousPage(): Boolean {
        Logger.logVerbose(currentPageIdx.toString() + currentTotalPage)
        if (currentPageIdx.value!! > 1) {
            currentPageIdx.value = currentPageIdx.value!! - 1
            selectCategory(currentCategory!!, true)
            return true
        }
        return false
    }

    /**
     * An empty response for an uncached category is not cached, so selecting it again requests it
     * again.
     */
    fun onMallContentLoaded(mallContent: MallContent) {
        val content = contentCache[requestedCategory]
        Logger.logVerbose(currentCategory)
        if (content == null) {
            if (mallContent.resultData != null && mallContent.resultData.size > 0)
                contentCache[requestedCategory] = mallContent
        } else {
            mallContent.resultData?.let { content.resultData.addAll(it) }
        }
        // A late response for a category no longer selected is only cached.
        if (requestedCategory != currentCategory) return

        // Publishes the first item of this response, not of the merged cache entry.
        if (mallContent.resultData != null && mallContent.resultData.size > 0) {
            currentContent.value = mallContent.resultData[0]
            currentTotalPage.value = mallContent.totalPage
        } else
            currentContent.value = null
    }

    /**
     * Switching category resets to page 1. Example: category 5 caches pages 1 and 2; asking for
     * page 3 finds no pageNo match and requests it. A cached entry with empty resultData returns
     * without publishing or requesting.
     */
    fun selectCategory(categoryId: Int, fromClick: Boolean) {
        if (currentCategory != categoryId) {
            currentPageIdx.value = 1
        }
        currentCategory = categoryId
        val content = contentCache[categoryId]
        if (content == null) {
            requestContent(categoryId, fromClick)
            return
        } else {
            currentTotalPage.value = content.totalPage
            if (content.resultData.isNullOrEmpty()) {
                return
            } else {
                val pageData = content.resultData!!.firstOrNull { it.pageNo == currentPageIdx.value }
                if (pageData != null) {
                    currentContent.value = pageData
                } else {
                    requestContent(categoryId, fromClick)
                }
            }
        }
    }

    /**
     * Uses currentCategory, which selectCategory has just set to categoryId.
     */
    fun requestContent(categoryId: Int, fromClick: Boolean) {
        requestedCategory = currentCategory
        queryKey.value = "$currentCategory$currentPageIdx"
    }

    fun getCustomerInfo(): LiveData<Resource<CustomerInfoResponse>> {
        return userRepository.customerInfo
    }
}
