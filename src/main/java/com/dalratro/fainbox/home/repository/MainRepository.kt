/*
 * Fetches dealer, menu, configuration, media and service data from DealerApi and stores some of it
 * in Room DAOs. Each fetch wraps one API call in a NetworkNotBoundResource: createCall picks the
 * endpoint and saveCallResult decides what is written. Methods with a persist flag write only when
 * it is true, while the load methods return DAO LiveData without any network call. fetchMediaInfo
 * turns file name lists into MainBgImage rows for the MainBackGround and MainScreenSaver tables,
 * and clearMainBgTables empties both on diskExecutor.
 */
package com.dalratro.fainbox.home.repository

import android.arch.lifecycle.LiveData
import com.dalratro.fainbox.home.AppExecutors
import com.dalratro.fainbox.home.db.MainBgImageDao
import com.dalratro.fainbox.home.db.MainMenuDao
import com.dalratro.fainbox.home.db.StbConfigDao
import com.dalratro.fainbox.home.network.ApiResponse
import com.dalratro.fainbox.home.network.DealerApi
import com.dalratro.fainbox.home.vo.DealerDetail
import com.dalratro.fainbox.home.vo.MainBgImage
import com.dalratro.fainbox.home.vo.MainMenu
import com.dalratro.fainbox.home.vo.MediaInfoResponse
import com.dalratro.fainbox.home.vo.Resource
import com.dalratro.fainbox.home.vo.StbConfig
import com.dalratro.fainbox.home.vo.TableName
import com.dalratro.fainbox.home.vo.response.DealerDetailResponse
import com.dalratro.fainbox.home.vo.response.MainMenuResponse
import com.dalratro.fainbox.home.vo.response.MarqueeResponse
import com.dalratro.fainbox.home.vo.response.StbConfigResponse
import com.dalratro.fainbox.home.vo.response.SvcCategoryResponse
import com.dalratro.fainbox.home.vo.response.SvcContentResponse

/**
 * dealerDetailDao is a MainBgImageDao and gets both dealer detail records and background image
 * rows.
 */
