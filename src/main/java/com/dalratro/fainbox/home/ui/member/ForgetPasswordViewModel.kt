/*
 * Drives the forgotten-password screen: it asks the server to send a reset PIN, then submits that
 * PIN with a new password, in one of two modes chosen from a database flag at construction. In
 * reset mode the phone and country code are copied once from the account repository, and the calls
 * send no phone; otherwise the typed country code and phone go with each call. resetPassword runs
 * the validators into one shared StringBuffer, publishes the joined text to error, and sends the
 * request only when that text is empty. Both network methods wrap an AccountApi call in a
 * NetworkNotBoundResource whose result is not stored.
 */
package com.dalratro.fainbox.home.ui.member

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModel
import com.dalratro.fainbox.home.BasicApp
import com.dalratro.fainbox.home.R
import com.dalratro.fainbox.home.db.DbQueries
import com.dalratro.fainbox.home.network.AccountApi
import com.dalratro.fainbox.home.network.ApiResponse
import com.dalratro.fainbox.home.repository.AccountRepository
import com.dalratro.fainbox.home.repository.NetworkNotBoundResource
import com.dalratro.fainbox.home.util.EmptyLiveData
import com.dalratro.fainbox.home.vo.Country
import com.dalratro.fainbox.home.vo.HttpStatus
import com.dalratro.fainbox.home.vo.Resource
import com.dalratro.fainbox.home.vo.Status
import com.dalratro.fainbox.home.vo.response.AccountResponse
import com.dalratro.fainbox.home.vo.response.CountryResponse

