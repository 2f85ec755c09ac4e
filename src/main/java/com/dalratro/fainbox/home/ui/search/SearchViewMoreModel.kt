/*
 * Wraps three paged search requests in LiveData of Resource for a screen that shows more results.
 * The two YouTube calls share the mutable nextToken field, so the caller must store each
 * response's page token with setNextToken before asking for the next page. The typed search pages
 * by an explicit start index instead. Each request goes through a NetworkNotBoundResource whose
 * save step does nothing, so results are never stored locally.
 */
package com.dalratro.fainbox.home.ui.search

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.ViewModel
import com.dalratro.fainbox.home.network.ApiResponse
import com.dalratro.fainbox.home.network.VideoSearchApi
import com.dalratro.fainbox.home.network.YoutubeApi
import com.dalratro.fainbox.home.repository.NetworkNotBoundResource
import com.dalratro.fainbox.home.util.EmptyLiveData
import com.dalratro.fainbox.home.util.Logger
import com.dalratro.fainbox.home.vo.Resource
import com.dalratro.fainbox.home.vo.response.VideoSearchByTypeResponse
import com.dalratro.fainbox.home.vo.youtube.SearchListResponse
import com.dalratro.fainbox.home.vo.youtube.VideoListResponse
import javax.inject.Inject

class SearchViewMoreModel @Inject constructor(
    val youtubeService: YoutubeApi,
    val videoSearchService: VideoSearchApi): ViewModel() {

    /**
     * Page size sent with every one of the three requests.
     */
    private val maxResults = 40
    /**
     * Starts as empty rather than null so that the first playlist load is not skipped; null means
     * there are no more pages.
     */
    private var nextToken: String? = ""

    /**
     * Passing null makes loadPlaylistItems return an empty result instead of issuing a request.
     */
    fun setNextToken(token: String?) {
        nextToken = token
    }

    /**
     * Searches YouTube for the keyword, continuing from the current page token.
     */
    fun searchVideos(keyword:String)
            : LiveData<Resource<SearchListResponse>> {
        return object : NetworkNotBoundResource<SearchListResponse>() {
            override fun saveCallResult(item: SearchListResponse) {
            }
            /**
             * nextToken is read when createCall runs, not when searchVideos is called, so a
             * setNextToken made before then changes which page is fetched.
             */
            override fun createCall() = youtubeService.searchYoutube(keyword, maxResults, nextToken)
        }.asLiveData()
    }

    /**
     * Searches videos of the given type, starting at the given index.
     */
    fun searchVideosByType(keyword:String, videoType:String, startIndex:Int)
            : LiveData<Resource<VideoSearchByTypeResponse>> {
        return object : NetworkNotBoundResource<VideoSearchByTypeResponse>() {
            override fun saveCallResult(item: VideoSearchByTypeResponse) {
            }
            override fun createCall(): LiveData<ApiResponse<VideoSearchByTypeResponse>> {
                Logger.logVerbose(keyword)
                return videoSearchService.searchVideosByType(videoType, keyword, "general", startIndex, 1,
                    maxResults
                )
            }
        }.asLiveData()
    }

    /**
     * Loads the items of a playlist, continuing from the current page token.
     */
    fun loadPlaylistItems(originalInput:String)
            : LiveData<Resource<VideoListResponse>> {
        // A null token yields an empty LiveData with no network call.
        if (nextToken==null) {
            return EmptyLiveData.create()
        }
        return object : NetworkNotBoundResource<VideoListResponse>() {
            override fun saveCallResult(item: VideoListResponse) {
            }
            override fun createCall(): LiveData<ApiResponse<VideoListResponse>> {
                Logger.logVerbose(nextToken)
                return youtubeService.listPlaylistItems(originalInput, maxResults,nextToken)
            }
        }.asLiveData()
    }
}
