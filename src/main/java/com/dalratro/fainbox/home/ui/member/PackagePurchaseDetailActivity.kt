/*
 * Shows the detail of one package purchase. onCreate binds the layout, reads the payment id from
 * the launching intent and observes the LiveData from
 * PackagePurchaseDetailViewModel.loadPurchaseDetail. A successful result with a non-null detail is
 * copied into the bound views by bindDetail; otherwise a toast is shown.
 */
package com.dalratro.fainbox.home.ui.member

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.widget.Toast
import com.dalratro.fainbox.home.R
import com.dalratro.fainbox.home.binding.ActivityPackagePurchaseDetailBinding
import com.dalratro.fainbox.home.ui.base.BaseActivity
import com.dalratro.fainbox.home.util.HomeUtils
import com.dalratro.fainbox.home.util.ResourceObserver
import com.dalratro.fainbox.home.vo.PurchaseDetail
import com.dalratro.fainbox.home.vo.Resource
import com.dalratro.fainbox.home.vo.response.PurchaseDetailResponse
import java.text.SimpleDateFormat

class PackagePurchaseDetailActivity : BaseActivity() {

  /**
   * Read in onCreate, so it must hold a value before that point, since reading an unset lateinit
   * property throws.
   */
  lateinit var packagePurchaseDetailViewModel: PackagePurchaseDetailViewModel
  lateinit var binding: ActivityPackagePurchaseDetailBinding
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = DataBindingUtil.setContentView(this, R.layout.activity_package_purchase_detail)
    binding.lifecycleOwner = this



    val intent = intent
    // getInt gives 0 when the key is absent, and that 0 is still sent on as the payment id.
    val paymentId = intent.extras.getInt("paymentId")


    packagePurchaseDetailViewModel.loadPurchaseDetail(paymentId)
        .observe(this, object :
            ResourceObserver<Resource<PurchaseDetailResponse>>(this, true) {
          override fun onSuccess(resource: Resource<PurchaseDetailResponse>?) {
            // The response wraps the detail one level down, so the resource, its response and the
            // inner detail are each null-checked before binding.
            if (resource != null && resource.data != null && resource.data.data != null) {
              bindDetail(resource.data.data)
            } else {
              Toast.makeText(this@PackagePurchaseDetailActivity, R.string.no_data, Toast.LENGTH_SHORT).show()
            }
          }

          override fun onError(resource: Resource<PurchaseDetailResponse>?) {

          }
        })
  }

  fun bindDetail(data: PurchaseDetail) {

    binding.device.text = data.uuid
    binding.deviceImage.setImageResource(HomeUtils.getDeviceIconRes(data.deviceType))
    val outputFormat = SimpleDateFormat("yyyy.MM.dd")
    // The order date arrives as an ISO string, is parsed, and is shown as year.month.day with a
    // four-digit year and two-digit month and day.
    val orderDate = HomeUtils.parseIsoDate(data.orderDate)
    binding.orderDate.text = outputFormat.format(orderDate)
    binding.orderNumber.text = data.orderId
    // The price is turned into its string form by the template before being handed to
    // formatCurrency.
    binding.orderAmount.text = HomeUtils.formatCurrency("${data.orderPrice}")
    binding.payType.text = data.paymentType
    binding.receiptNumber.text = data.receiptNum
    binding.pointsStatus.text = data.points
    binding.orderStatus.text = data.orderStatus
    binding.packageName.text = data.productName
  }
}
