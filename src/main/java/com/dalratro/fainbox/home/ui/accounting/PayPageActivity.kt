/*
 * Shows the payment page for the product passed in the intent: the price breakdown, three pagers
 * (credit card, receipt type, recipient) that swap highlighted artwork when focused, and a pay
 * button. Each onStart rebuilds the pagers through restorePages, which fetches receipts first and
 * only then calls loadRecipients, whether the receipt request succeeds or fails. onStop saves the
 * pager positions so they survive trips to the editor screens that onItemClick opens.
 * submitPayment copies the selected receipt type and recipient id into purchaseProduct, posts it
 * through the view model and opens CreditCardWebViewActivity when a positive purchase id comes
 * back.
 */
package com.dalratro.fainbox.home.ui.accounting

import android.content.Intent
import android.os.Bundle
import android.support.v4.view.ViewPager
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.dalratro.fainbox.home.R
import com.dalratro.fainbox.home.ui.adapter.RecipientPagerAdapter
import com.dalratro.fainbox.home.ui.base.BaseActivity
import com.dalratro.fainbox.home.util.HomeUtils
import com.dalratro.fainbox.home.util.Logger
import com.dalratro.fainbox.home.util.ResourceObserver
import com.dalratro.fainbox.home.vo.PurchaseProduct
import com.dalratro.fainbox.home.vo.PurchaseType
import com.dalratro.fainbox.home.vo.Receipt
import com.dalratro.fainbox.home.vo.Recipient
import com.dalratro.fainbox.home.vo.Resource
import com.dalratro.fainbox.home.vo.response.GetPurchaseIdResponse
import com.dalratro.fainbox.home.vo.response.ReceiptResponse
import com.dalratro.fainbox.home.vo.response.RecipientsResponse

class PayPageActivity : BaseActivity(), RecipientPagerAdapter.OnItemClickListener {

    /**
     * Must be assigned before onStart runs, because restorePages reads it there; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: PayPageViewModel

    /**
     * Pager positions saved in onStop and reapplied in onStart; both start at 0 for the first
     * showing.
     */
    private var receiptPage = 0
    private var recipientPage = 0

    /**
     * Read once from the intent; submitPayment mutates its receiptType and recipientId before
     * sending it.
     */
    private var purchaseProduct: PurchaseProduct? = null

    /**
     * Stays null until loadRecipients succeeds; while null, submitPayment leaves the product's
     * recipientId unchanged.
     */
    var recipients: ArrayList<Recipient>? = null

