/*
 * Buffers analytics events as rows of the AnalyticsLog table through Room and hands them off in
 * batches as one zipped JSON file. recordLog stores one event and flushes once the table holds 50
 * or more rows, and passing null forces a flush. flushLogs reads every row, serializes the list
 * with Gson and hands the string to saveLogZip.
 */
package com.dalratro.fainbox.home.db

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import com.google.gson.Gson
import com.dalratro.fainbox.home.util.Logger
import com.dalratro.fainbox.home.util.saveLogZip
import com.dalratro.fainbox.home.vo.AnalyticsLog

@Dao
abstract class AnalyticsLogCache {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertLog(analyticsLog: AnalyticsLog):Long

    @Query("DELETE FROM AnalyticsLog")
    abstract fun clearLogs()

    @Query("SELECT count(*) FROM AnalyticsLog")
    abstract fun getLogCount(): Int

    @Query("SELECT * FROM AnalyticsLog")
    abstract fun getLogs(): List<AnalyticsLog>

    /**
     * Returns the row id from insertLog, or 0 when a null argument only triggers a flush.
     */
    open fun recordLog(analyticsLog: AnalyticsLog?):Long{
        var id:Long = 0
        if(analyticsLog == null){
            //flush
            flushLogs()
        }else{
            // The id is the current row count plus one, so with 3 rows stored the new row gets id
            // 4; because insertLog uses REPLACE, a stored row with that id is overwritten.
            analyticsLog.id = getLogCount()+1
            id = insertLog(analyticsLog)
            Logger.logVerbose("classId:" + analyticsLog.classId  + "  action:"
                    + analyticsLog.action + "  accessType:" + analyticsLog.accessType + "  value:" + analyticsLog.value + "  startTime" + analyticsLog.startTime + " endTime:" + analyticsLog.endTime)
            // The count is read again after the insert, so with 49 rows stored the new row makes
            // 50 and the flush runs.
            if(getLogCount() >= 50){
                flushLogs()
            }
        }
        return id
    }

    fun flushLogs(){
        val gson = Gson()
        val logs = getLogs()
        if(logs.isNotEmpty() && logs.size > 0){
            val logJson = gson.toJson(logs)
            // Rows are deleted only when saveLogZip returns true, so after a failed write they
            // stay and are sent with the next flush.
            if(saveLogZip(logJson)){
                Logger.logVerbose("write log file success")
                clearLogs()
            }else{
                Logger.logVerbose("write log file failed")
            }
        }
    }
}
