/*
 * Login view model that exposes the stored account and turns a password into a token request
 * through the account repository.
 */
package com.dalratro.fainbox.home.ui.login

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.ViewModel

import com.dalratro.fainbox.home.repository.AccountRepository
import com.dalratro.fainbox.home.vo.Resource
import com.dalratro.fainbox.home.vo.response.AccountResponse
import com.dalratro.fainbox.home.vo.response.TokenResponse

class BoundLoginViewModel constructor(private val userRepository: AccountRepository) : ViewModel() {
    /**
     * Fetched once when the view model is created, so every observer shares this same LiveData.
     */
    val account: LiveData<Resource<AccountResponse>> = userRepository.getAccount()
    fun login(password: String): LiveData<Resource<TokenResponse>> {
        return userRepository.requestToken(password)
    }
}
