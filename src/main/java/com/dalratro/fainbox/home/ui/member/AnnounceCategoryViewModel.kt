/*
 * Loads announcement categories and per-category items through NetworkBoundResource and keeps item
 * lists cached in memory by category id. selectCategory either republishes a cached list to items
 * or writes the id to menuId, which switchMap turns into a fresh item request exposed by
 * getCategoryItemsResource. updateItems files a loaded list under the id last written to menuId
 * and publishes it only while that id is still selected, so a late response for an abandoned
 * category is cached but not shown.
 */
package com.dalratro.fainbox.home.ui.member

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Transformations
import com.dalratro.fainbox.home.network.AnnounceApi
import com.dalratro.fainbox.home.network.ApiResponse
import com.dalratro.fainbox.home.repository.NetworkBoundResource
import com.dalratro.fainbox.home.vo.AnnounceCategoryItem
import com.dalratro.fainbox.home.vo.Resource
import com.dalratro.fainbox.home.vo.response.AnnounceCategoryItemResponse
import com.dalratro.fainbox.home.vo.response.AnnounceCategoryResponse

class AnnounceCategoryViewModel(
    val announceService: AnnounceApi
) {
    val items: MutableLiveData<ArrayList<AnnounceCategoryItem>> = MutableLiveData()
    /**
     * Built with switchMap, so each new menuId value replaces the previous request and observers
     * only see the resource of the latest one.
     */
    private val categoryItemsResource: LiveData<Resource<AnnounceCategoryItemResponse>>
    /**
     * Never cleared here, so a category loaded once is served from memory on every later
     * selection.
     */
    private val itemsByCategory: HashMap<Int, ArrayList<AnnounceCategoryItem>> = HashMap()
    var selectedCategoryId = 0
        private set
    private val menuId = MutableLiveData<Int>()

    init {
        categoryItemsResource = Transformations.switchMap(menuId) {
            object : NetworkBoundResource<AnnounceCategoryItemResponse>() {
                override fun saveCallResult(item: AnnounceCategoryItemResponse) {

                }

                override fun createCall(): LiveData<ApiResponse<AnnounceCategoryItemResponse>> {
                    // Reads selectedCategoryId at call time rather than the emitted menuId value;
                    // selectCategory assigns selectedCategoryId first, so both hold the same id
                    // when a fetch starts.
                    return announceService.getCategoryItems(selectedCategoryId)
                }
            }.result
        }
    }

    fun fetchCategories(): LiveData<Resource<AnnounceCategoryResponse>> {
        return object : NetworkBoundResource<AnnounceCategoryResponse>() {
            override fun saveCallResult(item: AnnounceCategoryResponse) {
            }

            override fun createCall(): LiveData<ApiResponse<AnnounceCategoryResponse>> {
                return announceService.getCategories()
            }

        }.result
    }

    fun getCategoryItemsResource() = categoryItemsResource
    fun updateItems(items: ArrayList<AnnounceCategoryItem>) {
        // Items are keyed by the category that was requested, and only shown if it is still selected.
        val requestedId = menuId.value ?: selectedCategoryId
        itemsByCategory[requestedId] = items
        if (requestedId == selectedCategoryId) {
            this.items.value = items
        }
    }

    // Uses the cached items of the category if present, otherwise triggers a fetch
    fun selectCategory(categoryId: Int) {
        selectedCategoryId = categoryId
        // Only a never-loaded category (null) triggers a request; a cached empty list is shown as
        // is.
        if (itemsByCategory[categoryId] == null) {
            menuId.value = categoryId
        } else {
            items.value = itemsByCategory[categoryId]
        }
    }
}
