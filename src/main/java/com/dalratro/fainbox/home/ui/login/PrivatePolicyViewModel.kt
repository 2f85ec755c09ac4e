/*
 * Exposes the registration info, which holds the privacy policy and terms text; it is requested
 * once from the account repository when the view model is built.
 */
package com.dalratro.fainbox.home.ui.login

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.ViewModel

import com.dalratro.fainbox.home.repository.AccountRepository
import com.dalratro.fainbox.home.vo.Resource
import com.dalratro.fainbox.home.vo.response.RegisterInfoResponse

class PrivatePolicyViewModel constructor(userRepository: AccountRepository): ViewModel() {
    val registerInfo: LiveData<Resource<RegisterInfoResponse>> = userRepository.getRegisterInfo()
}