class MainRepository(private val dealerDetailDao: MainBgImageDao,
                     private val stbConfigDao: StbConfigDao,
                     private val mainMenuDao: MainMenuDao,
                     private val dealerInfoService: DealerApi,
                     private val appExecutors: AppExecutors) {
    /**
     * With persist false the response still reaches the returned LiveData but is not written to
     * stbConfigDao.
     */
    fun fetchStbConfig(persist: Boolean): LiveData<Resource<StbConfigResponse>> {
        return object : NetworkNotBoundResource<StbConfigResponse>() {
            override fun saveCallResult(item: StbConfigResponse) {
                if (persist) {
                    stbConfigDao.saveConfig(item.data)
                }
            }

            override fun createCall(): LiveData<ApiResponse<StbConfigResponse>> = dealerInfoService.getStbConfig()
        }.asLiveData()
    }

    /**
     * With persist true the stored menu is replaced by the response list.
     */
    fun fetchMainMenu(persist: Boolean): LiveData<Resource<MainMenuResponse>> {
        return object : NetworkNotBoundResource<MainMenuResponse>() {
            override fun saveCallResult(item: MainMenuResponse) {
                if (persist) {
                    mainMenuDao.replaceAll(item.data)
                }
            }

            override fun createCall(): LiveData<ApiResponse<MainMenuResponse>> = dealerInfoService.getMainMenu()
        }.asLiveData()
    }


    /**
     * Each non-null argument is written and nulls are skipped; all writes run on the calling
     * thread.
     */
    fun saveData(mainMenuList: ArrayList<MainMenu>?, stbConfig: StbConfig?, dealerDetail: DealerDetail?) {
        mainMenuList?.let {
            mainMenuDao.replaceAll(mainMenuList)
        }
        stbConfig?.let {
            stbConfigDao.saveConfig(stbConfig)
        }
        dealerDetail?.let {
            dealerDetailDao.insertDealerDetail(dealerDetail)
        }
    }

    /**
     * Dealer detail goes into the same DAO that holds the background images.
     */
    fun fetchDealerDetail(persist: Boolean): LiveData<Resource<DealerDetailResponse>> {
        return object : NetworkNotBoundResource<DealerDetailResponse>() {
            override fun saveCallResult(item: DealerDetailResponse) {
                if (persist) {
                    dealerDetailDao.insertDealerDetail(item.data)
                }
            }

            override fun createCall(): LiveData<ApiResponse<DealerDetailResponse>> = dealerInfoService.getDealerDetail()
        }.asLiveData()
    }

    /**
     * Reads stored rows only; use fetchMainMenu to refresh them from the network.
     */
    fun loadMainMenu(): LiveData<List<MainMenu>> {
        return mainMenuDao.getAll()
    }

    fun loadStbConfig(): LiveData<StbConfig> {
        return stbConfigDao.getConfig()
    }

    /**
     * This and getMainBgImages both take a table name but query through different DAO methods.
     */
    fun loadMainBgImages(tableName: String): LiveData<List<MainBgImage>> {
        return dealerDetailDao.observeImages(tableName)
    }

    fun getMainBgImages(tableName: String): LiveData<List<MainBgImage>> {
        return dealerDetailDao.observeImagesByDealer(tableName)
    }

    /**
     * Returns the raw ApiResponse, with no Resource wrapper and nothing saved.
     */
    fun fetchMarquee(): LiveData<ApiResponse<MarqueeResponse>> {
        return dealerInfoService.getMarquee()
    }

    /**
     * Both tables are cleared in one task, background first, then screen saver.
     */
    fun clearMainBgTables() {
        appExecutors.diskExecutor.execute {
            dealerDetailDao.deleteImagesByDealer(TableName.MainBackGround)
            dealerDetailDao.deleteImagesByDealer(TableName.MainScreenSaver)
        }
    }

    fun fetchMediaInfo(): LiveData<Resource<MediaInfoResponse>> {
        return object : NetworkNotBoundResource<MediaInfoResponse>() {
            override fun saveCallResult(item: MediaInfoResponse) {
                val bgImages = item.data.bgImages
                val screenSaver = item.data.screenSaver

                // A missing section or missing name list clears the table, while a present list
                // replaces it; two names give two MainBgImage rows tagged MainBackGround.
                if (bgImages != null && bgImages.fileNames != null) {
                    val imageList = ArrayList<MainBgImage>()

                    for (fileName in bgImages.fileNames) {
                        val image = MainBgImage()
                        image.imageName = fileName
                        image.tableName = TableName.MainBackGround
                        imageList.add(image)
                    }
                    dealerDetailDao.replaceImages(imageList, TableName.MainBackGround)
                } else {
                    dealerDetailDao.deleteImagesByDealer(TableName.MainBackGround)
                }

                // Same rule as the background block, applied to the MainScreenSaver table.
                if (screenSaver != null && screenSaver.fileNames != null) {
                    val imageList = ArrayList<MainBgImage>()
                    for (fileName in screenSaver.fileNames) {
                        val image = MainBgImage()
                        image.imageName = fileName
                        image.tableName = TableName.MainScreenSaver
                        imageList.add(image)
                    }
                    dealerDetailDao.replaceImages(imageList, TableName.MainScreenSaver)
                } else {
                    dealerDetailDao.deleteImagesByDealer(TableName.MainScreenSaver)
                }
            }

            override fun createCall(): LiveData<ApiResponse<MediaInfoResponse>> = dealerInfoService.getMediaInfo()
        }.asLiveData()
    }

    /**
     * The four arguments go to the API unchanged, and the empty save step means results are
     * delivered but never stored.
     */
    fun fetchSvcContent(type: Int, svcGroup: Int, page: Int, pageSize: Int): LiveData<Resource<SvcContentResponse>> {
        return object : NetworkNotBoundResource<SvcContentResponse>() {
            override fun createCall(): LiveData<ApiResponse<SvcContentResponse>> {
                return dealerInfoService.getSvcContent(type, svcGroup, page, pageSize)
            }

            override fun saveCallResult(item: SvcContentResponse) {

            }
        }.asLiveData()
    }

    /**
     * Categories are also only delivered, not stored.
     */
    fun fetchSvcCategory(): LiveData<Resource<SvcCategoryResponse>> {
        return object : NetworkNotBoundResource<SvcCategoryResponse>() {
            override fun createCall(): LiveData<ApiResponse<SvcCategoryResponse>> {
                return dealerInfoService.getSvcCategories()
            }

            override fun saveCallResult(item: SvcCategoryResponse) {

            }
        }.asLiveData()
    }
}