    // Views of activity_pay_page, looked up by id (no kotlinx.android.synthetic in this build)
    private val credit_card_pager: ViewPager get() = findViewById(R.id.credit_card_pager)
    private val recipient_pager: ViewPager get() = findViewById(R.id.recipient_pager)
    private val receipt_pager: ViewPager get() = findViewById(R.id.receipt_pager)
    private val bg: View get() = findViewById(R.id.bg)
    private val recipient_bg: View get() = findViewById(R.id.recipient_bg)
    private val receipt_bg: View get() = findViewById(R.id.receipt_bg)
    private val left_arrow: ImageView get() = findViewById(R.id.left_arrow)
    private val right_arrow: ImageView get() = findViewById(R.id.right_arrow)
    private val recipient_left_arrow: ImageView get() = findViewById(R.id.recipient_left_arrow)
    private val recipient_right_arrow: ImageView get() = findViewById(R.id.recipient_right_arrow)
    private val receipt_left_arrow: ImageView get() = findViewById(R.id.receipt_left_arrow)
    private val receipt_right_arrow: ImageView get() = findViewById(R.id.receipt_right_arrow)
    private val receipt_desc: View get() = findViewById(R.id.receipt_desc)
    private val product_amount: TextView get() = findViewById(R.id.product_amount)
    private val deducted_points: TextView get() = findViewById(R.id.deducted_points)
    private val order_amount: TextView get() = findViewById(R.id.order_amount)
    private val pay: View get() = findViewById(R.id.pay)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_pay_page)

        // setupViews reads this product for the totals, so it has to be set before that call.
        purchaseProduct = intent.getSerializableExtra("purchaseProduct") as PurchaseProduct

        setupViews()

    }

    /**
     * Runs each time the page becomes visible again, so returning from a receipt or recipient
     * editor refetches the data and shows the edits, then reselects the saved pages.
     */
    override fun onStart() {
        super.onStart()
        restorePages(receiptPage, recipientPage)
    }

    override fun onStop() {
        super.onStop()

        // Captured before the next onStart replaces the adapters, which would otherwise reset the
        // positions.
        receiptPage = receipt_pager.currentItem
        recipientPage = recipient_pager.currentItem
    }

    /**
     * All three pagers follow the same pattern: focus swaps their background and both arrows
     * between the on and off artwork.
     */
    fun setupViews() {
        credit_card_pager.setOnFocusChangeListener { _, isFocus ->
            if (isFocus) {
                bg.setBackgroundResource(R.mipmap.bg_pay_page_item_on)
                left_arrow.setImageResource(R.mipmap.arrow_left_pay_page_on)
                right_arrow.setImageResource(R.mipmap.arrow_right_pay_page_on)
            } else {
                bg.setBackgroundResource(R.mipmap.bg_pay_page_item_off)
                left_arrow.setImageResource(R.mipmap.arrow_left_pay_page_off)
                right_arrow.setImageResource(R.mipmap.arrow_right_pay_page_off)
            }
        }

        recipient_pager.setOnFocusChangeListener { _, isFocus ->
            if (isFocus) {
                recipient_bg.setBackgroundResource(R.mipmap.bg_pay_page_item_on)
                recipient_left_arrow.setImageResource(R.mipmap.arrow_left_pay_page_on)
                recipient_right_arrow.setImageResource(R.mipmap.arrow_right_pay_page_on)
            } else {
                recipient_bg.setBackgroundResource(R.mipmap.bg_pay_page_item_off)
                recipient_left_arrow.setImageResource(R.mipmap.arrow_left_pay_page_off)
                recipient_right_arrow.setImageResource(R.mipmap.arrow_right_pay_page_off)
            }
        }

        receipt_pager.setOnFocusChangeListener { _, isFocus ->
            if (isFocus) {
                receipt_bg.setBackgroundResource(R.mipmap.bg_pay_page_item_on)
                receipt_left_arrow.setImageResource(R.mipmap.arrow_left_pay_page_on)
                receipt_right_arrow.setImageResource(R.mipmap.arrow_right_pay_page_on)
            } else {
                receipt_bg.setBackgroundResource(R.mipmap.bg_pay_page_item_off)
                receipt_left_arrow.setImageResource(R.mipmap.arrow_left_pay_page_off)
                receipt_right_arrow.setImageResource(R.mipmap.arrow_right_pay_page_off)
            }
        }

        pay.setOnClickListener {
            submitPayment()
        }

        // Example: sellingPrice 500 and usingPoints 120 give an order amount of 380, a deduction
        // line of "-" plus the points string for 120, and a product amount of 500.
        purchaseProduct?.let {
            val amount = it.sellingPrice - it.usingPoints
            order_amount.text = HomeUtils.formatCurrency(amount.toString())
            deducted_points.text = "-" + getString(R.string.points, it.usingPoints.toString())
            product_amount.text = HomeUtils.formatCurrency(it.sellingPrice.toString())

            // The receipt description is only ever made visible here, when points cover the whole
            // price.
            if (amount == 0){
                receipt_desc.visibility = View.VISIBLE
            }

        }

    }

    fun submitPayment() {
        // The receipt pager position is used as an ordinal into ReceiptType.values(), so the
        // pager's page order must follow the enum's declaration order; position 1 selects the
        // second constant's name.
        Receipt.ReceiptType.values().let {
            receipt_pager.currentItem.let { t ->
                Logger.logVerbose(it[t].name + " ")
            }

            purchaseProduct?.let {
                it.receiptType = Receipt.ReceiptType.values()[receipt_pager.currentItem].name
                // The recipient id comes from the list entry at the recipient pager's position;
                // this is skipped if recipients never loaded.
                recipients?.let { r ->
                    it.recipientId = r[recipient_pager.currentItem].id
                }
                Logger.logVerbose(it.receiptType + " " + it.recipientId)
            }
        }

        viewModel.submitPurchase(purchaseProduct).observe(this, object : ResourceObserver<Resource<GetPurchaseIdResponse>>(this@PayPageActivity, true) {
            override fun onSuccess(resource: Resource<GetPurchaseIdResponse>?) {
                resource?.data?.data?.let {
                    // Only a purchase id above 0 counts as success; 0 or a negative id shows the
                    // failure toast. finish removes this page, so pressing back from the card page
                    // does not return here.
                    if (it.purchaseId > 0){
                        startActivity(Intent(this@PayPageActivity, CreditCardWebViewActivity::class.java)
                                .putExtra("purchaseId", it.purchaseId)
                                .putExtra("purchaseType", PurchaseType.PRODUCT)
                                .putExtra("paymentId", it.paymentId))
                        finish()
                    }else{
                        Toast.makeText(this@PayPageActivity, R.string.failed, Toast.LENGTH_SHORT).show()
                    }
                }?: run {
                    Toast.makeText(this@PayPageActivity, R.string.failed, Toast.LENGTH_SHORT).show()
                }
            }

            override fun onError(resource: Resource<GetPurchaseIdResponse>?) {
                Toast.makeText(this@PayPageActivity, R.string.failed, Toast.LENGTH_SHORT).show()
            }

        })
    }

    /**
     * Each pager passes a different int to RecipientPagerAdapter: 0 for card, 2 for receipt, 1 for
     * recipient. The card pager always has exactly one page, the credit card label.
     */
    fun restorePages(receipt: Int, recipient: Int) {
        /** Credit card pager*/
        ArrayList<Any>().let {
            it.add(getString(R.string.credit_card))
            credit_card_pager.adapter = RecipientPagerAdapter(it, 0, this)
        }

        /** Receipt pager */
        viewModel.fetchReceipt().observe(this, object : ResourceObserver<Resource<ReceiptResponse>>(this@PayPageActivity, true){
            override fun onSuccess(resource: Resource<ReceiptResponse>?) {
                resource?.data?.data?.let {
                    Logger.logVerbose(receipt)
                    receipt_pager.adapter = RecipientPagerAdapter(it, 2, this@PayPageActivity)
                    // The saved position is applied only after the new adapter is set, since the
                    // pager has no pages before that.
                    receipt_pager.currentItem = receipt
                }?: run {
                    Toast.makeText(this@PayPageActivity, R.string.get_data_failed, Toast.LENGTH_SHORT).show()
                }

                // Recipients load only after the receipt request finishes, on both paths. On error
                // no toast is shown here, unlike a success without data.
                loadRecipients(recipient)
            }

            override fun onError(resource: Resource<ReceiptResponse>?) {
                loadRecipients(recipient)
            }

        })

    }

    fun loadRecipients(index : Int){
        /** Recipient pager */
        viewModel.fetchRecipients().observe(this, object : ResourceObserver<Resource<RecipientsResponse>>(this, true) {
            override fun onSuccess(resource: Resource<RecipientsResponse>?) {
                 resource?.data?.data?.let {
                    recipients = it
                    // The !! cannot fail here, because recipients was assigned a non-null value on
                    // the line above.
                    recipient_pager.adapter = RecipientPagerAdapter(recipients!!, 1, this@PayPageActivity)
                     recipient_pager.currentItem = index
                }?: run {
                    Toast.makeText(this@PayPageActivity, R.string.get_data_failed, Toast.LENGTH_SHORT).show()
                }
            }

            override fun onError(resource: Resource<RecipientsResponse>?) {
                Toast.makeText(this@PayPageActivity, R.string.get_data_failed, Toast.LENGTH_SHORT).show()
            }

        })
    }

    /**
     * i is the clicked page position. For a Receipt it is compared with the ReceiptType values to
     * choose the editor, and it is passed on as "from". MOBILE and MOICA both open
     * ReceiptVehicleActivity, each with its own code.
     */
    override fun onItemClick(i: Int, data: Any) {
        when(data){
            is Receipt ->{
                val extras = Bundle()
                extras.putInt("from", i)
                if (i == Receipt.ReceiptType.LOVECODE.value)
                {
                    extras.putString("code", data.LOVECODE.code)
                    startActivity(Intent(this, ReceiptDonationActivity::class.java).putExtras(extras))
                }else if (i == Receipt.ReceiptType.COMPANY.value){
                    extras.putSerializable("companyData", data.COMPANY)
                    startActivity(Intent(this, FillCompanyReceiptInfoActivity::class.java).putExtras(extras))
                }else if (i == Receipt.ReceiptType.MOBILE.value){
                    extras.putString("code", data.MOBILE.code)
                    startActivity(Intent(this, ReceiptVehicleActivity::class.java).putExtras(extras))

                }else if (i == Receipt.ReceiptType.MOICA.value){
                    extras.putString("code", data.MOICA.code)
                    startActivity(Intent(this, ReceiptVehicleActivity::class.java).putExtras(extras))
                }

            }
            is ArrayList<*> -> {
                // The card pager's list holds a String, so clicking it reaches this branch but
                // fails the Recipient check and does nothing. On the recipient pager, page 0 also
                // opens nothing; every later page opens FillRecipientInfoAcitiviy with that
                // recipient.
                if (data.size > 0 && data[i] is Recipient){
                    if (i != 0){
                        startActivity(Intent(this, FillRecipientInfoAcitiviy::class.java).putExtra("recipient", data[i] as Recipient ))
                    }
                }

            }
        }

    }

}
