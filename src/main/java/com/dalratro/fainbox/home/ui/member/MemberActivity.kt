/*
 * Runs a member and settings screen whose menu entries open other screens, and whose header shows
 * device, account, points and package details from a view model. observeVersion wires every menu
 * view to this activity as both click and focus listener, fills the static labels, and subscribes
 * to the view model's LiveData. The box-info observer sets the shared bound flag and chooses a
 * path: loadCurrentWeather for a bound box, or showLoggedOutState otherwise. onClick and
 * onActivityResult later read bound to decide whether to open member details or refresh customer
 * info. memberViewModel must be assigned before onCreate calls observeVersion; otherwise the
 * lateinit read throws UninitializedPropertyAccessException.
 */
package com.dalratro.fainbox.home.ui.member

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Observer
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.support.annotation.Nullable
import android.support.constraint.ConstraintLayout
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.dalratro.fainbox.home.R
import com.dalratro.fainbox.home.db.DbQueries
import com.dalratro.fainbox.home.ui.accounting.PackagePlansActivity
import com.dalratro.fainbox.home.ui.base.BaseUIActivity
import com.dalratro.fainbox.home.ui.service.ServiceActivity
import com.dalratro.fainbox.home.ui.settings.AppVersionUpdateActivity
import com.dalratro.fainbox.home.ui.settings.CheckNetworkActivity
import com.dalratro.fainbox.home.ui.settings.LocationSettingActivity
import com.dalratro.fainbox.home.util.DialogUtils
import com.dalratro.fainbox.home.util.HomeUtils
import com.dalratro.fainbox.home.util.Logger
import com.dalratro.fainbox.home.util.NetworkReceiver
import com.dalratro.fainbox.home.util.NetworkUtils
import com.dalratro.fainbox.home.util.ResourceObserver
import com.dalratro.fainbox.home.vo.Address
import com.dalratro.fainbox.home.vo.AnalyticsLogMap.FunctionId
import com.dalratro.fainbox.home.vo.BoxInfo
import com.dalratro.fainbox.home.vo.DeviceId
import com.dalratro.fainbox.home.vo.HttpStatus
import com.dalratro.fainbox.home.vo.Resource
import com.dalratro.fainbox.home.vo.response.AccountResponse
import com.dalratro.fainbox.home.vo.response.CustomerInfoResponse

import java.text.SimpleDateFormat

/**
 * Implements click, focus and network callbacks itself, so setListener can register this one
 * instance on each menu view.
 */
