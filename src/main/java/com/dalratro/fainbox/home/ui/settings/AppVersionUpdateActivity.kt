/*
 * Shows whether the app is up to date, based on the default box version fetched from
 * HomeRepository. The fetch result is observed through a ResourceObserver tied to this activity.
 * If the entry's hasUpdated flag is false, the user is sent to UpdateActivity with the entry's
 * file URL. Otherwise the badge reads as current, unless the build's incremental version matches
 * one firmware string, in which case an external update app is launched instead. A failed fetch
 * shows a data-failed message in the same badge.
 */
package com.dalratro.fainbox.home.ui.settings

import android.content.ActivityNotFoundException
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import com.dalratro.fainbox.home.R
import com.dalratro.fainbox.home.binding.NewBadgeBinding
import com.dalratro.fainbox.home.repository.HomeRepository
import com.dalratro.fainbox.home.ui.base.BaseActivity
import com.dalratro.fainbox.home.ui.update.UpdateActivity
import com.dalratro.fainbox.home.util.ResourceObserver
import com.dalratro.fainbox.home.vo.Resource
import com.dalratro.fainbox.home.vo.response.BoxVersionResponse
import javax.inject.Inject

class AppVersionUpdateActivity : BaseActivity() {

    lateinit var binding: NewBadgeBinding
    @Inject
    lateinit var boxInfoRepository: HomeRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_app_version_update)
        binding.setLifecycleOwner(this)

        boxInfoRepository.fetchDefaultBoxVersion().observe(this, object: ResourceObserver<Resource<BoxVersionResponse>>(this, true) {
            override fun onSuccess(resource: Resource<BoxVersionResponse>?) {
                // An update is offered only when the version entry is present and hasUpdated is
                // false; a null entry or hasUpdated true falls through to the firmware check
                // below.
                if (resource!!.data!!.data != null && !resource.data!!.data.hasUpdated) {
                    val intent = Intent(this@AppVersionUpdateActivity, UpdateActivity::class.java)
                    intent.putExtra("url", resource.data!!.data.fileURL)
                    // Request code 1000 is the code that UpdateActivity's result carries when it
                    // comes back to this activity.
                    startActivityForResult(intent, 1000)
                } else {
                    // On firmware 20180921 the vendor's network update app handles the update
                    try {
                        val curVersion = Build.VERSION.INCREMENTAL
                        if (curVersion != null && curVersion == "20180921") {
                            val intent = Intent()
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            intent.setClassName("com.tosmart.networkupdate", "com.tosmart.networkupdate.WelcomeActivity")
                            startActivity(intent)
                        } else {
                            Log.d("firmwareInfo", "SettingPage  目前版號: ${curVersion!!}")
                            binding.newBadge.setText(R.string.app_ver_is_new)
                        }
                    } catch (e: NullPointerException) {
                        Log.e("firmwareInfo", "SettingPage  目前版號 Null ! ")
                        binding.newBadge.setText(R.string.app_ver_is_new)
                    } catch (e: ActivityNotFoundException) {
                        Log.e("firmwareInfo", "SettingPage  目前版號 ActivityNotFoundException ")
                        binding.newBadge.setText(R.string.app_ver_is_new)
                    }
                }
            }

            override fun onError(resource: Resource<BoxVersionResponse>?) {
                binding.newBadge.setText(R.string.get_data_failed)
            }

        })
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * Any key press, not only Back, closes this screen before the default key handling runs.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        finish()
        return super.onKeyDown(keyCode, event)
    }
}
