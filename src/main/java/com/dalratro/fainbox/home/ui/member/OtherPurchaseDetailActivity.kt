/*
 * Shows one purchase-points record. onCreate binds the layout, reads pointId from the launching
 * intent and observes the view model's request for that id. A successful result with data fills
 * the views through showPurchaseDetail, and a success without data shows a short no-data toast.
 */
package com.dalratro.fainbox.home.ui.member

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.widget.Toast
import com.dalratro.fainbox.home.R
import com.dalratro.fainbox.home.databinding.ActivityOtherPurchaseDetailBinding
import com.dalratro.fainbox.home.ui.base.BaseActivity
import com.dalratro.fainbox.home.util.HomeUtils
import com.dalratro.fainbox.home.util.ResourceObserver
import com.dalratro.fainbox.home.vo.PurchaseDetail
import com.dalratro.fainbox.home.vo.Resource
import com.dalratro.fainbox.home.vo.response.PurchaseDetailResponse
import java.text.SimpleDateFormat

class OtherPurchaseDetailActivity : BaseActivity() {
    lateinit var otherPurchaseDetailViewModel: OtherPurchaseDetailViewModel
    lateinit var binding: ActivityOtherPurchaseDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_other_purchase_detail)
        binding.setLifecycleOwner(this)
        // Bundle.getInt returns 0 when the key is absent, and that 0 is still requested.
        val pointId = intent.extras.getInt("pointId")
        otherPurchaseDetailViewModel.loadPurchaseDetail(pointId).observe(this, object: ResourceObserver<Resource<PurchaseDetailResponse>>(this, true) {

            override fun onSuccess(data: Resource<PurchaseDetailResponse>?) {
                // Checks three levels: the Resource, its response body and the PurchaseDetail
                // inside it.
                if(data != null && data.data != null && data.data.data != null) {
                    showPurchaseDetail(data.data.data)
                } else {
                    Toast.makeText(
                        this@OtherPurchaseDetailActivity,
                        R.string.no_data,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            override fun onError(data: Resource<PurchaseDetailResponse>?) {

            }
        })
    }

    fun showPurchaseDetail(data: PurchaseDetail) {
        binding.device.text = data.uuid
        binding.deviceIcon.setImageResource(HomeUtils.getDeviceIconRes(data.deviceType))
        // The pattern gives a dotted year.month.day with a four-digit year, formatted in the
        // device's default locale.
        val sdf = SimpleDateFormat("yyyy.MM.dd")
        binding.orderDate.text = sdf.format(HomeUtils.parseIsoDate(data.paymentDate))
        binding.pointsStatus.text = data.points
        binding.description.text = data.description
    }
}
