/*
 * Stores analytics events in the local database on a background executor, and packs text data into
 * zip files that are then uploaded. recordEvent fills an AnalyticsLog with UTC times, the current
 * token and app identity before passing it to the DAO. saveLogZip writes a one-entry zip into the
 * private "AnalyticsLog" directory and then calls uploadLogs, which sends every file there with
 * its MD5. A file is deleted only after a response whose body status is 200, so failed files stay
 * for the next upload pass.
 */
@file:JvmName("AnalyticsLogUtilsKt")

package com.dalratro.fainbox.home.util

import android.app.Application
import android.content.Context
import com.dalratro.fainbox.home.AppExecutors
import com.dalratro.fainbox.home.BasicApp
import com.dalratro.fainbox.home.db.AppDatabase
import com.dalratro.fainbox.home.db.DbQueries
import com.dalratro.fainbox.home.network.AccountApi
import com.dalratro.fainbox.home.network.ApiClient
import com.dalratro.fainbox.home.vo.AnalyticsLog
import com.dalratro.fainbox.home.vo.response.UploadAnalyticsLogResponse
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * Generate an event without an endTime
 *
 * @param classId class id of the log
 * @param action Analytics Action Type
 * @param accessType access type of the log
 * @param value value of the log
 * @param startTime startTime of Analytics Log
 */
fun recordEvent(classId: Int,
                action: String?,
                accessType: String?,
                value: String?,
                startTime: Date) {
    // A null endTime skips the play-event check below and leaves log.endTime unset.
    recordEvent(classId, action, accessType, value, startTime, null)
}

/**
 * Generate an event
 *
 * @param classId class id of the log
 * @param action Analytics Action Type
 * @param accessType access type of the log
 * @param value value of the log
 * @param startTime startTime of Analytics Log
 * @param endTime endTime of Analytics Log
 */
fun recordEvent(classId: Int,
                action: String?,
                accessType: String?,
                value: String?,
                startTime: Date,
                endTime: Date?) = AppExecutors.getInstance().diskExecutor.execute {
    /** Initialize the simpleDateFormat */
    val isoFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
    // The pattern writes a literal 'Z', so the zone must be UTC for that suffix to hold; otherwise
    // 09:00 local time in UTC+9 would print as 09:00Z instead of 00:00Z.
    isoFormat.timeZone = TimeZone.getTimeZone("UTC")

    val log = AnalyticsLog()
    // The whole body runs on the disk executor, so this lookup and the insert never block the
    // caller.
    val tokenInfo = DbQueries.getToken()

    log.classId = classId
    log.action = action
    log.value = value
    log.startTime = isoFormat.format(startTime)
    Logger.logVerbose(log.startTime)

    /** skip play events with an endTime when BasicApp reports the start time as recorded */
    if (endTime != null && action!!.contains("PLAY") && BasicApp.recordDailyVisit(startTime)) return@execute

    // Events dropped by the check above return before this point, so they never reach the DAO.
    if (endTime != null) log.endTime = isoFormat.format(endTime)
    log.token = tokenInfo.token
    log.expiryDate = tokenInfo.expiryDate
    log.accessType = accessType
    log.appId = HomeUtils.getPackageName()
    val context = BasicApp.getAppContext() as Application
    log.appVer = HomeUtils.getVersionName(context)
    AppDatabase.getInstance(BasicApp.getAppContext()).analyticsLogDao.recordLog(log)
}

/**
 * Returns true once the bytes are written and false if anything threw; in both cases an opened
 * stream is closed and an upload of every pending file starts.
 */
