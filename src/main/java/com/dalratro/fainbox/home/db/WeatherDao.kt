/*
 * Room DAO over three tables: weather, current_weather and address. Every insert uses REPLACE, so
 * a row with an existing primary key is overwritten. The LiveData queries re-run and emit again
 * whenever their table changes, while getWeatherList and getAddress read once when called.
 */
package com.dalratro.fainbox.home.db

import android.arch.lifecycle.LiveData
import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import com.dalratro.fainbox.home.vo.Address
import com.dalratro.fainbox.home.vo.CurrentWeather
import com.dalratro.fainbox.home.vo.Weather

@Dao
abstract class WeatherDao {

    /**
     * Clears only the weather table; current_weather and address keep their rows.
     */
    @Query("DELETE FROM weather")
    abstract fun clearWeather()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun saveCurrentWeather(currentWeather: CurrentWeather)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun saveWeatherList(weatherList: MutableList<Weather>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun saveWeather(weather: Weather)

    @Query("SELECT * FROM weather")
    abstract fun getWeatherList(): MutableList<Weather>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun saveAddress(address: Address)

    /**
     * Room emits null to observers while current_weather has no row.
     */
    @Query("SELECT * FROM current_weather")
    abstract fun getCurrentWeatherLiveData(): LiveData<CurrentWeather>

    @Query("SELECT * FROM address")
    abstract fun getAddressLiveData(): LiveData<Address>

    /**
     * A blocking read, so Room rejects it on the main thread unless the database allows
     * main-thread queries.
     */
    @Query("SELECT * FROM address")
    abstract fun getAddress(): Address
}
