/*
 * Room DAO holding, per show, the last episode number recorded. saveLastTimeEpisode uses REPLACE,
 * so saving a row with an existing primary key overwrites it. getLastTimeEpisode reads that number
 * back by showId.
 */
package com.dalratro.fainbox.home.db

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import com.dalratro.fainbox.home.vo.LastTimeEpisode

@Dao
abstract class LastTimeEpisodeDao{

    @Query("SELECT episodeNo FROM LastTimeEpisode WHERE showId = :showId")
    abstract fun getLastTimeEpisode(showId:Int):Int

    @Query("DELETE FROM LastTimeEpisode")
    abstract fun clearLastTimeEpisodes()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun saveLastTimeEpisode(lastTimeEpisode: LastTimeEpisode)

}