class ForgetPasswordViewModel constructor(
    val userService: AccountApi,
    private val userRepository: AccountRepository
) : ViewModel() {

    /**
     * flag read from the database
     * if true, phone and country code are filled from the account and the requests need no phone
     * if false, the requests send the entered country code and phone
     */
    val resetMode = MutableLiveData<Boolean>()
    /**
     * Set by selectCountry and by the account autofill, but not by typing; validatePhone checks
     * this value, while the requests send countryCode.
     */
    val selectedCountryCode = MutableLiveData<String>()
    val countryCode = MutableLiveData<String>()
    val phone = MutableLiveData<String>()
    /**
     * Holds the joined validation messages, or an empty string after a check that passed, since
     * resetPassword always publishes the buffer.
     */
    val error = MutableLiveData<String>()

    init {
        // The flag is read once here, but createCall reads resetMode.value when each request is
        // built, so changing it later switches which API call is made.
        resetMode.value = DbQueries.getEnabledFlag()
        if (resetMode.value == true) {
            //auto populate the phone, country code if able to get account
            val accountData = userRepository.account
            // observeForever has no lifecycle owner, so the observer removes itself once a status
            // other than LOADING arrives; a SUCCESS with data fills the fields, and an error
            // leaves them unchanged.
            accountData.observeForever(object : Observer<Resource<AccountResponse>> {
                override fun onChanged(resource: Resource<AccountResponse>?) {
                    if (resource != null) {
                        if (resource.status == Status.SUCCESS && resource.data != null && resource.data.data != null) {
                            phone.value = resource.data.data.phone
                            selectedCountryCode.value = resource.data.data.countryCode
                            countryCode.value = resource.data.data.countryCode
                        }
                        if (resource.status != Status.LOADING) {
                            // only update once
                            accountData.removeObserver(this)
                        }
                    }
                }
            })
        }
    }

    fun fetchCountryCodes(): LiveData<Resource<CountryResponse>> {
        return userRepository.listCountries()
    }

    fun selectCountry(country: Country) {
        selectedCountryCode.value = country.code
        countryCode.value = country.code
    }

    //below functions receive text changes (onTextChanged signature)
    fun onPhoneChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        phone.value = s.toString()
    }

    fun onCountryCodeChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        countryCode.value = s.toString()
    }

    /**
     * Example outside reset mode, with a valid country code and password, an empty phone and pin
     * "12": the buffer becomes the phone message, ";", then the pin message, error shows that
     * text, and an EmptyLiveData is returned instead of a request. setError uses
     * LiveData.setValue, so this must run on the main thread.
     */
    fun resetPassword(pinCode: String, newPwd: String, comfirmPwd: String): LiveData<Resource<HttpStatus>> {
        val buffer = StringBuffer()
        if (resetMode.value != true) {
            // validate phone only when not in reset mode, where the typed phone is sent
            validatePhone(buffer)
        }
        // always validate password
        validatePassword(newPwd, comfirmPwd, buffer)
        // always validate pin code
        validatePinCode(pinCode, buffer)
        setError(buffer.toString())
        if (buffer.isEmpty()) {
            return requestPasswordReset(pinCode, newPwd, comfirmPwd)
        }
        return EmptyLiveData.create()
    }

    /**
     * Calling this directly skips the checks in resetPassword; outside reset mode it passes
     * countryCode and phone as they are, which may be null.
     */
    fun requestPasswordReset(pinCode: String, newPwd: String, comfirmPwd: String): LiveData<Resource<HttpStatus>> {
        return object : NetworkNotBoundResource<HttpStatus>() {
            override fun saveCallResult(item: HttpStatus) {
            }

            override fun createCall(): LiveData<ApiResponse<HttpStatus>> {
                if (resetMode.value == true) {
                    return userService.resetPasswordByPinCode(pinCode, newPwd, comfirmPwd)
                } else {
                    return userService.resetPasswordByPin(
                        countryCode.value,
                        phone.value,
                        pinCode, newPwd, comfirmPwd
                    )
                }
            }
        }.asLiveData()
    }

    /**
     * Fails when newPwd is null, differs from comfirmPwd, or is not exactly 4 characters long. A
     * null, empty or shorter-than-4 password gets the length message; any other failure gets the
     * different-password message, e.g. "1234" against "1235". A ";" goes before the message only
     * if the buffer already holds text, so messages join as "a;b".
     */
    fun validatePassword(newPwd: String?, comfirmPwd: String?, error: StringBuffer): StringBuffer {
        if (newPwd == null || newPwd != comfirmPwd || newPwd.length != 4) {
            if (error.isNotEmpty()) {
                error.append(";")
            }
            if (newPwd == null || newPwd.isEmpty()) {
                error.append(BasicApp.getAppContext().getString(R.string.txt_password_length_error))
            } else if (newPwd.length < 4) {
                error.append(BasicApp.getAppContext().getString(R.string.txt_password_length_error))
            } else {
                error.append(BasicApp.getAppContext().getString(R.string.txt_diff_password))
            }
        } else {
            error.append("")
        }
        return error
    }

    fun validatePinCode(pinCode: String, error: StringBuffer): StringBuffer {
        // Passes for 4 or more characters, so "1234" and "123456" pass and "123" fails.
        if (pinCode.isNotEmpty() && pinCode.length >= 4) {
            error.append("")
        } else {
            if (error.isNotEmpty()) {
                error.append(";")
            }
            error.append(BasicApp.getAppContext().getString(R.string.txt_pincode_length_error))
        }
        return error
    }

    /**
     * Checks phone and then selectedCountryCode, which also fails when it holds only "+"; each
     * failure adds its own message under the same ";" rule.
     */
    fun validatePhone(error: StringBuffer): StringBuffer {
        if (phone.value == null || phone.value!!.isEmpty()) {
            if (error.isNotEmpty()) {
                error.append(";")
            }
            error.append(BasicApp.getAppContext().getString(R.string.txt_phone_null))
        } else {
            error.append("")
        }
        if (selectedCountryCode.value == null || selectedCountryCode.value!!.isEmpty()
            || selectedCountryCode.value!! == "+"
        ) {
            if (error.isNotEmpty()) {
                error.append(";")
            }
            error.append(BasicApp.getAppContext().getString(R.string.txt_phone_country_code_null))
        } else {
            error.append("")
        }
        return error
    }

    /**
     * Asks the server to send the PIN; nothing is validated here, and outside reset mode the
     * current countryCode and phone are sent.
     */
    fun forgotPassword(): LiveData<Resource<HttpStatus>> {
        val res = object : NetworkNotBoundResource<HttpStatus>() {
            override fun saveCallResult(item: HttpStatus) {
                // no persist result
            }

            override fun createCall(): LiveData<ApiResponse<HttpStatus>> {
                if (resetMode.value == true) {
                    return userService.requestPasswordReset()
                } else {
                    return userService.forgotPassword(countryCode.value, phone.value)
                }
            }
        }.asLiveData()
        return res
    }

    fun setError(error: String) {
        this.error.value = error
    }

}
