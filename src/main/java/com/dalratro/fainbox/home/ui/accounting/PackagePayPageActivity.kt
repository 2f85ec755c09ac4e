/*
 * Runs the payment page for a package plan that arrives in the launching intent. It shows the
 * price, the points, a one-entry credit-card pager and a receipt pager filled from the server.
 * Confirm requires the agreement checkbox, then asks the view model for a purchase id and hands
 * off to the card web view. `selectedType` links receipt-detail clicks to later restarts:
 * `onItemClick` stores the tapped receipt type, and `onStart` uses it as the pager position to
 * restore.
 */
package com.dalratro.fainbox.home.ui.accounting

import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.dalratro.fainbox.home.R
import com.dalratro.fainbox.home.binding.ActivityPackagePayPageBinding
import com.dalratro.fainbox.home.ui.adapter.RecipientPagerAdapter
import com.dalratro.fainbox.home.ui.base.BaseActivity
import com.dalratro.fainbox.home.ui.login.PrivatePolicyActivity
import com.dalratro.fainbox.home.util.HomeUtils
import com.dalratro.fainbox.home.util.Logger
import com.dalratro.fainbox.home.util.ResourceObserver
import com.dalratro.fainbox.home.vo.PackagePlans
import com.dalratro.fainbox.home.vo.PurchaseType
import com.dalratro.fainbox.home.vo.Receipt
import com.dalratro.fainbox.home.vo.Resource
import com.dalratro.fainbox.home.vo.response.GetPurchaseIdResponse
import com.dalratro.fainbox.home.vo.response.ReceiptResponse

class PackagePayPageActivity : BaseActivity(), RecipientPagerAdapter.OnItemClickListener {

