/*
 * Turns one search keyword into two result streams, YouTube results and the app's own video search
 * results. search normalizes the input and writes it to searchKeyword, and both switchMap streams
 * react to each new value by starting a network load, or by emitting an empty source when the
 * keyword is blank. A repeated keyword is dropped before it reaches searchKeyword, so an unchanged
 * query starts no new requests.
 */
package com.dalratro.fainbox.home.ui.search

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Transformations
import android.arch.lifecycle.ViewModel
import com.dalratro.fainbox.home.network.ApiResponse
import com.dalratro.fainbox.home.network.VideoSearchApi
import com.dalratro.fainbox.home.network.YoutubeApi
import com.dalratro.fainbox.home.repository.NetworkBoundResource
import com.dalratro.fainbox.home.util.EmptyLiveData
import com.dalratro.fainbox.home.vo.Resource
import com.dalratro.fainbox.home.vo.response.VideoSearchResponse
import com.dalratro.fainbox.home.vo.youtube.SearchListResponse
import java.util.Locale

class SearchViewModel(
        val youtubeService: YoutubeApi, val videoSearchService: VideoSearchApi) : ViewModel() {

    // the search query the user has entered.
    private val searchKeyword = MutableLiveData<String>()

    // Leveraging MediatorLiveData, the ViewModel will observe changes in searchKeyword and perform
    // some action, in this case it will perform a web service call to retrieve new data and return
    // that data in a LiveData object.
    val youtubeResults: LiveData<Resource<SearchListResponse>> = Transformations
            .switchMap(searchKeyword) { keyword ->
                if (keyword.isNullOrBlank()) {
                    // A blank keyword yields an empty source, so no request is made.
                    EmptyLiveData.create()
                } else {
                    object : NetworkBoundResource<SearchListResponse>() {
                        /**
                         * Nothing is persisted, so the results only exist in the returned
                         * LiveData.
                         */
                        override fun saveCallResult(item: SearchListResponse) {

                        }
                        override fun createCall(): LiveData<ApiResponse<SearchListResponse>> {
                            // Asks the YouTube service for 10 results per call.
                            return youtubeService.searchYoutube(keyword, 10, "")
                        }
                    }.result
                }
            }
    val videoSearchResults: LiveData<Resource<VideoSearchResponse>> = Transformations
            .switchMap(searchKeyword) { keyword ->
                if (keyword.isNullOrBlank()) {
                    EmptyLiveData.create()
                } else {
                    object : NetworkBoundResource<VideoSearchResponse>() {
                        override fun saveCallResult(item: VideoSearchResponse) {

                        }
                        override fun createCall(): LiveData<ApiResponse<VideoSearchResponse>> {
                            // Uses the "general" search type on the video search service.
                            return videoSearchService.searchVideos(keyword, "general")
                        }
                    }.result
                }
            }





    /**
     * Search based on a query string.
     */
    fun search(originalInput: String) {
        // Lowercases with the default locale and trims, e.g. "  Cats " becomes "cats".
        val input = originalInput.toLowerCase(Locale.getDefault()).trim()
        // Equal normalized input returns early, so " CATS" after "cats" does not restart either
        // stream.
        if (input == searchKeyword.value) {
            return
        }
        searchKeyword.value = input
    }

}
