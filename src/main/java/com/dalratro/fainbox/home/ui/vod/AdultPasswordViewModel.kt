/*
 * Decides whether an entered adult password is accepted and reports the outcome by setting
 * passwordState, which AdultPasswordActivity observes.
 */
package com.dalratro.fainbox.home.ui.vod

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel
import com.dalratro.fainbox.home.db.DbQueries
import com.dalratro.fainbox.home.network.DealerApi
import com.dalratro.fainbox.home.util.withValue

class AdultPasswordViewModel(
    private val dealerInfoService: DealerApi
) : ViewModel() {
    val initialMode = DbQueries.getPlatformType()
    val passwordState = MutableLiveData<Int>().withValue(0)
    val storedCode = DbQueries.getServicePhone()

    /**
     * On platform type 2 the STB config decides: adultBlockMode 2 or a match with defultPinCode
     * gives 1, otherwise 3. On other platforms, an empty or missing config value 0 gives 2.
     * Otherwise the input must equal that value and be four characters long, so a stored "12" with
     * input "12" still gives 3.
     */
    fun verifyPassword(password: String) {
        val platform = DbQueries.getPlatformType()
        if (platform == 2) {
            if (DbQueries.getStbConfig().adultBlockMode == 2 ||
                password == DbQueries.getStbConfig().defultPinCode) {
                passwordState.value = 1
            } else {
                passwordState.value = 3
            }
        } else if (DbQueries.getConfigValue(0).isNullOrEmpty()) {
            passwordState.value = 2
        } else if (password == DbQueries.getConfigValue(0) && password.length == 4) {
            passwordState.value = 1
        } else {
            passwordState.value = 3
        }
    }

    fun resetPasswordState() {
        passwordState.value = 0
    }
}