    private var selectedType: Int = 0
    private var packagePlans: PackagePlans = PackagePlans()
    lateinit var binding: ActivityPackagePayPageBinding
    lateinit var viewModel: PackagePayPageViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_package_pay_page)
        // The intent must carry a serializable `PackagePlans` under "packagePlans". A missing
        // extra makes this non-null cast throw before any view is set up.
        packagePlans = intent.getSerializableExtra("packagePlans") as PackagePlans

        initViews()
    }

    /* Reload the receipt pager on every start, keeping the last selected receipt type */
    override fun onStart() {
        super.onStart()

        // `onStart` follows `onCreate`, so the binding and listeners exist before the pager loads.
        // This also runs when returning from the receipt detail screens that `onItemClick` opens.
        setupReceiptPager(selectedType)
    }

    fun initViews() {
        // The two pagers carry the same on/off highlighting, swapping the frame background and
        // both arrow images on each focus change.
        binding.creditCardPager.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                binding.creditCardLayout.setBackgroundResource(R.mipmap.bg_pay_page_item_on)
                binding.creditCardLeftArrow.setImageResource(R.mipmap.arrow_left_pay_page_on)
                binding.creditCardRightArrow.setImageResource(R.mipmap.arrow_right_pay_page_on)
            } else {
                binding.creditCardLayout.setBackgroundResource(R.mipmap.bg_pay_page_item_off)
                binding.creditCardLeftArrow.setImageResource(R.mipmap.arrow_left_pay_page_off)
                binding.creditCardRightArrow.setImageResource(R.mipmap.arrow_right_pay_page_off)
            }
        }

        binding.receiptPager.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                binding.receiptLayout.setBackgroundResource(R.mipmap.bg_pay_page_item_on)
                binding.receiptLeftArrow.setImageResource(R.mipmap.arrow_left_pay_page_on)
                binding.receiptRightArrow.setImageResource(R.mipmap.arrow_right_pay_page_on)
            } else {
                binding.receiptLayout.setBackgroundResource(R.mipmap.bg_pay_page_item_off)
                binding.receiptLeftArrow.setImageResource(R.mipmap.arrow_left_pay_page_off)
                binding.receiptRightArrow.setImageResource(R.mipmap.arrow_right_pay_page_off)
            }
        }

        // Auto-pay plans show the monthly label and the auto-debit terms, and wrap the formatted
        // price in the monthly string. Other plans show the bare formatted price.
        if (packagePlans.isAutoPay) {
            binding.everyMonth.visibility = View.VISIBLE
            binding.agreeTerms.setText(R.string.order_agree_auto_debit_terms)
            binding.price.text = getString(
                R.string.auto_debit_every_month,
                HomeUtils.formatCurrency(packagePlans.sellingPrice.toString())
            )
        } else {
            binding.everyMonth.visibility = View.GONE
            binding.agreeTerms.setText(R.string.order_agree_debit_terms)
            binding.price.text = HomeUtils.formatCurrency(packagePlans.sellingPrice.toString())
        }

        binding.points.text = getString(R.string.points, packagePlans.points.toString())


        binding.confirm.setOnClickListener {
            // Nothing is requested until the agreement box is ticked; otherwise only a toast
            // appears.
            if (binding.checkbox.isChecked) {
                purchase()
            } else {
                Toast.makeText(this, R.string.checkbox_pls_agree, Toast.LENGTH_SHORT).show()
            }
        }

        // Both links open the same activity and differ only in the "type" extra, "policy" or
        // "terms".
        binding.privacyPolicy.setOnClickListener {
            val intent = Intent(this, PrivatePolicyActivity::class.java)
                    .putExtra("type", "policy")
            startActivity(intent)
        }

        binding.terms.setOnClickListener {
            val intent = Intent(this, PrivatePolicyActivity::class.java)
                    .putExtra("type", "terms")
            startActivity(intent)
        }
    }

    fun purchase() {
        // The receipt type name is found by indexing `ReceiptType.values()` with the pager's
        // current page. The pages must therefore follow the enum's declaration order; for example,
        // page 1 sends the name of the second constant.
        Logger.logVerbose("${Receipt.ReceiptType.values()[binding.receiptPager.currentItem].name} ${packagePlans.packageId}")
        viewModel.fetchPurchaseId(packagePlans.packageId, Receipt.ReceiptType.values()[binding.receiptPager.currentItem].name)
            .observe(this, object : ResourceObserver<Resource<GetPurchaseIdResponse>>(this, true) {

                override fun onSuccess(resource: Resource<GetPurchaseIdResponse>?) {
                    val purchase = resource?.data?.data
                    // A missing payload or a non-positive `purchaseId` counts as failure, with no
                    // navigation.
                    if (purchase == null || purchase.purchaseId <= 0) {
                        Toast.makeText(
                            this@PackagePayPageActivity,
                            R.string.failed,
                            Toast.LENGTH_SHORT
                        )
                            .show()
                        return
                    }
                    startActivity(
                        Intent(
                            this@PackagePayPageActivity,
                            CreditCardWebViewActivity::class.java
                        )
                            .putExtra("purchaseId", purchase.purchaseId)
                            .putExtra("purchaseType", PurchaseType.PLAN)
                            .putExtra("paymentId", purchase.paymentId)
                    )
                    // Finishing removes this page, so leaving the card web view does not return
                    // here.
                    finish()
                }

                override fun onError(resource: Resource<GetPurchaseIdResponse>?) {
                    Toast.makeText(this@PackagePayPageActivity, R.string.failed, Toast.LENGTH_SHORT)
                        .show()
                }

            })
    }

    /**
     * `position` is the receipt page to show once the list arrives. The credit-card pager is
     * rebuilt on every call with a single fixed entry and type 0.
     */
    fun setupReceiptPager(position: Int) {

        val billBox = ArrayList<String>()
        billBox.add(getString(R.string.credit_card))
        binding.creditCardPager.adapter =
            RecipientPagerAdapter(billBox, 0, this)

        viewModel.fetchReceipts()
            .observe(this, object : ResourceObserver<Resource<ReceiptResponse>>(this, true) {
                override fun onSuccess(resource: Resource<ReceiptResponse>?) {
                    val receipt = resource?.data?.data
                    // A null payload leaves any earlier receipt adapter in place and shows a
                    // toast.
                    if (receipt == null) {
                        Toast.makeText(
                            this@PackagePayPageActivity,
                            R.string.get_data_failed,
                            Toast.LENGTH_SHORT
                        )
                            .show()
                        return
                    }

                    Logger.logVerbose(position)
                    binding.receiptPager.adapter =
                        RecipientPagerAdapter(
                            receipt,
                            2,
                            this@PackagePayPageActivity
                        )
                    // This is set after the new adapter is assigned, so the pager has pages to
                    // move to.
                    binding.receiptPager.currentItem = position
                }

                // A failed fetch is ignored here, and the pager keeps whatever adapter it had.
                override fun onError(resource: Resource<ReceiptResponse>?) {
                }

            })
    }

    /**
     * Only `Receipt` items act; other item data, such as the credit-card string, is ignored. The
     * tapped type becomes `selectedType`, which the next `onStart` passes to the pager as its
     * position.
     */
    override fun onItemClick(type: Int, data: Any) {
        if (data is Receipt) {
            val bundle = Bundle()
            // Every destination receives "from" with the receipt type, and most also receive the
            // stored code.
            bundle.putInt("from", type)
            selectedType = type
            when {
                type == Receipt.ReceiptType.LOVECODE.value -> {
                    bundle.putString("code", (data as Receipt).LOVECODE.code)
                    startActivity(Intent(this, ReceiptDonationActivity::class.java).putExtras(bundle))
                }
                type == Receipt.ReceiptType.COMPANY.value -> {
                    bundle.putSerializable("companyData", data.COMPANY)
                    startActivity(Intent(this, FillCompanyReceiptInfoActivity::class.java).putExtras(bundle))
                }
                // MOBILE and MOICA open the same vehicle screen and differ only by "from" and
                // their own code.
                type == Receipt.ReceiptType.MOBILE.value -> {
                    bundle.putString("code", data.MOBILE.code)
                    startActivity(Intent(this, ReceiptVehicleActivity::class.java).putExtras(bundle))
                }
                type == Receipt.ReceiptType.MOICA.value -> {
                    bundle.putString("code", data.MOICA.code)
                    startActivity(Intent(this, ReceiptVehicleActivity::class.java).putExtras(bundle))
                }
            }
        }
    }

}
