/*
 * Holds the state behind the purchase history screen: the selected category, the current and total
 * page counts, and a per-category cache of loaded pages. selectCategory, nextPage and previousPage
 * change the category or page and then call refreshPageKey. A change in pageKey drives
 * historyResponse through switchMap, which either publishes a cached page or starts a network
 * load. The activity passes a successful load back through onHistoryLoaded, which stores the page
 * and publishes it in selectedResultData.
 */
package com.dalratro.fainbox.home.ui.member

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Transformations
import android.arch.lifecycle.ViewModel
import com.dalratro.fainbox.home.network.ApiResponse
import com.dalratro.fainbox.home.network.PurchaseApi
import com.dalratro.fainbox.home.repository.NetworkNotBoundResource
import com.dalratro.fainbox.home.util.EmptyLiveData
import com.dalratro.fainbox.home.util.Logger
import com.dalratro.fainbox.home.util.withValue
import com.dalratro.fainbox.home.vo.PurchaseHistory
import com.dalratro.fainbox.home.vo.PurchaseType
import com.dalratro.fainbox.home.vo.Resource
import com.dalratro.fainbox.home.vo.response.PurchaseHistoryResponse
import javax.inject.Inject

class PurchaseHistoryViewModel @Inject constructor(
        val purchaseService: PurchaseApi) : ViewModel() {

    /**
     * Keyed by category id. Each value's resultData list grows as pages of that category are
     * loaded, and historyResponse searches it by pageNo.
     */
    internal val historyCache = HashMap<Int, PurchaseHistory>()
    val selectedResultData = MutableLiveData<PurchaseHistory.ResultData>()
    /**
     * Starts at -1 so the first selectCategory call, for example with index 0, counts as a
     * category change and resets the page to 1.
     */
    internal var categoryId = -1
    /**
     * currentPage and totalPage start at 0 through withValue, which the !! reads below rely on.
     */
    val currentPage: MutableLiveData<Int> = MutableLiveData<Int>().withValue(0)
    val totalPage: MutableLiveData<Int> = MutableLiveData<Int>().withValue(0)
    private val pageKey = MutableLiveData<String>()
    val pageSize = 3
    val initialLoadSize = 8

    internal fun onHistoryLoaded(purchaseHistory: PurchaseHistory) {
        // The cache entry is created only from a non-empty first response. Later responses for the
        // same category append their page entries to the existing list.
        val history = historyCache[categoryId]
        if (history == null) {
            if (purchaseHistory.resultData != null && purchaseHistory.resultData.size > 0) {
                historyCache[categoryId] = purchaseHistory
            }
        } else {
            if (purchaseHistory.resultData != null) {
                history.resultData.addAll(purchaseHistory.resultData)
            }
        }

        if (purchaseHistory.resultData != null && purchaseHistory.resultData.size > 0) {
            // The first ResultData of the response is treated as the requested page and shown, and
            // totalPage is refreshed from the response.
            selectedResultData.value = purchaseHistory.resultData[0]
            totalPage.value = purchaseHistory.totalPage
        } else selectedResultData.value = null
    }

    // The key joins category and page, so a change of either triggers a reload
    fun refreshPageKey() {
        // For example, category 0 on page 1 gives "01". An equal key is not reassigned, so
        // switchMap does not fire twice for the same page.
        val key = categoryId.toString() + currentPage.value.toString()
        Logger.logVerbose(pageKey.value.toString() + " " + key)
        if (!pageKey.value.equals(key)) {
            pageKey.value = key
        }
    }

    internal val historyResponse: LiveData<Resource<PurchaseHistoryResponse>> = Transformations.switchMap(pageKey) { pKey ->
        val history = historyCache[categoryId]
        if (history != null) {
            totalPage.value = history.totalPage
            val data = history.resultData
            if (data != null && data.size > 0) {
                val selectedResultData = data.firstOrNull { it.pageNo == currentPage.value }
                if (selectedResultData != null) {
                    this.selectedResultData.value = selectedResultData
                    EmptyLiveData.create()
                } else {
                    loadPurchaseHistory(categoryId, currentPage.value!!, pageSize, initialLoadSize)
                }
            } else {
                EmptyLiveData.create()
            }
        } else {
            loadPurchaseHistory(categoryId, currentPage.value!!, pageSize, initialLoadSize)
        }
    }

    internal fun nextPage(): Boolean {
        // For example, page 2 of 3 becomes 3 and reloads. On page 3 of 3 it returns false and
        // nothing changes.
        if (currentPage.value!! < totalPage.value!!) {
            currentPage.value = currentPage.value!! + 1
            selectCategory(categoryId, true)
            return true
        } else return false
    }

    internal fun previousPage(): Boolean {
        // Page 1 is the floor; going below it returns false.
        if (currentPage.value!! > 1) {
            currentPage.value = currentPage.value!! - 1
            selectCategory(categoryId, true)
            return true
        } else return false
    }

    fun selectCategory(newCid: Int, isSwitchingPage: Boolean) {
        // Reselecting the same category is ignored unless a page switch is asked for. A new
        // category always restarts at page 1.
        if (categoryId == newCid && !isSwitchingPage) return
        if (categoryId != newCid)
            currentPage.value = 1
        categoryId = newCid
        refreshPageKey()
    }

    fun loadPurchaseHistory(categoryId: Int, currentPage: Int, pageSize: Int, initialLoadSize: Int): LiveData<Resource<PurchaseHistoryResponse>> {

        return object : NetworkNotBoundResource<PurchaseHistoryResponse>() {

            override fun createCall(): LiveData<ApiResponse<PurchaseHistoryResponse>> {
                Logger.logVerbose("geContent" + currentPage + " " + pageSize)
                // Category 2 loads points history, 0 loads PLAN purchases, and 1 and every other
                // id load PRODUCT purchases. The parameters shadow the fields, so the request uses
                // the values passed in at call time.
                return when (categoryId) {
                    2 -> {
                        purchaseService.getPointsHistory(currentPage, pageSize, initialLoadSize)
                    }
                    0, 1 -> {
                        val type = if (categoryId == 0) PurchaseType.PLAN else PurchaseType.PRODUCT
                        purchaseService.getPurchaseHistory(type, currentPage, pageSize, initialLoadSize)
                    }
                    else -> {
                        purchaseService.getPurchaseHistory(PurchaseType.PRODUCT, currentPage, pageSize, initialLoadSize)
                    }
                }
            }

            override fun saveCallResult(item: PurchaseHistoryResponse) {
            }
        }.asLiveData()
    }
}
