/*
 * Loads channel lists of one type through a ResourceFetcher and records the last watched episode.
 * fetchLiveChannelList supplies three hooks: createCall asks LiveChannelApi for the type,
 * saveCallResult replaces the stored lists, and loadFromDb shows only rows of that type.
 * saveLastTimeEpisode writes on diskExecutor, so it returns before the row is stored.
 */
package com.dalratro.fainbox.home.repository

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Transformations
import com.dalratro.fainbox.home.AppExecutors
import com.dalratro.fainbox.home.db.LastTimeEpisodeDao
import com.dalratro.fainbox.home.db.LiveChannelListDao
import com.dalratro.fainbox.home.network.ApiResponse
import com.dalratro.fainbox.home.network.LiveChannelApi
import com.dalratro.fainbox.home.vo.LastTimeEpisode
import com.dalratro.fainbox.home.vo.LiveChannelList
import com.dalratro.fainbox.home.vo.Resource
import com.dalratro.fainbox.home.vo.response.LiveChannelListResponse

class LiveChannelRepository constructor(private val liveChannelDetailDao: LiveChannelListDao,
                                        private val liveChannelInfoService: LiveChannelApi,
                                        private val lastTimeEpisodeDao: LastTimeEpisodeDao,
                                        private val appExecutors: AppExecutors
) {
    fun fetchLiveChannelList(type: String): LiveData<Resource<List<LiveChannelList>>> {
        return object : ResourceFetcher<List<LiveChannelList>, LiveChannelListResponse>() {
            override fun saveCallResult(item: LiveChannelListResponse) {
                // This DAO call takes no type, so it is not limited to the requested type before
                // the new rows are saved.
                liveChannelDetailDao.deleteAllChannelLists()

                val countList = item.data.size
                for (i in 0 until countList) {
                    // The position becomes orderId, so the third entry gets 2 and server order can
                    // be rebuilt; the response objects are changed in place before saving.
                    item.data[i].orderId = i
                    item.data[i].type = type
                }

                liveChannelDetailDao.saveChannelLists(item.data)
            }

            override fun loadFromDb(): LiveData<List<LiveChannelList>> {
                // The filter runs again on each emission of the whole table, keeping only rows
                // whose type matches.
                return Transformations.map(liveChannelDetailDao.observeChannelLists()) { lists ->
                    lists.filter { it.type == type }
                }
            }

            override fun createCall(): LiveData<ApiResponse<LiveChannelListResponse>> {
                return liveChannelInfoService.getLiveChannels(type)
            }
        }.asLiveData()
    }

    fun saveLastTimeEpisode(lastTimeEpisode: LastTimeEpisode) {
        appExecutors.diskExecutor.execute {
            lastTimeEpisodeDao.saveLastTimeEpisode(lastTimeEpisode)
        }
    }
}
