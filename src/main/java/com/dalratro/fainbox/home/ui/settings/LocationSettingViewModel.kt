/*
 * Supplies city and site lists with preselected indexes for the location screen, and saves the
 * chosen address through WeatherRepository. loadAddressSelection keeps the stored site in siteName
 * so that later buildSiteOptions calls can preselect it.
 */
package com.dalratro.fainbox.home.ui.settings

import android.arch.lifecycle.ViewModel
import com.dalratro.fainbox.home.repository.WeatherRepository
import com.dalratro.fainbox.home.db.DbQueries
import com.dalratro.fainbox.home.util.TaiwanRegions
import com.dalratro.fainbox.home.vo.Address

class LocationSettingViewModel(private val weatherRepository: WeatherRepository): ViewModel() {

    private var siteName: String = ""

    fun loadAddressSelection(): Pair<Array<String>, Int> {

        val address: Address? = DbQueries.getAddress() ?: return buildCityOptions("")

        siteName = address!!.site
        return buildCityOptions(address.city)
    }

    fun buildCityOptions(city: String): Pair<Array<String>, Int> {
        val cityList = TaiwanRegions().getCityNames()
        val cityIndex = if (!city.isBlank()) cityList.indexOf(city) else 0
        return Pair(cityList, cityIndex)
    }

    fun buildSiteOptions(_city: String): Pair<Array<String>, Int> {
        val siteList = TaiwanRegions().getDistrictNames(_city)
        // A site not found in the new city's list gives indexOf -1, which coerceAtLeast turns into
        // 0, the first district.
        val siteIndex = if (siteName.isNullOrBlank()) 0 else siteList.indexOf(siteName).coerceAtLeast(0)
        return Pair(siteList, siteIndex)
    }

    fun saveAddress(city: String, site: String) {
        // Every save uses id 1.
        val address = Address(id = 1, city = city, site = site)
        weatherRepository.saveAddress(address)
    }


}
