/*
 * Serves stored weather and address from WeatherDao as LiveData and saves addresses on
 * diskExecutor.
 */
package com.dalratro.fainbox.home.repository

import android.arch.lifecycle.LiveData
import com.dalratro.fainbox.home.AppExecutors
import com.dalratro.fainbox.home.db.WeatherDao
import com.dalratro.fainbox.home.vo.Address
import com.dalratro.fainbox.home.vo.CurrentWeather

class WeatherRepository constructor(private val weatherDao: WeatherDao,
                                    private val appExecutors: AppExecutors

) {
    // Loaded once when the repository is created and shared by all callers
    private val addressLiveData: LiveData<Address> = weatherDao.getAddressLiveData()

    /**
     * Asks the DAO on every call, unlike the address LiveData, which is shared.
     */
    fun getCurrentWeather(): LiveData<CurrentWeather> {
        return weatherDao.getCurrentWeatherLiveData()
    }

    fun getAddress(): LiveData<Address> {
        return addressLiveData
    }

    /**
     * The write is queued, so the method returns before the address is stored.
     */
    fun saveAddress(address: Address) {
        appExecutors.diskExecutor.execute {
            weatherDao.saveAddress(address)
        }
    }
}
