/*
 * Backs password screens with three operations. savePassword hands a Password built from the text
 * and id to AccountRepository. changePassword and checkPassword each build a new
 * NetworkNotBoundResource whose createCall goes to AccountApi and whose saveCallResult stores
 * nothing, so results reach the caller only as the returned LiveData.
 */
package com.dalratro.fainbox.home.ui.member

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.ViewModel
import com.dalratro.fainbox.home.network.ApiResponse
import com.dalratro.fainbox.home.network.AccountApi
import com.dalratro.fainbox.home.network.DealerApi
import com.dalratro.fainbox.home.repository.AccountRepository
import com.dalratro.fainbox.home.repository.NetworkNotBoundResource
import com.dalratro.fainbox.home.vo.HttpStatus
import com.dalratro.fainbox.home.vo.Password
import com.dalratro.fainbox.home.vo.Resource
import com.dalratro.fainbox.home.vo.response.CheckPasswordResponse

class PasswordManageViewModel(
    private val dealerInfoService: DealerApi,
    private val userRepository: AccountRepository,
    val userService: AccountApi
) : ViewModel() {

  /**
   * Goes to the repository only; no request is made from this method.
   */
  fun savePassword(password: String, id: Int) {
    userRepository.savePassword(Password(password, id))
  }

  /**
   * All three strings are sent as given; this method does not compare newPassword with confirmPwd
   * or check them for emptiness.
   */
  fun changePassword(oldPassword: String, newPassword: String, confirmPwd: String): LiveData<Resource<HttpStatus>> {
    return object : NetworkNotBoundResource<HttpStatus>() {
      override fun saveCallResult(item: HttpStatus) {

      }

      override fun createCall(): LiveData<ApiResponse<HttpStatus>> {
        return userService.changePassword(oldPassword, newPassword, confirmPwd)
      }

    }.asLiveData()
  }

  /**
   * Each call makes a fresh resource, so nothing from an earlier check is reused.
   */
  fun checkPassword(pwd: String): LiveData<Resource<CheckPasswordResponse>> {
    return object : NetworkNotBoundResource<CheckPasswordResponse>() {
      override fun saveCallResult(item: CheckPasswordResponse) {

      }

      override fun createCall(): LiveData<ApiResponse<CheckPasswordResponse>> {
        return userService.checkPassword(pwd)
      }

    }.asLiveData()
  }
}
