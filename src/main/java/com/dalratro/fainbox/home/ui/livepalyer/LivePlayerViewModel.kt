/*
 * Player-screen view model that gives the UI LiveData for channel lists, live and VOD stream URLs,
 * EPG data, product lists and details, and customer info. Channel lists, last-episode saving and
 * customer info go through the repositories. The other five requests each wrap one API call in an
 * anonymous NetworkBoundResource and return its result. A new resource is built on every call, so
 * each call returns its own LiveData.
 */
package com.dalratro.fainbox.home.ui.livepalyer

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.ViewModel

import com.dalratro.fainbox.home.AppExecutors
import com.dalratro.fainbox.home.network.ApiResponse
import com.dalratro.fainbox.home.network.LiveChannelApi
import com.dalratro.fainbox.home.network.ProductApi
import com.dalratro.fainbox.home.network.VodApi
import com.dalratro.fainbox.home.repository.AccountRepository
import com.dalratro.fainbox.home.repository.LiveChannelRepository
import com.dalratro.fainbox.home.repository.NetworkBoundResource
import com.dalratro.fainbox.home.vo.LastTimeEpisode
import com.dalratro.fainbox.home.vo.LiveChannelList
import com.dalratro.fainbox.home.vo.Resource
import com.dalratro.fainbox.home.vo.response.CustomerInfoResponse
import com.dalratro.fainbox.home.vo.response.EpgProductRandomListResponse
import com.dalratro.fainbox.home.vo.response.LiveEpgResponse
import com.dalratro.fainbox.home.vo.response.LiveVideoUrlResponse
import com.dalratro.fainbox.home.vo.response.ProductDetailResponse
import com.dalratro.fainbox.home.vo.response.VodVideoUrlResponse

class LivePlayerViewModel constructor(
    private var appExecutors: AppExecutors,
    private val liveChannelInfoRepository: LiveChannelRepository,
    private val liveChannelInfoService: LiveChannelApi,
    private val vodInfoService: VodApi,
    private val productService: ProductApi,
    private val userRepository: AccountRepository
) : ViewModel() {

    /**
     * Passes type to the repository unchanged; what the value means is decided there.
     */
    fun getLiveChannelList(type: String): LiveData<Resource<List<LiveChannelList>>> {
        return liveChannelInfoRepository.fetchLiveChannelList(type)
    }

    /**
     * Saves the last watched episode through the repository; nothing is returned, so the caller
     * gets no sign of completion.
     */
    fun saveLastTimeEpisode(lastTimeEpisodeVideoId: LastTimeEpisode) {
        liveChannelInfoRepository.saveLastTimeEpisode(lastTimeEpisodeVideoId)
    }

    fun getLiveVideoUrl(channelId: Int, streamId: Int): LiveData<Resource<LiveVideoUrlResponse>> {
        return object : NetworkBoundResource<LiveVideoUrlResponse>() {
            /**
             * saveCallResult is empty here and in the four similar methods below, so the response
             * only reaches the observer and this class stores nothing.
             */
            override fun saveCallResult(item: LiveVideoUrlResponse) {

            }

            override fun createCall(): LiveData<ApiResponse<LiveVideoUrlResponse>> {
                // channelId and streamId are captured by the anonymous object and read only when
                // the resource calls createCall.
                return liveChannelInfoService.getLiveVideoUrl(channelId, streamId)
            }
        }.result
    }

    fun getVodVideoUrl(vodId: Int, streamId: Int): LiveData<Resource<VodVideoUrlResponse>> {
        return object : NetworkBoundResource<VodVideoUrlResponse>() {
            override fun saveCallResult(item: VodVideoUrlResponse) {

            }

            override fun createCall(): LiveData<ApiResponse<VodVideoUrlResponse>> {
                return vodInfoService.getVodVideoUrl(vodId, streamId)
            }
        }.result
    }

    /**
     * startTime and endTime are passed on as strings without parsing, so their format must match
     * what the API accepts.
     */
    fun getLiveEpg(channelId: Int, startTime: String, endTime: String): LiveData<Resource<LiveEpgResponse>> {
        return object : NetworkBoundResource<LiveEpgResponse>() {
            override fun saveCallResult(item: LiveEpgResponse) {

            }

            override fun createCall(): LiveData<ApiResponse<LiveEpgResponse>> {
                // the EPG is requested for the given time range
                return liveChannelInfoService.getLiveEpg(channelId, startTime, endTime)
            }
        }.result
    }

    fun getEpgProductRandomList(channelId: Int): LiveData<Resource<EpgProductRandomListResponse>> {
        return object : NetworkBoundResource<EpgProductRandomListResponse>() {
            override fun saveCallResult(item: EpgProductRandomListResponse) {

            }

            override fun createCall(): LiveData<ApiResponse<EpgProductRandomListResponse>> {
                return productService.getEpgProductRandomList(channelId)
            }
        }.result
    }

    /**
     * Each call starts a new request; repeated calls with the same productId are not merged here.
     */
    fun getProductDetail(productId: Int): LiveData<Resource<ProductDetailResponse>> {
        return object : NetworkBoundResource<ProductDetailResponse>() {
            override fun saveCallResult(item: ProductDetailResponse) {

            }

            override fun createCall(): LiveData<ApiResponse<ProductDetailResponse>> {
                return productService.getProductDetail(productId)
            }
        }.result
    }

    /**
     * Unlike the methods above, this comes straight from the repository and does not build a
     * service call here.
     */
    fun getCustomerInfo(): LiveData<Resource<CustomerInfoResponse>> {
        return userRepository.getCustomerInfo()
    }
}
