/*
 * Offers two network actions. One button opens the system Wi-Fi settings page of the settings app
 * by explicit component name. The other opens CheckNetworkActivity inside this app for
 * diagnostics. No state is kept beyond the binding.
 */
package com.dalratro.fainbox.home.ui.settings

import android.content.ComponentName
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.view.View
import com.dalratro.fainbox.home.R
import com.dalratro.fainbox.home.binding.NetworkCheckBinding
import com.dalratro.fainbox.home.ui.base.BaseActivity

class NetworkSettingActivity : BaseActivity() {

    lateinit var binding: NetworkCheckBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_network_setting)
        binding.setLifecycleOwner(this)

        binding.wifiButton.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                // Launch settings > WifiSettings
                val intent = Intent()
                intent.setComponent(ComponentName("com.android.settings", "com.android.settings.wifi.WifiSettings"))
                // setFlags replaces any flags already on the intent with FLAG_ACTIVITY_NEW_TASK,
                // so the settings page runs in its own task rather than on this app's stack.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            }
        })

        binding.checkNetworkButton.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                startActivity(Intent(this@NetworkSettingActivity, CheckNetworkActivity::class.java))
            }
        })
    }
}