fun saveLogZip(data: String): Boolean {
    val directory = BasicApp.getAppContext().getDir("AnalyticsLog", Context.MODE_PRIVATE)
    var outputStream: ZipOutputStream? = null
    return try {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmssSSS").format(Date())
        // timeStamp holds only digits and an underscore, so String.format finds no specifiers,
        // ignores the Date and returns the stamp unchanged.
        val fileName = String.format(timeStamp, Date()) + ".zip"
        val file = File(directory, fileName)
        outputStream = ZipOutputStream(FileOutputStream(file))
        outputStream.putNextEntry(ZipEntry("$timeStamp.txt"))
        val contentByte = data.toByteArray()
        outputStream.write(contentByte, 0, contentByte.size)
        true
    } catch (e: Exception) {
        e.printStackTrace()
        false
    } finally {
        // The upload runs whenever the stream was opened, even after a write failure; if the
        // FileOutputStream could not be created, no upload starts.
        if (outputStream != null) {
            try {
                // closeEntry sits in its own try so close() still runs if it throws.
                outputStream.closeEntry()
            } finally {
                outputStream.close()
            }
            uploadLogs()
        }
    }
}

/**
 * Each file gets its own enqueued request; the loop does not wait, so results arrive through the
 * callbacks in any order.
 */
fun uploadLogs() {
    val service = ApiClient.createServiceWithBasicAuth(AccountApi::class.java, "<username>", "<password>")
    val filePrefix = "AnalyticsLog"
    val directory = BasicApp.getAppContext().getDir(filePrefix, Context.MODE_PRIVATE)
    if (directory.isDirectory) {
        val files = directory.list()
        for (fileName in files) {
            val md5 = HomeUtils.getFileMd5(File(directory,fileName))
            Logger.logVerbose("$fileName:$md5")
            val call = service.uploadAccessLog(createFilePart(directory, fileName), md5)
            call.enqueue(object : Callback<UploadAnalyticsLogResponse> {
                override fun onResponse(call: Call<UploadAnalyticsLogResponse>?,
                                        response: Response<UploadAnalyticsLogResponse>?) {

                    if (response != null) {
                        // Success needs an HTTP 2xx, a body and a body status code of 200; the
                        // file deleted is the one named by body.data, not fileName from the loop.
                        if (response.isSuccessful && response.body() != null && response.body()!!.status?.code == 200) {
                            Logger.logVerbose("upload log success")
                            deleteLogFile(response.body()!!.data)

                        } else if (response.body() != null) {
                            if (response.body()!!.status != null) {
                                Logger.logVerbose("upload log filed failed:" + response.body()!!.status.code)
                                // For a body status of 400, the errorCode's code and message are
                                // also logged.
                                if (response.body()!!.status.code == 400 && response.body()!!.errorCode != null)  {
                                    Logger.logVerbose("upload log filed failed errorCode" + response.body()!!.errorCode!!.code + " " + response.body()!!.errorCode!!.errorMsg)
                                }
                            } else {
                                Logger.logVerbose("upload log filed failed response")
                            }
                        } else {
                            // Retrofit leaves body null for non-2xx responses, so the errorBody is
                            // logged instead.
                            Logger.logVerbose("upload log filed failed response" + response.errorBody())
                        }
                    }
                }
                // On a network or conversion failure the file is kept, so the next uploadLogs call
                // sends it again.
                override fun onFailure(call: Call<UploadAnalyticsLogResponse>?,
                                       t: Throwable?) {

                    if (call != null) {
                        Logger.logVerbose("upload log filed failed")
                    }
                    Logger.logVerbose("upload log filed failed?")
                }
            })
        }
    }
}


/**
 * create a Multipart Part builder for the file
 * @param dir the path of the directory
 * @param _file the name of the file
 * */
fun createFilePart(dir: File, _file: String): MultipartBody.Part {
    // The request body reads the file when the request is written, so the file must still exist
    // when the enqueued call runs.
    val file = File(dir, _file)
    val requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file)
    return MultipartBody.Part.createFormData("file", file.name, requestBody)
}

/**
 * A null name does nothing; the name is resolved against the same AnalyticsLog directory the
 * uploads came from.
 */
fun deleteLogFile(fileName: String?) {
    if (fileName != null) {
        val directory = BasicApp.getAppContext().getDir("AnalyticsLog", Context.MODE_PRIVATE)
        val response = File(directory,fileName).delete()
        if (response) {
            Logger.logVerbose("delete fileName success")
        } else {
            Logger.logVerbose("delete fileName failed")
        }
    }
}