class MemberActivity : BaseUIActivity(), View.OnClickListener,
    View.OnFocusChangeListener, NetworkReceiver.NetworkStateListener {

    /**
     * Written only through setBound by the box-info observer and reset to false when box info is
     * null. Read when the login button is clicked and when PackagePlansActivity returns.
     */
    private var bound = false
    /**
     * Filled by updateNetworkState with a label that already ends in a newline, and shown through
     * the observer that observeVersion registers.
     */
    private val networkStateData = MutableLiveData<String>()
    /**
     * Holds the "from" intent extra, with null or empty normalized to "", so the later comparison
     * with "system" never has to handle null.
     */
    private var from: String = ""
    /**
     * Fixed at true. It makes observeVersion hide third_row and setting_title, and it decides
     * where onFocusChange scrolls for several entries.
     */
    private val isSettingLayout = true
    /**
     * Tags the PackagePlansActivity launch so onActivityResult can tell that result apart. The
     * override's parameter shadows this field, which is why the comparison uses this.requestCode.
     */
    private val requestCode = 1

    /**
     * Called from the box-info observer, including with false when box info arrives as null.
     */
    fun setBound(bound: Boolean) {
        this.bound = bound
    }

    /**
     * setContentView has to run before observeVersion, because observeVersion looks up and binds
     * views from activity_member straight away.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_member)
        // getStringExtra returns null when the extra is absent. isNullOrEmpty folds both null and
        // "" into "", and any other value is read from the intent again.
        from = intent.getStringExtra("from").let {
            if (it.isNullOrEmpty()) {
                ""
            } else intent.getStringExtra("from")
        }
        observeVersion()
        trackScreenView()
        if (!isSettingLayout) {
            receiver = NetworkReceiver()
            receiver.register(this, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
            receiver.setOnNetworkReceiverListener(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (!isSettingLayout) {
            trackScreenEntry()
            if (receiver != null) {
                receiver.unregisterIfRegistered(this)
            }
        }
    }
    lateinit var receiver: NetworkReceiver
    lateinit var memberViewModel: MemberViewModel
    /**
     * Despite the name, sets up the whole screen. It binds the 11 menu views, hides layout rows,
     * writes the service and version labels, and registers observers on the view model's device id
     * and box info. The observers update views later, whenever their LiveData emits.
     */
    fun observeVersion() {
        // Every view passed here has a matching branch in both onClick and onFocusChange, so
        // adding a menu entry means extending all three places.
        setListener(findViewById(R.id.order_tv_program))
        setListener(findViewById(R.id.purchase_history))
        setListener(findViewById(R.id.password_manage))
        setListener(findViewById(R.id.tv_package_manage))
        setListener(findViewById(R.id.product_introduction))
        setListener(findViewById(R.id.announcement))
        setListener(findViewById(R.id.network_setting))
        setListener(findViewById(R.id.ver_update))
        setListener(findViewById(R.id.location_setting))
        setListener(findViewById(R.id.login))
        setListener(findViewById(R.id.logout))
        if (!isSettingLayout) {
            if (from == "system") {
                findViewById<TextView>(R.id.member_center_title).visibility = View.GONE
                findViewById<LinearLayout>(R.id.first_row).visibility = View.GONE
                findViewById<LinearLayout>(R.id.second_row).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.location_setting).visibility = View.GONE
            }

        } else {
            // With isSettingLayout true, these two views are hidden on every launch.
            findViewById<LinearLayout>(R.id.third_row).visibility = View.GONE
            findViewById<TextView>(R.id.setting_title).visibility = View.GONE
        }
        // Fills one format string with the service phone and e-mail read from DbQueries, in that
        // order.
        findViewById<TextView>(R.id.member_center_service_phone).text = getString(
            R.string.txt_member_center_service_info, DbQueries.getServicePhone(),
            DbQueries.getServiceEmail()
        )
        // Shows the app's version name through the app_version format string.
        findViewById<TextView>(R.id.app_version).text =
            getString(R.string.app_version, HomeUtils.getVersionName(application))
        //取得硬體編號
        memberViewModel.deviceId.observe(this, object : ResourceObserver<Resource<DeviceId>>(
                this, false
            ) {
            // Errors and successful results without data both show the no_data placeholder, so the
            // device-id line is never left blank once a result arrives.
            override fun onError(@Nullable resource: Resource<DeviceId>?) {
                findViewById<TextView>(R.id.device_id).text = getString(
                    R.string.device_id,
                    getString(R.string.no_data)
                )
            }

            override fun onSuccess(@Nullable resource: Resource<DeviceId>?) {
                if (resource != null && resource.data != null) {
                    findViewById<TextView>(R.id.device_id).text = getString(
                        R.string.device_id,
                        resource.data.deviceId
                    )
                } else {
                    findViewById<TextView>(R.id.device_id).text = getString(
                        R.string.device_id,
                        getString(R.string.no_data)
                    )
                }
            }
        })
        if (!isSettingLayout) {
            memberViewModel.address.observe(this, object : Observer<Address> {
                override fun onChanged(address: Address?) {
                    showAddress(address)
                }

                private fun showAddress(@Nullable address: Address?) {
                    address?.let {
                        findViewById<TextView>(R.id.address).text = address.city + " " + address.site + "\n";
                    }
                }
            })
            networkStateData.observe(this, object : Observer<String> {
                override fun onChanged(textState: String?) {
                    showNetworkState(textState)
                }

                private fun showNetworkState(@Nullable textState: String?) {
                    textState?.let {
                        findViewById<TextView>(R.id.networkState).text = textState
                    }
                }
            })
        }
        // This observer drives the signed-in state. Each emission stores bound and then picks
        // loadCurrentWeather or showLoggedOutState, so the header can switch back and forth as box
        // info changes.
        memberViewModel.boxInfo.observe(this, object : Observer<BoxInfo> {
            override fun onChanged(boxInfo: BoxInfo?) {
                showBoxInfo(boxInfo)
            }

            private fun showBoxInfo(@Nullable boxInfo: BoxInfo?) {
                boxInfo?.let {

                    setBound(boxInfo.isBound)
                    //查詢是否有登入過
                    if (boxInfo.isBound) {
                        // For a bound box, the login button becomes the "modify member data"
                        // action, and onClick then opens MemberGeneralInfoActivity instead of the
                        // login page.
                        findViewById<ImageView>(R.id.headshot).setImageResource(R.mipmap.headshot_signin)
                        findViewById<Button>(R.id.login).setText(R.string.btn_member_data_modify)
                        //已登入 查詢餘額等等
                        loadCurrentWeather()
                    } else {
                        findViewById<ImageView>(R.id.headshot).setImageResource(R.mipmap.headshot_not_signin)
                        findViewById<Button>(R.id.login).setText(R.string.btn_member_login)
                        // Besides the avatar and button label, the unbound path hides the account
                        // views and starts a package-expiry lookup.
                        showLoggedOutState()
                    }
                } ?: run {
                    // Null box info counts as unbound for bound and the avatar and button, but it
                    // does not call showLoggedOutState. The account, points and logout views keep
                    // whatever visibility they had before.
                    setBound(false)
                    findViewById<ImageView>(R.id.headshot).setImageResource(R.mipmap.headshot_not_signin)
                    findViewById<Button>(R.id.login).setText(R.string.btn_member_login)
                }


            }
        })
    }

    /**
     * Shows the views for a bound box and then loads account and customer info. It undoes the
     * visibility changes that showLoggedOutState makes.
     */
    fun loadCurrentWeather() {
        findViewById<TextView>(R.id.account).visibility = View.VISIBLE
        findViewById<TextView>(R.id.points_expired).visibility = View.VISIBLE
        findViewById<Button>(R.id.logout).visibility = View.VISIBLE
        // Moving focus to the first entry fires onFocusChange, which scrolls contentView to the
        // top.
        findViewById<ConstraintLayout>(R.id.order_tv_program).requestFocus()

        // Success writes the formatted phone number. Failure writes get_data_failed, and a
        // response missing the data or the phone writes data_not_found instead.
        memberViewModel.account.observe(this, object :
            ResourceObserver<Resource<AccountResponse>>(this, false) {
            override fun onSuccess(@Nullable resource: Resource<AccountResponse>?) {
                // The chain is checked level by level. If any of the four values is null, the
                // "data not found" text is shown and the number is never built.
                if (resource == null || resource.data == null || resource.data.data == null || resource.data.data.phone == null) {
                    findViewById<TextView>(R.id.account).text =
                        getString(R.string.account, getString(R.string.data_not_found))
                } else {
                    // replace strips every "+" from the country code before joining it to the
                    // phone with a space. For example, countryCode "+12" and phone "3456" give "12
                    // 3456".
                    findViewById<TextView>(R.id.account).text = getString(
                        R.string.account,
                        resource.data.data.countryCode.replace("+", "") + " " + resource.data.data.phone
                    )
                }
            }

            override fun onError(resource: Resource<AccountResponse>?) {
                findViewById<TextView>(R.id.account).text =
                    getString(R.string.account, getString(R.string.get_data_failed))
            }

        })

        // Runs after the account observer is registered. It fills package expiry, points and
        // points expiry from customer info.
        refreshCustomerInfo()
    }

    /**
     * Also called from onActivityResult, so returning from PackagePlansActivity with a bound box
     * reloads these fields. Missing data or an error leaves the labels unchanged.
     */
    fun refreshCustomerInfo() {
        getCustomerInfo().observe(this, object : ResourceObserver<Resource<CustomerInfoResponse>>(this, true) {
            override fun onSuccess(@Nullable resource: Resource<CustomerInfoResponse>?) {
                resource?.let {
                    if (it.data != null && it.data.data != null) {
                        // Both ISO date strings are parsed by HomeUtils.parseIsoDate and printed
                        // as zero-padded year.month.day with dots.
                        var sdf = SimpleDateFormat("yyyy.MM.dd")

                        //待開通
                        if (it.data.data.packageExpiryDate.isNullOrEmpty()) {
                            // A null or empty packageExpiryDate shows not_has_package rather than
                            // a date, so the parser is never given an empty string.
                            findViewById<TextView>(R.id.order_expired_date).text =
                                getString(R.string.order_expired_date, getString(R.string.not_has_package))
                        } else {
                            findViewById<TextView>(R.id.order_expired_date).text =
                                getString(R.string.order_expired_date, sdf.format(HomeUtils.parseIsoDate(it.data.data.packageExpiryDate)))
                        }

                        // totalPoints is shown as plain text. The drawables are cleared to remove
                        // the point icon that showLoggedOutState puts on the left.
                        findViewById<TextView>(R.id.points).text =
                            getString(R.string.points, it.data.data.totalPoints.toString())
                        findViewById<TextView>(R.id.points).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

                        if (it.data.data.pointsExpiryDate.isNullOrEmpty()) {
                            // INVISIBLE rather than GONE, so the row keeps its space when there is
                            // no points expiry date.
                            findViewById<TextView>(R.id.points_expired).visibility = View.INVISIBLE
                        } else {
                            findViewById<TextView>(R.id.points_expired).visibility = View.VISIBLE
                            // The format string takes two values: the formatted expiry date, then
                            // the number of points that expire.
                            findViewById<TextView>(R.id.points_expired).text = getString(
                                R.string.points_expired_date, sdf.format(HomeUtils.parseIsoDate(it.data.data.pointsExpiryDate)), it.data.data.expiryPoints.toString())
                        }
                    }
                }
            }

            // Failures leave the existing texts as they are and show no message.
            override fun onError(resource: Resource<CustomerInfoResponse>?) {

            }
        })
    }

    /**
     * Hides the account, points-expiry and logout views. It turns the points line into a yellow
     * "log in to get points" prompt with the point icon, then still asks for customer info to show
     * package expiry.
     */
    fun showLoggedOutState() {
        findViewById<TextView>(R.id.account).visibility = View.GONE
        findViewById<TextView>(R.id.points_expired).visibility = View.GONE
        findViewById<Button>(R.id.logout).visibility = View.GONE
        findViewById<TextView>(R.id.points).setTextColor(getColor(R.color.yellow_fed501))
        findViewById<TextView>(R.id.points).setText(R.string.login_to_get_points)
        findViewById<TextView>(R.id.points).setCompoundDrawablesWithIntrinsicBounds(R.drawable.point_icon, 0, 0, 0)

        //待開通
        getCustomerInfo().observe(this, object : ResourceObserver<Resource<CustomerInfoResponse>>(this, true) {
            override fun onSuccess(@Nullable resource: Resource<CustomerInfoResponse>?) {
                resource?.let {
                    if (it.data != null && it.data.data != null) {
                        var sdf = SimpleDateFormat("yyyy.MM.dd")

                        // Same expiry logic as refreshCustomerInfo. Points are not touched here,
                        // so the login prompt stays in place.
                        if (it.data.data.packageExpiryDate.isNullOrEmpty()) {
                            findViewById<TextView>(R.id.order_expired_date).text =
                                getString(R.string.order_expired_date, getString(R.string.not_has_package))
                        } else {
                            findViewById<TextView>(R.id.order_expired_date).text =
                                getString(R.string.order_expired_date, sdf.format(HomeUtils.parseIsoDate(it.data.data.packageExpiryDate)))
                        }
                    }
                }
            }

            override fun onError(resource: Resource<CustomerInfoResponse>?) {

            }

        })
    }

    /**
     * Builds the connection label from the active network type. Wi-Fi and Ethernet get
     * network_state filled with the type name. Any other result, including no connection, gets
     * not_yet_connected. The label always ends in "\n" before it is posted to networkStateData.
     */
    fun updateNetworkState() {
        var networkType = ""
        // getNetworkType is asked again for the Ethernet check, so the two checks can see
        // different answers if the network changes in between.
        if (NetworkUtils.getNetworkType(this) == ConnectivityManager.TYPE_WIFI)
            networkType = getString(R.string.wifi)
        else if (NetworkUtils.getNetworkType(this) == ConnectivityManager.TYPE_ETHERNET)
            networkType = getString(R.string.ethernet)
        var textState = ""
        textState = if ("" == networkType) getString(R.string.not_yet_connected) + "\n" else {
            Logger.logVerbose(networkType)
            getString(R.string.network_state, networkType) + "\n"
        }
        Logger.logVerbose(textState)
        // setValue has to be called on the main thread. That holds because the receiver callbacks
        // below are the only callers.
        networkStateData.setValue(textState)
    }

    /**
     * Scrolls contentView to an absolute y offset so the focused entry's row is in view. Entries
     * in the top area go to 0, the middle group goes to the member_center_title top (with
     * isSettingLayout true), and the network, location and version entries go to second_row's top.
     * Losing focus does nothing.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (v == null) {
            return
        }
        if (hasFocus) {
            when (v.id) {
                R.id.order_tv_program -> {
                    findViewById<LinearLayout>(R.id.contentView).scrollTo(0, 0)
                }
                R.id.purchase_history -> {
                    findViewById<LinearLayout>(R.id.contentView).scrollTo(0, 0)
                }
                R.id.password_manage -> {
                    findViewById<LinearLayout>(R.id.contentView).scrollTo(0, 0)
                }
                // With isSettingLayout true, this entry scrolls to the member_center_title top.
                // The same choice is repeated for announcement and product_introduction.
                R.id.tv_package_manage -> {
                    if (!isSettingLayout) {
                        findViewById<LinearLayout>(R.id.contentView).scrollTo(
                            0,
                            findViewById<LinearLayout>(R.id.first_row).bottom
                        )
                    } else {
                        findViewById<LinearLayout>(R.id.contentView).scrollTo(
                            0,
                            findViewById<TextView>(R.id.member_center_title).top
                        )
                    }
                }

                R.id.announcement -> {
                    if (!isSettingLayout) {
                        findViewById<LinearLayout>(R.id.contentView).scrollTo(
                            0,
                            findViewById<LinearLayout>(R.id.first_row).bottom
                        )
                    } else {
                        findViewById<LinearLayout>(R.id.contentView).scrollTo(
                            0,
                            findViewById<TextView>(R.id.member_center_title).top
                        )
                    }
                }
                // scrollTo sets an absolute position, so focusing this entry moves straight to
                // second_row's top, whatever the current scroll.
                R.id.network_setting -> {
                    findViewById<LinearLayout>(R.id.contentView).scrollTo(
                        0, findViewById<LinearLayout>(R.id.second_row).top
                    )
                }
                R.id.location_setting -> {
                    findViewById<LinearLayout>(R.id.contentView).scrollTo(
                        0, findViewById<LinearLayout>(R.id.second_row).top)
                }
                R.id.login -> {
                    findViewById<LinearLayout>(R.id.contentView).scrollTo(0, 0)
                }
                R.id.logout -> {
                    findViewById<LinearLayout>(R.id.contentView).scrollTo(0, 0)
                }
                R.id.product_introduction -> {
                    if (!isSettingLayout) {
                        findViewById<LinearLayout>(R.id.contentView).scrollTo(
                            0,
                            findViewById<LinearLayout>(R.id.first_row).bottom
                        )
                    } else {
                        findViewById<LinearLayout>(R.id.contentView).scrollTo(
                            0,
                            findViewById<TextView>(R.id.member_center_title).top
                        )
                    }
                }

                R.id.ver_update ->
                    findViewById<LinearLayout>(R.id.contentView).scrollTo(
                        0, findViewById<LinearLayout>(R.id.second_row).top
                    )

            }
        }
    }

    /**
     * Only results from the PackagePlansActivity launch are handled. Customer info is reloaded
     * only when the box is bound, since otherwise the points and expiry views show the logged-out
     * state.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode == this.requestCode) {
            if (bound) {
                refreshCustomerInfo()
            }
        }
    }
    /**
     * Each entry records a "CLICK"/"FUNCTION" event with its FunctionId and then opens the
     * matching screen. Only the PackagePlansActivity launch expects a result. A null view is
     * ignored.
     */
    override fun onClick(v: View?) {
        if (v == null) {
            return
        }
        when (v.id) {
            R.id.order_tv_program -> {
                trackEvent(
                    "CLICK", "FUNCTION",
                    FunctionId.PackagePlans.toString()
                )
                startActivityForResult(Intent(this, PackagePlansActivity::class.java),requestCode)
            }
            R.id.announcement -> {
                trackEvent(
                    "CLICK", "FUNCTION",
                    FunctionId.Announce.toString()
                )
                startActivity(Intent(this, AnnounceActivity::class.java))
            }
            R.id.location_setting -> {
                trackEvent(
                    "CLICK", "FUNCTION",
                    FunctionId.LocationSetting.toString()
                )
                startActivity(Intent(this, LocationSettingActivity::class.java))
            }
            // bound decides the target: member details for a bound box, otherwise the login page
            // through openLoginPage(true).
            R.id.login -> {
                trackEvent(
                    "CLICK", "FUNCTION",
                    FunctionId.MemberInfo.toString()
                )
                if (bound){
                    startActivity(Intent(this, MemberGeneralInfoActivity::class.java))
                } else {
                    openLoginPage(true)
                }

            }
            R.id.logout -> {
                // Confirming closes the dialog and logs out through the view model. Cancelling only
                // closes the dialog.
                val dialog = DialogUtils.createConfirmDialog(this)
                dialog.setTitle(R.string.clear_user_data)
                dialog.setMessage(R.string.dialog_whether_logout)
                dialog.setNegativeButton(R.string.button_cancel, null)
                // Both outcomes clear local user data and run showLoggedOutState, so the box is
                // logged out locally even when the server call fails. Only the failure path adds a
                // toast.
                dialog.setPositiveButton(R.string.button_confirm, View.OnClickListener {
                    dialog.cancel()
                    // The observer is tied to this activity's lifecycle, so the result is
                    // delivered only while the activity is active.
                    memberViewModel.logout().observe(this@MemberActivity,
                        object : ResourceObserver<Resource<HttpStatus>>(this@MemberActivity, true) {
                            override fun onSuccess(@Nullable resource: Resource<HttpStatus>?) {
                                DbQueries.clearSessionData()
                                showLoggedOutState()
                            }

                            override fun onError(resource: Resource<HttpStatus>?) {
                                DbQueries.clearSessionData()
                                showLoggedOutState()
                                Toast.makeText(
                                    this@MemberActivity,
                                    getString(R.string.member_logout_failed),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        })
                })
                dialog.create()
                dialog.show()
            }

            R.id.password_manage -> {
                trackEvent(
                    "CLICK", "FUNCTION",
                    FunctionId.PasswordManage.toString()
                )
                // The event is recorded before the DbQueries enabled-flag check. Only a true flag
                // opens PasswordManageActivity; otherwise a "not yet logged in" toast appears.
                val boundResult = DbQueries.getEnabledFlag()
                if (boundResult!!) {
                    startActivity(Intent(this, PasswordManageActivity::class.java))
                } else {
                    Toast.makeText(this, R.string.not_yet_to_login, Toast.LENGTH_SHORT).show()
                }

            }
            R.id.tv_package_manage -> {
                trackEvent(
                    "CLICK", "FUNCTION",
                    FunctionId.PackageManage.toString()
                )
                startActivity(Intent(this, PackageManageActivity::class.java))
            }
            R.id.network_setting -> {
                trackEvent(
                    "CLICK", "FUNCTION",
                    FunctionId.NetworkSetting.toString()
                )
                startActivity(Intent(this, CheckNetworkActivity::class.java))

            }
            // Unlike password_manage, this entry records its event only when the enabled flag is
            // true and the history screen actually opens.
            R.id.purchase_history -> {
                val boundResult = DbQueries.getEnabledFlag()
                if (boundResult!!) {
                    trackEvent(
                        "CLICK", "FUNCTION",
                        FunctionId.PurchaseHistory.toString()
                    )
                    startActivity(Intent(this, PurchaseHistoryActivity::class.java))
                } else {
                    Toast.makeText(this, R.string.not_yet_to_login, Toast.LENGTH_SHORT).show()
                    findViewById<ConstraintLayout>(R.id.password_manage)
                }
            }
            R.id.product_introduction -> {
                trackEvent(
                    "CLICK", "FUNCTION",
                    FunctionId.ServiceInfo.toString()
                )
                startActivity(Intent(this, ServiceActivity::class.java))
            }
            R.id.ver_update -> {
                trackEvent(
                    "CLICK", "FUNCTION",
                    FunctionId.AppVersionUpdate.toString()
                )
                startActivity(Intent(this, AppVersionUpdateActivity::class.java))
            }
        }
    }

    /**
     * Both connectivity callbacks just rebuild the label, so the reading always comes from the
     * current network type and not from which event fired.
     */
    override fun onNetworkAvailable() {
        updateNetworkState()
    }

    override fun onNetworkUnavailable() {
        updateNetworkState()
    }

    /**
     * Registers this activity as both focus and click listener, so onFocusChange and onClick see
     * every bound view and dispatch on its id.
     */
    fun setListener(v: View) {
        v.setOnFocusChangeListener(this)
        v.setOnClickListener(this)
    }

}
