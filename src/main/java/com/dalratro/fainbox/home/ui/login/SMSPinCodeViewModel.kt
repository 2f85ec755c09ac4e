/*
 * Hands each call straight to the injected AccountRepository and returns its LiveData unchanged,
 * so the activity observes repository results directly.
 */
package com.dalratro.fainbox.home.ui.login

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.ViewModel
import com.dalratro.fainbox.home.repository.AccountRepository
import com.dalratro.fainbox.home.vo.HttpStatus
import com.dalratro.fainbox.home.vo.Resource
import javax.inject.Inject

class SMSPinCodeViewModel @Inject constructor(
    private val userRepository: AccountRepository
) : ViewModel() {

    /**
     * A pin request goes through the repository's login call, not a separate SMS method.
     */
    fun requestSms(countryCode: String, phone: String): LiveData<Resource<HttpStatus>> =
        userRepository.login(countryCode, phone)

    fun verifySms(countryCode: String, phone: String, pinCode: String): LiveData<Resource<HttpStatus>> =
        userRepository.confirmAccount(countryCode, phone, pinCode)

    fun clear() {
        userRepository.logout()
    }
}
