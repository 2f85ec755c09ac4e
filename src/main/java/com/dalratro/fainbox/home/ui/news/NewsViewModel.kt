/*
 * Holds the state of a news screen: a list of video categories with a selected index, the news
 * list of that category with a current index, and an in-memory cache of news lists per category
 * id. Network calls go through NetworkBoundResource and return LiveData the caller observes. The
 * caller then hands results back through videoCategories and cacheNewsList. Category navigation
 * wraps around once there are at least visibleCategoryCount categories and stops at the ends below
 * that. News navigation always stops at the ends.
 */
package com.dalratro.fainbox.home.ui.news

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.ViewModel
import com.dalratro.fainbox.home.network.ApiResponse
import com.dalratro.fainbox.home.network.VodApi
import com.dalratro.fainbox.home.repository.NetworkBoundResource
import com.dalratro.fainbox.home.util.Logger
import com.dalratro.fainbox.home.vo.NewsByCategory
import com.dalratro.fainbox.home.vo.Resource
import com.dalratro.fainbox.home.vo.VideoCategoriesList
import com.dalratro.fainbox.home.vo.response.NewsByCategoryResponse
import com.dalratro.fainbox.home.vo.response.VideoCategoriesListResponse
import com.dalratro.fainbox.home.vo.response.VodVideoUrlResponse

class NewsViewModel
internal constructor(
    val vodInfoService: VodApi
) : ViewModel() {

    // Keyed by categoryId, not by position in videoCategories.
    private val newsCache: HashMap<Int, ArrayList<NewsByCategory>> = HashMap()

    // Below this count, category navigation and getCategoryName stop at the ends instead of
    // wrapping.
    private val visibleCategoryCount = 5 // 可見的category欄位個數

    // Must be non-empty before cacheNewsList or getCachedNewsForSelectedCategory run, since both
    // index it with selectedCategoryIndex and would throw on an empty list.
    var videoCategories: ArrayList<VideoCategoriesList> = ArrayList()

    var selectedCategoryIndex: Int = 0
        private set

    var newsList: ArrayList<NewsByCategory> = ArrayList()
        set(value) {
            // 當重新設定最新消息列表時，重設當前顯示的最新消息為第一則，索引改為 0
            currentNewsIndex = 0
            field = value
        }

    // The setter adds no range check; nextNews and previousNews keep the value within the list.
    var currentNewsIndex = 0
        set(value) {
            field = value
        }

    // Only the first non-empty list of a category is cached, and later lists for it replace
    // newsList but not the cache. An empty list is never cached, so that category stays uncached.
    // Assigning newsList also resets currentNewsIndex to 0.
    fun cacheNewsList(newsByCategory: ArrayList<NewsByCategory>) {
        if (newsCache[videoCategories[selectedCategoryIndex].categoryId] == null
            && newsByCategory.size > 0) {
            newsCache[videoCategories[selectedCategoryIndex].categoryId] = newsByCategory
        }
        newsList = newsByCategory
    }

    fun getCachedNewsForSelectedCategory(): ArrayList<NewsByCategory>? {
        return newsCache[videoCategories[selectedCategoryIndex].categoryId]
    }

    fun fetchVideoCategories(): LiveData<Resource<VideoCategoriesListResponse>> {
        return object : NetworkBoundResource<VideoCategoriesListResponse>() {
            override fun saveCallResult(item: VideoCategoriesListResponse) {
            }

            override fun createCall(): LiveData<ApiResponse<VideoCategoriesListResponse>> {
                return vodInfoService.getVideoCategories("news")
            }

        }.result
    }

    fun fetchNewsByCategory(
        categoryId: Int,
        newsId: Int
    ): LiveData<Resource<NewsByCategoryResponse>> {
        return object : NetworkBoundResource<NewsByCategoryResponse>() {
            override fun saveCallResult(item: NewsByCategoryResponse) {
            }

            override fun createCall(): LiveData<ApiResponse<NewsByCategoryResponse>> {
                return vodInfoService.getNewsByCategory(categoryId, newsId, 1, 8)
            }

        }.result
    }

    fun fetchVodVideoUrl(categoryId: Int, newsId: Int): LiveData<Resource<VodVideoUrlResponse>> {
        return object : NetworkBoundResource<VodVideoUrlResponse>() {
            override fun saveCallResult(item: VodVideoUrlResponse) {
            }

            override fun createCall(): LiveData<ApiResponse<VodVideoUrlResponse>> {
                return vodInfoService.getVodVideoUrl(categoryId, newsId)
            }

        }.result
    }

    /**
     * @param index 當前選中的 Category 項目
     *
     * @return 當前選中的 Category 名稱；若無法取得 Category，會回傳 null
     */
    fun getCategoryName(index: Int): String? {
        // Folds an index that is one lap out of range back into the list when wrapping is allowed.
        // Example: with 6 categories, 6 gives the name at 0 and -1 gives the one at 5. With 3
        // categories, 3 or -1 gives null. Only one lap is folded, so the index must lie in [-size,
        // 2*size).
        if (videoCategories.size > 0) {
            if (videoCategories.size < visibleCategoryCount && (index < 0 || index >= videoCategories.size)) {
                return null
            } else if (index >= videoCategories.size) {
                return videoCategories[index - videoCategories.size].categoryName
            } else if (index < 0) {
                return videoCategories[index + videoCategories.size].categoryName
            } else {
                return videoCategories[index].categoryName
            }
        } else {
            return null
        }
    }

    // Returns null rather than throwing for any index outside the list.
    fun getNewsAt(index: Int): NewsByCategory? {
        if (index >= 0 && index < newsList.size) {
            return newsList[index]
        } else {
            return null
        }
    }

    // Returns false only when there are fewer than five categories and the last one is already
    // selected. Otherwise it advances, wrapping to 0: with 6 categories, 5 becomes 0. With no
    // categories it changes nothing and still returns true.
    fun nextCategory(): Boolean {
        if (videoCategories.size > 0) {
            if (videoCategories.size < visibleCategoryCount && selectedCategoryIndex >= videoCategories.size - 1) {
                return false
            } else {
                selectedCategoryIndex++
                if (selectedCategoryIndex >= videoCategories.size) {
                    selectedCategoryIndex = 0
                }

                Logger.logVerbose(selectedCategoryIndex)
            }
        }
        return true
    }

    // Mirror of nextCategory. With 6 categories, 0 wraps to 5. Below five categories it returns
    // false at index 0. An empty list returns true unchanged.
    fun previousCategory(): Boolean {
        if (videoCategories.size > 0) {
            if (videoCategories.size < visibleCategoryCount && selectedCategoryIndex <= 0) {
                return false
            } else {
                selectedCategoryIndex--
                if (selectedCategoryIndex < 0) {
                    selectedCategoryIndex = videoCategories.size - 1
                }
            }
        }
        return true
    }

    // Returns false when already at the first news item. An empty list leaves the index alone and
    // returns true.
    fun previousNews(): Boolean {
        if (newsList.size > 0) {
            if (currentNewsIndex <= 0) {
                return false
            } else {
                currentNewsIndex--
            }
        }
        return true
    }

    // Returns false at the last news item, so navigation never wraps. With an empty list it
    // returns true without moving.
    fun nextNews(): Boolean {
        if (newsList.size > 0) {
            if (currentNewsIndex >= newsList.size - 1) {
                return false
            } else {
                currentNewsIndex++
            }
        }
        return true
    }

}
