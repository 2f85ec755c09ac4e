/*
 * Registration form view model. The layout's text-change callbacks copy input into LiveData
 * fields. validateInputs joins error messages with ';' into errorMessage, and register sends a
 * Register request only when that text is empty. validateInputs must therefore run before
 * register, or register acts on an old message. It also lists countries and reads the device id
 * and box info through the home repository.
 */
package com.dalratro.fainbox.home.ui.login

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel

import com.dalratro.fainbox.home.BasicApp
import com.dalratro.fainbox.home.R
import com.dalratro.fainbox.home.repository.AccountRepository
import com.dalratro.fainbox.home.repository.HomeRepository
import com.dalratro.fainbox.home.util.Logger
import com.dalratro.fainbox.home.util.withValue
import com.dalratro.fainbox.home.vo.Country
import com.dalratro.fainbox.home.vo.DeviceId
import com.dalratro.fainbox.home.vo.HttpStatus
import com.dalratro.fainbox.home.vo.Resource
import com.dalratro.fainbox.home.vo.api_param.Register
import com.dalratro.fainbox.home.vo.response.BoxInfoResponse
import com.dalratro.fainbox.home.vo.response.CountryResponse

class RegisterViewModel constructor(private val userRepository: AccountRepository, private val mBoxInfoRepository: HomeRepository) : ViewModel() {
    val countryCodePrefix = MutableLiveData<String>()
    val errorMessage = MutableLiveData<String>().withValue("")
    val password = MutableLiveData<String>()
    private val confirmPassword = MutableLiveData<String>()
    val phone = MutableLiveData<String>()
    val countryCode = MutableLiveData<String>()

    val countryCodeResult: LiveData<Resource<CountryResponse>> = userRepository.listCountries()


    /**
     * Sets both the shown prefix and the code sent on register. The prefix is set only here, so
     * the country check in checkPhone passes only after a country is picked.
     */
    fun selectCountry(country: Country) {
        countryCodePrefix.value = country.code
        countryCode.value = country.code
    }

    fun showError(error: String) {
        errorMessage.value = error
    }

    fun validateInputs() {
        // Password errors are added first, then phone and country errors. For example, a
        // 3-character password, an empty phone and no country give the length message, ';', the
        // phone message, ';', the country message.
        val error = StringBuffer()
        checkPassword(error)
        checkPhone(error)
        showError(error.toString())
    }

    /**
     * There are three cases. A matching 4-character password adds nothing. A 4-character password
     * with a different or missing confirmation adds the mismatch message, as with 1234 and 1235.
     * Anything else, including null or any length other than 4, adds the length message.
     */
    fun checkPassword(error: StringBuffer): StringBuffer {
        if (password.value == confirmPassword.value && password.value!=null&&password.value!!.length==4) {
            error.append("")
        } else if (password.value!=null&& password.value!!.isNotEmpty()&&password.value!!.length==4) {
            error.append(BasicApp.getAppContext().getString(R.string.txt_diff_password))
        }else{
            error.append(BasicApp.getAppContext().getString(R.string.txt_password_length_error))
        }
        return error
    }

    fun checkPhone(error: StringBuffer): StringBuffer {
        if (phone.value.isNullOrEmpty() ) {
            // The separator is added only after an earlier message, so the text never starts with
            // ';'.
            if (error.isNotEmpty()) error.append(";")
            error.append(BasicApp.getAppContext().getString(R.string.txt_phone_null))
        } else {
            error.append("")
        }
        // A prefix of just "+" counts as missing.
        if (countryCodePrefix.value.isNullOrEmpty() || countryCodePrefix.value == "+") {
            if (error.isNotEmpty()) error.append(";")
            error.append(BasicApp.getAppContext().getString(R.string.txt_phone_country_code_null))
        } else {
            error.append("")
        }

        return error
    }

    fun onCountryCodeChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Clearing the field leaves countryCode at its last non-empty value, and typing here does
        // not change countryCodePrefix.
        if (s.length > 0) {
            countryCode.value = s.toString()
        }
    }

    fun onPhoneChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        phone.value = s.toString()
    }

    fun onPasswordChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        password.value = s.toString()
    }

    fun onConfirmPasswordChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        confirmPassword.value = s.toString()
    }

    fun register(): LiveData<Resource<HttpStatus>>? {
        // Returns null without sending anything when errorMessage holds any text. The countryCode
        // sent may be the typed value rather than the selected prefix.
        if (errorMessage.value.isNullOrEmpty()) {
            val register = Register()
            register.confirmPwd = confirmPassword.value
            register.password = password.value
            register.countryCode = countryCode.value
            register.mobilePhone = phone.value
            Logger.logVerbose("mobile_phone:${register.mobilePhone};countryCode:${register.countryCode} ")
            return userRepository.register(register)
        } else {
            return null
        }
    }

    fun getDeviceId(): LiveData<Resource<DeviceId>> {
        return mBoxInfoRepository.fetchDeviceId()
    }

    fun checkDeviceId(deviceId: String): LiveData<Resource<BoxInfoResponse>> {
        return mBoxInfoRepository.fetchBoxInfo(deviceId)
    }
}
