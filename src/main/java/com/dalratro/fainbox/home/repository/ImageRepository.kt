/*
 * Keeps a list of image names in a table and fetches each image's bytes from the network only when
 * none are stored yet. cacheImageList and downloadImageIfNeeded both queue work on
 * appExecutors.diskExecutor, so the name records are queued before the downloads. Each download
 * wraps imageService in a NetworkNotBoundResource whose save step writes an Image row with the
 * bytes. A one-shot observer stays on the resulting LiveData until it reports ERROR or SUCCESS.
 * clearImages is the only member that calls the DAO on the caller's thread.
 */
package com.dalratro.fainbox.home.repository

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Observer
import com.dalratro.fainbox.home.AppExecutors
import com.dalratro.fainbox.home.db.ImageDao
import com.dalratro.fainbox.home.network.ApiResponse
import com.dalratro.fainbox.home.network.ImageService
import com.dalratro.fainbox.home.util.Logger
import com.dalratro.fainbox.home.vo.Image
import com.dalratro.fainbox.home.vo.MainBgImage
import com.dalratro.fainbox.home.vo.Resource
import com.dalratro.fainbox.home.vo.Status
import okhttp3.ResponseBody
import java.util.Date

class ImageRepository constructor(private val mImageDao: ImageDao,
                                  private val imageService: ImageService,
                                  private val appExecutors: AppExecutors
) {
    /**
     * Runs the DAO call directly on the calling thread, not on diskExecutor.
     */
    fun clearImages() {
        mImageDao.clearImages()
    }

    fun cacheImageList(imageList: List<MainBgImage>, tableName: String) {
        appExecutors.diskExecutor.execute {
            for (image in imageList) {
                // A failed insert is printed and skipped, so one bad record does not stop the
                // others or the downloads.
                try {
                    mImageDao.insertImageRecord(image.imageName, Date(), tableName)
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }
            for (image in imageList) {
                // The image name is passed twice; the third argument is used only in log messages.
                downloadImageIfNeeded(image.imageName, tableName, image.imageName)
            }
        }
    }

    fun downloadImageIfNeeded(imageName: String, tableName: String, name: String?) {
        // Each call queues its own task, so calls made from cacheImageList run after the insert
        // loop finishes.
        appExecutors.diskExecutor.execute {
            try {
                val image = mImageDao.getImage(imageName)
                // Downloads only when no row exists or its stored bytes are empty.
                if (image != null && image.image.isNotEmpty()) {
                    Logger.logVerbose("$tableName no download:$name")
                    return@execute
                } else {
                    Logger.logVerbose("${tableName}download:$name")
                }

                val data = object : NetworkNotBoundResource<ResponseBody>() {
                    override fun saveCallResult(item: ResponseBody) {
                        try {
                            val nev = Image()
                            // bytes() reads the whole body into memory; if reading or saving
                            // throws, the catch below prints it and no row is written.
                            nev.image = item.bytes()
                            nev.iconSrc = imageName
                            nev.tableName = tableName
                            nev.updateTime = Date()
                            mImageDao.recordImage(nev)
                        } catch (exception: Exception) {
                            exception.printStackTrace()
                        }

                    }

                    override fun createCall(): LiveData<ApiResponse<ResponseBody>> {
                        return imageService.downloadImage(imageName)
                    }
                }.asLiveData()

                data.observeForever(object : Observer<Resource<ResponseBody>> {
                    override fun onChanged(resource: Resource<ResponseBody>?) {
                        // A null resource or any other status keeps the observer attached.
                        if (resource?.status == Status.ERROR || resource?.status == Status.SUCCESS) {
                            data.removeObserver(this)
                        }
                    }
                })
            } catch (exception: Exception) {
                // Any exception in the lookup or setup ends this task after printing, with no
                // retry.
                exception.printStackTrace()
            }
        }
    }
}
