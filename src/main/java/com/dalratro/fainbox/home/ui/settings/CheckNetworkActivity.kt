/*
 * Shows a network diagnostics screen with local IP, gateway, app version and device ID, followed
 * by two server checks. updateNetworkInfo fills the static fields, observes the device ID from
 * CheckViewModel, then starts observeDnsStatus. Each token result from the view model updates the
 * token row and then calls observeServiceStatus. So the keep-alive call on ApiService starts only
 * after a token result arrives, and each further token emission registers another keep-alive
 * observer.
 */
package com.dalratro.fainbox.home.ui.settings

import android.arch.lifecycle.Observer
import android.databinding.DataBindingUtil
import android.graphics.Color
import android.os.Bundle
import android.widget.TextView
import com.dalratro.fainbox.home.R
import com.dalratro.fainbox.home.binding.ActivityCheckNetworkBinding
import com.dalratro.fainbox.home.network.ApiResponse
import com.dalratro.fainbox.home.network.ApiService
import com.dalratro.fainbox.home.ui.base.BaseActivity
import com.dalratro.fainbox.home.ui.check.CheckViewModel
import com.dalratro.fainbox.home.util.HomeUtils
import com.dalratro.fainbox.home.util.ResourceObserver
import com.dalratro.fainbox.home.vo.DeviceId
import com.dalratro.fainbox.home.vo.HttpStatus
import com.dalratro.fainbox.home.vo.Resource
import javax.inject.Inject
import okhttp3.ResponseBody

class CheckNetworkActivity : BaseActivity() {

    @Inject
    lateinit var checkViewModel: CheckViewModel
    @Inject
    lateinit var baseService: ApiService

    lateinit var binding: ActivityCheckNetworkBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_check_network)
        binding.setLifecycleOwner(this)

        updateNetworkInfo()
    }

    fun updateNetworkInfo() {

        // An empty string from HomeUtils is replaced by the no-data text so the field is not left
        // blank; each helper is called twice, once for the check and once for the value.
        val ipAddress = if ("" == HomeUtils.getLocalIpAddress(true)) getString(R.string.no_data) else HomeUtils.getLocalIpAddress(true)
        val gateway = if ("" == HomeUtils.getGatewayIp(this)) getString(R.string.no_data) else HomeUtils.getGatewayIp(this)
        binding.gateway.text = gateway
        binding.ipAddress.text = ipAddress
        binding.appVersion.text = getString(R.string.app_version, HomeUtils.getVersionName(application))

        // A success without data and an error both fill the device-ID template with the no-data
        // text, so the row gets a value whichever callback runs.
        checkViewModel.getDeviceId().observe(this, object : ResourceObserver<Resource<DeviceId>>(this, false) {
            override fun onSuccess(resource: Resource<DeviceId>?) {
                if (resource != null && resource.data != null) {
                    val tv = findViewById<TextView>(R.id.device_id)
                    tv.text = getString(R.string.device_id, resource.data!!.deviceId)
                } else {
                    val tv = findViewById<TextView>(R.id.device_id)
                    tv.text = getString(R.string.device_id, getString(R.string.no_data))
                }
            }

            override fun onError(resource: Resource<DeviceId>?) {
                val tv = findViewById<TextView>(R.id.device_id)
                tv.text = getString(R.string.device_id, getString(R.string.no_data))
            }
        })


        observeDnsStatus()

    }


    fun observeDnsStatus() {
        checkViewModel.tokenResult.observe(this, object: Observer<ApiResponse<ResponseBody>> {
                override fun onChanged(t: ApiResponse<ResponseBody>?) {
                    updateTokenStatus(t)
                }

                fun updateTokenStatus(apiResponse: ApiResponse<ResponseBody>?) {
                    if (null == apiResponse) {
                        binding.tokenStatus.setText(R.string.failed)
                        binding.tokenStatus.setTextColor(Color.RED)
                    } else if (apiResponse.code < 600 && apiResponse.code != 500) {
                        binding.tokenStatus.setText(R.string.success)
                        binding.tokenStatus.setTextColor(Color.YELLOW)
                    } else {
                        binding.tokenStatus.setText(R.string.failed)
                        binding.tokenStatus.setTextColor(Color.RED)
                    }

                    // Called from inside the token callback so the service check follows the token
                    // result; every call invokes keepAliveVisitData again and adds another
                    // observer.
                    observeServiceStatus()
                }
            }
        )
    }

    fun observeServiceStatus() {
        baseService.keepAliveVisitData()
            .observe(this, object : Observer<ApiResponse<HttpStatus>> {
                override fun onChanged(t: ApiResponse<HttpStatus>?) {
                    updateServiceStatus(t)
                }

                fun updateServiceStatus(apiResponse: ApiResponse<HttpStatus>?) {
                    if (null == apiResponse) {
                        binding.serviceStatus.setText(R.string.failed)
                        binding.serviceStatus.setTextColor(Color.RED)
                    } else if (apiResponse.code < 600 && apiResponse.code != 500) {
                        binding.serviceStatus.setText(R.string.success)
                        binding.serviceStatus.setTextColor(Color.YELLOW)
                    } else {
                        binding.serviceStatus.setText(R.string.failed)
                        binding.serviceStatus.setTextColor(Color.RED)
                    }
                }
            })
    }
}
