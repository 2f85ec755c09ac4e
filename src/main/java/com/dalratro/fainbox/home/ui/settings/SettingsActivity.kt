/*
 * Shows a settings screen with three clickable rows that open the location, network and app-update
 * screens, plus labels for app version, firmware version, address and current network type.
 * onCreate fills and wires the views through canMoveUp, logs a screen view and registers a
 * NetworkReceiver for connectivity changes; onDestroy unregisters it. Each connectivity callback
 * rebuilds the network text in observeVersion, which sets networkStateLiveData, and an observer
 * created in canMoveUp copies that text into the view. The address label follows
 * memberViewModel.address in the same way.
 */
package com.dalratro.fainbox.home.ui.settings

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Observer
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.view.View
import android.widget.TextView
import com.dalratro.fainbox.home.R
import com.dalratro.fainbox.home.ui.base.BaseUIActivity
import com.dalratro.fainbox.home.ui.member.MemberViewModel
import com.dalratro.fainbox.home.util.HomeUtils
import com.dalratro.fainbox.home.util.Logger
import com.dalratro.fainbox.home.util.NetworkReceiver
import com.dalratro.fainbox.home.util.NetworkUtils
import com.dalratro.fainbox.home.vo.Address
import com.dalratro.fainbox.home.vo.AnalyticsLogMap.FunctionId

class SettingsActivity : BaseUIActivity(), View.OnClickListener, NetworkReceiver.NetworkStateListener {
    lateinit var receiver: NetworkReceiver
    /**
     * Holds the network label text; only observeVersion writes it, and the observer registered in
     * canMoveUp, tied to this activity's lifecycle, displays it.
     */
    private val networkStateLiveData = MutableLiveData<String>()
    lateinit var memberViewModel: MemberViewModel
    private var sourceFrom = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        // A missing "from" extra leaves sourceFrom as an empty string rather than null.
        sourceFrom = intent.getStringExtra("from") ?: ""
        // Runs before the receiver is registered, so the networkStateLiveData observer already
        // exists when the first connectivity callback sets a value.
        canMoveUp()
        trackScreenView()
        receiver = NetworkReceiver()
        receiver.register(
            this,
            IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        )
        receiver.setOnNetworkReceiverListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        trackScreenEntry()
        receiver.unregisterIfRegistered(this)
    }

    fun canMoveUp() {
        val networkSetting = findViewById<ConstraintLayout>(R.id.network_setting)
        networkSetting.setOnClickListener(this)
        val verUpdate = findViewById<ConstraintLayout>(R.id.ver_update)
        verUpdate.setOnClickListener(this)
        val locationSetting = findViewById<ConstraintLayout>(R.id.location_setting)
        locationSetting.setOnClickListener(this)
        val appVersion = findViewById<TextView>(R.id.app_version)
        appVersion.text = getString(R.string.app_version, HomeUtils.getVersionName(application))

        val firmwareVersion = findViewById<TextView>(R.id.firmware_version)
        firmwareVersion.text =
            getString(R.string.firmware_version, Build.VERSION.INCREMENTAL)

        // A null address leaves the label unchanged; otherwise it shows city and site separated by
        // a space, followed by a newline.
        memberViewModel.address.observe(this, Observer { address ->
            fun showAddress(address: Address?) {
                address?.let {
                    val currentAddress = findViewById<TextView>(R.id.address)
                    currentAddress.text = it.city + " " + it.site + "\n"
                }
            }
            showAddress(address)
        })

        // Each new network text is logged and copied into the networkState label; null values are
        // ignored.
        networkStateLiveData.observe(this, Observer { state ->
            fun showNetworkState(state: String?) {
                state?.let {
                    Logger.logVerbose(it)
                    val networkState = findViewById<TextView>(R.id.networkState)
                    networkState.text = it
                }
            }
            showNetworkState(state)
        })
    }

    override fun onClick(view: View?) {
        // A null view is ignored; otherwise the click is logged before the matching screen is
        // opened, and ids other than the three rows do nothing.
        view ?: return
        trackClick(view.id)
        when (view.id) {
            R.id.location_setting -> {
                startActivity(Intent(this, LocationSettingActivity::class.java))
            }
            R.id.network_setting -> {
                startActivity(Intent(this, NetworkSettingActivity::class.java))
            }
            R.id.ver_update -> {
                startActivity(Intent(this, AppVersionUpdateActivity::class.java))
            }
        }
    }

    fun trackClick(id: Int) {
        when (id) {
            R.id.network_setting -> {
                trackEvent("CLICK", "FUNCTION", FunctionId.NetworkSetting.toString())
            }
            R.id.ver_update -> {
                trackEvent("CLICK", "FUNCTION", FunctionId.AppVersionUpdate.toString())
            }
            R.id.location_setting -> {
                trackEvent("CLICK", "FUNCTION", FunctionId.LocationSetting.toString())
            }
        }
    }

    /**
     * Both connectivity callbacks call observeVersion, which looks up the current network type
     * again, so the label comes from that lookup rather than from which callback fired.
     */
    override fun onNetworkAvailable() {
        observeVersion()
    }

    override fun onNetworkUnavailable() {
        observeVersion()
    }

    /**
     * Maps the current network type to a label: Wi-Fi gives the wifi string, Ethernet the ethernet
     * string, and any other type an empty string. An empty label becomes not_yet_connected; any
     * other label is formatted into network_state. For example, on Ethernet the result is
     * network_state filled with the ethernet string plus a trailing newline, and that text is set
     * on networkStateLiveData.
     */
    fun observeVersion() {
        when {
            NetworkUtils.getNetworkType(this) == ConnectivityManager.TYPE_WIFI ->
                getString(R.string.wifi)
            NetworkUtils.getNetworkType(this) == ConnectivityManager.TYPE_ETHERNET ->
                getString(R.string.ethernet)
            else ->
                ""
        }.let {
            (if ("" == it) {
                getString(R.string.not_yet_connected)
            } else {
                Logger.logVerbose(it)
                getString(R.string.network_state, it)
            } + "\n").let { networkStateText ->
                Logger.logVerbose(networkStateText)
                networkStateLiveData.value = networkStateText
            }
        }
    }
}
