/*
 * Loads the member's profile, the city list and a district list for the member info screen, and
 * forwards profile updates to the repository. The profile and the cities are requested once, at
 * construction. Districts follow selectedCityId through switchMap: a positive id loads that city's
 * districts, while 0 (the starting value) or a negative id yields an EmptyLiveData.
 */
package com.dalratro.fainbox.home.ui.member

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Transformations
import android.arch.lifecycle.ViewModel
import com.dalratro.fainbox.home.repository.AccountRepository
import com.dalratro.fainbox.home.util.EmptyLiveData
import com.dalratro.fainbox.home.util.withValue
import com.dalratro.fainbox.home.vo.HttpStatus
import com.dalratro.fainbox.home.vo.Profile
import com.dalratro.fainbox.home.vo.Resource
import com.dalratro.fainbox.home.vo.response.CityResponse
import com.dalratro.fainbox.home.vo.response.DistrictResponse
import com.dalratro.fainbox.home.vo.response.ProfileResponse

class MemberGeneralInfoViewModel constructor(
    val userRepository: AccountRepository
) : ViewModel() {

    val profileData: LiveData<Resource<ProfileResponse>> = userRepository.getProfile()
    private val cityData: LiveData<Resource<CityResponse>>
    private var selectedCityId = MutableLiveData<Int>().withValue(0)
    private val districtData: LiveData<Resource<DistrictResponse>>

    init {
        cityData = userRepository.listCities()

        // switchMap calls this function only while districtData has an active observer, and it
        // drops the previous source each time the id changes.
        districtData = Transformations.switchMap<Int, Resource<DistrictResponse>>(selectedCityId) { cityId ->
            if (cityId > 0) {
                userRepository.listDistricts(cityId)
            } else {
                EmptyLiveData.create()
            }
        }
    }

    fun updateProfile(profile: Profile): LiveData<Resource<HttpStatus>> {
        return userRepository.updateProfile(profile)
    }
}
