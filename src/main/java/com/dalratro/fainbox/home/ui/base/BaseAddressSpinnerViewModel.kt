/*
 * Holds the city list and a district list that follows the selected city id. cities is requested
 * once, when the view model is built, and districts switches to a new repository query each time
 * cityIdLiveData changes value.
 */
package com.dalratro.fainbox.home.ui.base

import android.arch.core.util.Function
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Transformations
import android.arch.lifecycle.ViewModel
import com.dalratro.fainbox.home.network.SubscriberApi
import com.dalratro.fainbox.home.repository.AccountRepository
import com.dalratro.fainbox.home.util.EmptyLiveData
import com.dalratro.fainbox.home.util.withValue
import com.dalratro.fainbox.home.vo.Resource
import com.dalratro.fainbox.home.vo.response.CityResponse
import com.dalratro.fainbox.home.vo.response.DistrictResponse

class BaseAddressSpinnerViewModel(private val accountingService: SubscriberApi,
                                  val userRepository: AccountRepository) : ViewModel() {
    val cities: LiveData<Resource<CityResponse>>
    private var cityIdLiveData: MutableLiveData<Int>
    val districts: LiveData<Resource<DistrictResponse>>

    init {
        this.cities = userRepository.listCities()

        this.cityIdLiveData = MutableLiveData<Int>().withValue(0)
        // Only ids above 0 query the repository; 0 or negative ids map to an empty LiveData, so
        // the placeholder city yields no districts.
        this.districts = Transformations.switchMap(this.cityIdLiveData, Function<Int, LiveData<Resource<DistrictResponse>>> { integer -> if (integer > 0) userRepository.listDistricts(integer) else EmptyLiveData.create() })
    }

    /**
     * Sets the id only when it differs, so picking city 5 twice runs one district query; because
     * it uses setValue it must run on the main thread.
     */
    fun selectCity(cityId: Int) {
        val i = cityIdLiveData.value
        if (i == null || i!!.toInt() != cityId) {
            cityIdLiveData.value = cityId
        }
    }
}
