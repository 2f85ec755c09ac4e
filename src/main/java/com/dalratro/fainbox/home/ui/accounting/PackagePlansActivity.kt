/*
 * Shows package plans from the view model's plans LiveData in a horizontal list and adds one extra
 * entry with packageId -1 that leads to card redemption. Clicking a real plan first runs the view
 * model's profile check. On success it opens the pay page. A 400 error with a matching error code
 * opens a reusable confirm dialog that leads to member info. Focus reports from the adapter drive
 * the top and bottom arrow images, using the list's visible positions. Pressing back starts the
 * live player when the screen was opened with "from" set to "live".
 */
package com.dalratro.fainbox.home.ui.accounting

import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.Toast
import com.dalratro.fainbox.home.R
import com.dalratro.fainbox.home.binding.RecyclerBinding
import com.dalratro.fainbox.home.db.DbQueries
import com.dalratro.fainbox.home.ui.adapter.OrderTVPackageItemAdapter
import com.dalratro.fainbox.home.ui.base.BaseActivity
import com.dalratro.fainbox.home.ui.base.ConfirmDialog
import com.dalratro.fainbox.home.ui.livepalyer.LivePlayerActivity
import com.dalratro.fainbox.home.ui.member.MemberGeneralInfoActivity
import com.dalratro.fainbox.home.util.ResourceObserver
import com.dalratro.fainbox.home.vo.HttpStatus
import com.dalratro.fainbox.home.vo.PackagePlans
import com.dalratro.fainbox.home.vo.Resource
import com.dalratro.fainbox.home.vo.response.PackagePlansResponse
import java.io.Serializable

/**
 * Implements the adapter's listener, so item focus and click events come back to this activity;
 * one dialog instance is shared by every profile-check error.
 */
class PackagePlansActivity : BaseActivity(), OrderTVPackageItemAdapter.PackageItemListener {

  private var source: String = "general"
  lateinit var binding: RecyclerBinding
  lateinit var viewModel: PackagePlansViewModel
  lateinit var dialog: ConfirmDialog

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = DataBindingUtil.setContentView(this, R.layout.activity_package_plans)
    binding.lifecycleOwner = this
    binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

    dialog = ConfirmDialog(this)
    trackScreenView()
    observePlans()

    // A missing or empty "from" extra gives an empty string; only the exact value "live" changes
    // what onBackPressed does.
    source = if (intent.getStringExtra("from") == null || intent.getStringExtra("from")!!.isEmpty()) "" else intent.getStringExtra("from")!!
  }

  override fun onBackPressed() {
    super.onBackPressed()
    // super runs first, so this screen is already finishing when the live player starts; the
    // activity's own intent property is overwritten and given fixed extras.
    if (source == "live") {
      intent = Intent(this, LivePlayerActivity::class.java)
      intent.putExtra("fromType", "general")
      intent.putExtra("programType", 0)
      intent.putExtra("episodeIndex", 0)
      intent.putExtra("isVod", false)
      intent.putExtra("isBySearch", false)
      intent.putExtra("categoryId", 0)
      startActivity(intent)
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    trackScreenEntry()
  }

  /**
   * On success with a non-empty list, an extra entry is appended and a new adapter is installed;
   * null or empty data shows a no-data toast, and errors are ignored here.
   */
  fun observePlans() {
    viewModel.plans.observe(this, object : ResourceObserver<Resource<PackagePlansResponse>>(this, true) {
      override fun onSuccess(resource: Resource<PackagePlansResponse>?) {
        val data = resource?.data?.data

        if (data != null && data.size > 0) {
          // packageId -1 marks the appended entry, which onItemClick routes to redemption instead
          // of payment, so real plans must never use -1.
          data.add(PackagePlans().apply {
            packageId = -1
          })

          binding.recyclerView.adapter = OrderTVPackageItemAdapter(data, this@PackagePlansActivity)
        } else {
          Toast.makeText(this@PackagePlansActivity, R.string.no_data, Toast.LENGTH_SHORT).show()
        }
      }

      override fun onError(resource: Resource<PackagePlansResponse>?) {
      }
    })
  }

  override fun onItemFocus(index: Int, total: Int, visibleCount: Int) {
    updateArrowVisibilityInternal(index, total, visibleCount)
  }

  fun updateArrowVisibilityInternal(index: Int, total: Int, visibleCount: Int) {
    // Posting defers the check until after the list has moved for the new focus, so the first and
    // last visible positions match what is on screen.
    binding.recyclerView.post {

      val first = (binding.recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
      val last = (binding.recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()

      binding.topImage.visibility = View.VISIBLE
      binding.bottomImage.visibility = View.VISIBLE

      // Example: total 5, visibleCount 3, index 2, first 1, last 3 keeps both arrows, and the span
      // of 2 skips the overrides below.
      if (first == 0 || index == 0) {
        binding.topImage.visibility = View.GONE
      }

      if (total - 1 == index) {
        binding.bottomImage.visibility = View.GONE
      } else {
        if (last == (binding.recyclerView.layoutManager as LinearLayoutManager).itemCount - 1) {
          binding.bottomImage.visibility = View.GONE
        }
      }

      // Example: first 0, last 3, visibleCount 3, index 3 hides the top arrow above because first
      // is 0, then shows it again here.
      if (last - first >= visibleCount) {
        if (first == 0 && index == last) {
          binding.topImage.visibility = View.VISIBLE
        } else if (last == total - 1 && index == first) {
          binding.bottomImage.visibility = View.VISIBLE
        }
      }
    }
  }

  override fun onItemClick(packagePlans: PackagePlans) {
    if (packagePlans.packageId == -1) {
      // The redemption screen opens only when DbQueries.getEnabledFlag returns true; otherwise a
      // not-logged-in toast is shown.
      val boundState = DbQueries.getEnabledFlag()
      if (boundState) {
        trackEvent("CLICK", "FUNCTION", 216.toString())
        startActivity(Intent(this, RedeemCardActivity::class.java))
      } else {
        Toast.makeText(this, R.string.not_yet_to_login, Toast.LENGTH_SHORT).show()
      }
    } else {
      trackEvent("CLICK", "PLAN", packagePlans.packageId.toString())
      // Every click starts a new profile check with a new observer; on success the chosen plan is
      // passed to the pay page as a Serializable extra.
      viewModel.checkProfile().observe(this, object : ResourceObserver<Resource<HttpStatus>>(this, true) {
        override fun onSuccess(resource: Resource<HttpStatus>?) {
          startActivity(Intent(this@PackagePlansActivity, PackagePayPageActivity::class.java)
            .putExtra("packagePlans", packagePlans as Serializable))
        }

        override fun onError(resource: Resource<HttpStatus>?) {
          // Only a 400 whose errorCode contains "00034" opens the dialog; other failures and a
          // null resource do nothing here.
          if (resource != null && resource.code == 400 && resource.errorCode?.contains("00034") == true) {
            dialog.setTitle(resource.message)
            dialog.setMessage(R.string.dialog_go_to_fill)
                .setPositiveButton(R.string.button_go, View.OnClickListener {
                  goToMemberInfo()
                })
            dialog.positiveButton.requestFocus()

            dialog.create()
            dialog.show()
          }
        }
      })
    }
  }

  /**
   * Opens member info with "from" set to "order", then dismisses the shared dialog.
   */
  fun goToMemberInfo() {
    startActivity(Intent(this, MemberGeneralInfoActivity::class.java).putExtra("from", "order"))
    dialog.dismiss()
  }
}
