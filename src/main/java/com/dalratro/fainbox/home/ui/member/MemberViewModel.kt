/*
 * Collects what the member screen shows (address, box info, account and device id) from three
 * repositories, and exposes logout. boxInfo, account and deviceId are captured once when the view
 * model is built, so refreshDeviceId runs at construction, while address calls getAddress on every
 * read.
 */
package com.dalratro.fainbox.home.ui.member

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.ViewModel
import com.dalratro.fainbox.home.repository.AccountRepository
import com.dalratro.fainbox.home.repository.HomeRepository
import com.dalratro.fainbox.home.repository.WeatherRepository
import com.dalratro.fainbox.home.vo.Address
import com.dalratro.fainbox.home.vo.BoxInfo
import com.dalratro.fainbox.home.vo.DeviceId
import com.dalratro.fainbox.home.vo.HttpStatus
import com.dalratro.fainbox.home.vo.Resource
import com.dalratro.fainbox.home.vo.response.AccountResponse

class MemberViewModel(
    private val weatherRepository: WeatherRepository,
    private val boxInfoRepository: HomeRepository,
    private val userRepository: AccountRepository
) : ViewModel() {

    /**
     * This is a getter, so each access calls the repository again; an observer should keep the
     * instance it read.
     */
    val address: LiveData<Address>
        get() = weatherRepository.getAddress()

    val boxInfo: LiveData<BoxInfo> = boxInfoRepository.observeBoxInfo()

    val account: LiveData<Resource<AccountResponse>> = userRepository.account

    // Logs out on the server, only when called (MemberActivity's confirm)
    fun logout(): LiveData<Resource<HttpStatus>> = boxInfoRepository.fetchStatus()

    val deviceId: LiveData<Resource<DeviceId>> = boxInfoRepository.refreshDeviceId()
}
