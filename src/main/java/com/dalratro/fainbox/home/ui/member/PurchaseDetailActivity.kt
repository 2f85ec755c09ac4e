/*
 * Shows the detail of one purchased product. onCreate binds the layout, takes the payment id from
 * the intent extras and observes PurchaseDetailViewModel.loadPurchaseDetail. When the response
 * holds a detail, bindDetail fills the order fields and the product's delivery type, spec, size,
 * count and unit price; if any level is null, a toast is shown.
 */
package com.dalratro.fainbox.home.ui.member

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.widget.Toast
import com.dalratro.fainbox.home.R
import com.dalratro.fainbox.home.binding.ActivityPurchaseDetailBinding
import com.dalratro.fainbox.home.ui.base.BaseActivity
import com.dalratro.fainbox.home.util.HomeUtils
import com.dalratro.fainbox.home.util.ResourceObserver
import com.dalratro.fainbox.home.vo.PurchaseDetail
import com.dalratro.fainbox.home.vo.Resource
import com.dalratro.fainbox.home.vo.response.PurchaseDetailResponse
import java.text.SimpleDateFormat

class PurchaseDetailActivity : BaseActivity() {

  /**
   * Used in onCreate, so it has to be assigned before then; an unset lateinit property throws when
   * read.
   */
  lateinit var purchaseDetailViewModel: PurchaseDetailViewModel
  lateinit var binding: ActivityPurchaseDetailBinding
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = DataBindingUtil.setContentView(this, R.layout.activity_purchase_detail)
    binding.lifecycleOwner = this



    val intent = intent
    // A missing key makes getInt return 0, which is still passed to the request.
    val paymentId = intent.extras.getInt("paymentId")


    purchaseDetailViewModel.loadPurchaseDetail(paymentId)
        .observe(this, object : ResourceObserver<Resource<PurchaseDetailResponse>>(this, true) {
          override fun onSuccess(resource: Resource<PurchaseDetailResponse>?) {
            // Binding needs the inner detail, so the resource, its response and that detail must
            // all be non-null; any null falls through to the toast.
            if (resource != null && resource.data != null && resource.data.data != null) {
              bindDetail(resource.data.data)
            } else {
              Toast.makeText(this@PurchaseDetailActivity, R.string.data_not_found, Toast.LENGTH_SHORT).show()
            }
          }

          override fun onError(resource: Resource<PurchaseDetailResponse>?) {

          }
        })

  }

  fun bindDetail(data: PurchaseDetail) {

    binding.device.text = data.uuid
    binding.deviceImage.setImageResource(HomeUtils.getDeviceIconRes(data.deviceType))
    // A new formatter is built on each call, so no instance is shared between calls; the parsed
    // ISO date is shown as year.month.day.
    val outputFormat = SimpleDateFormat("yyyy.MM.dd")
    val orderDate = HomeUtils.parseIsoDate(data.orderDate)
    binding.orderDate.text = outputFormat.format(orderDate)
    binding.orderNumber.text = data.orderId
    binding.orderAmount.text = HomeUtils.formatCurrency("${data.orderPrice}")
    binding.payType.text = data.paymentType
    binding.deliveryType.text = data.deliveryType
    binding.receiptNumber.text = data.receiptNum
    binding.pointsStatus.text = data.points
    binding.orderStatus.text = data.orderStatus
    binding.productName.text = data.productName
    binding.specification.text = data.productSpec
    binding.size.text = data.productSize
    // The template makes the count text, since setText given an Int would look it up as a string
    // resource id.
    binding.amount.text = "${data.count}"
    // Unit price goes through the same string-then-formatCurrency path as the order amount.
    binding.unitPrice.text = HomeUtils.formatCurrency("${data.productPrice}")
  }
}
