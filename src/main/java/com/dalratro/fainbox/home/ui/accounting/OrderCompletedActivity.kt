/*
 * Shows the result of a completed order. onCreate reads purchaseType and paymentId from the intent
 * extras, asks OrderCompletedViewModel for the purchase detail and observes it. On success,
 * showOrderDetail writes the date, number, amount, payment type, delivery type and status into the
 * bound views. On error, a toast appears and the title shows the resource message.
 */
package com.dalratro.fainbox.home.ui.accounting

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.Toast
import com.dalratro.fainbox.home.R
import com.dalratro.fainbox.home.binding.OrderCompletedBinding
import com.dalratro.fainbox.home.ui.base.BaseActivity
import com.dalratro.fainbox.home.util.HomeUtils
import com.dalratro.fainbox.home.util.ResourceObserver
import com.dalratro.fainbox.home.vo.PurchaseDetail
import com.dalratro.fainbox.home.vo.PurchaseType
import com.dalratro.fainbox.home.vo.Resource
import com.dalratro.fainbox.home.vo.response.PurchaseDetailResponse
import java.text.SimpleDateFormat

class OrderCompletedActivity : BaseActivity() {
    lateinit var orderCompletedViewModel: OrderCompletedViewModel
    lateinit var binding: OrderCompletedBinding

    private var paymentId: Int = 0
    private var purchaseType = PurchaseType.PRODUCT

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_completed)
        binding.setLifecycleOwner(this)

        purchaseType = intent.extras.getString("purchaseType")
        // Defaults to 0 when the extra is absent.
        paymentId = intent.extras.getInt("paymentId", 0)
        orderCompletedViewModel.getPurchaseDetail(paymentId, purchaseType)
            .observe(
                this,
                object : ResourceObserver<Resource<PurchaseDetailResponse>>(this, true) {
                    override fun onSuccess(resource: Resource<PurchaseDetailResponse>?) {
                        // The detail is shown only when both the resource and its inner data are
                        // present.
                        if (resource?.data?.data != null) {
                            showOrderDetail(resource.data.data)
                        }
                    }

                    override fun onError(resource: Resource<PurchaseDetailResponse>?) {
                        Toast.makeText(
                            this@OrderCompletedActivity,
                            R.string.failed,
                            Toast.LENGTH_SHORT
                        ).show()
                        if (resource != null) {
                            binding.title.text = resource.message
                        }
                    }
                }
            )
    }

    fun showOrderDetail(data: PurchaseDetail) {
        // Dates are shown as year.month.day after HomeUtils.parseIsoDate reads the order date
        // string.
        val simpleDateFormat = SimpleDateFormat("yyyy.MM.dd")

        binding.orderDate.text =
            simpleDateFormat.format(HomeUtils.parseIsoDate(data.orderDate))
        binding.orderNumber.text = data.orderId
        // The price is turned into text before HomeUtils.formatCurrency formats it.
        binding.orderAmount.text = HomeUtils.formatCurrency(data.orderPrice.toString())
        binding.payType.text = data.paymentType

        //訂閱型商品，不顯示取貨方式
        if (purchaseType != PurchaseType.PRODUCT) {
            binding.deliveryType.visibility = View.INVISIBLE
            binding.textDeliveryType.visibility = View.INVISIBLE
        } else {
            binding.deliveryType.text = data.deliveryType
        }

        binding.orderStatus.text = data.orderStatus
    }

    /**
     * Any key press closes the screen; the event still goes to the base handler afterwards.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        finish()
        return super.onKeyDown(keyCode, event)
    }
}
