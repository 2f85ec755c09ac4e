/*
 * Hosts the card payment page in a WebView and moves to the order-completed screen when the page
 * signals that it is done. onCreate binds the layout and then calls setupWebView, which enables
 * JavaScript and exposes this activity to the page as AndroidFunction. It also reads purchaseType,
 * purchaseId and paymentId from the intent extras and loads the page. The page calls setPaymentId
 * to pass control back. Pressing back first shows a confirmation dialog before leaving.
 */
package com.dalratro.fainbox.home.ui.accounting

import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import com.dalratro.fainbox.home.R
import com.dalratro.fainbox.home.binding.WebBindingBase
import com.dalratro.fainbox.home.ui.base.BaseActivity
import com.dalratro.fainbox.home.ui.base.ConfirmDialog
import com.dalratro.fainbox.home.util.DialogUtils
import com.dalratro.fainbox.home.vo.PurchaseType

class CreditCardWebViewActivity : BaseActivity() {

    lateinit var binding: WebBindingBase
    /**
     * Stays 0 when the extra is missing, and then no page is loaded.
     */
    private var purchaseId: Int = 0
    private var paymentId: Int = 0
    private var dialog: ConfirmDialog? = null
    /**
     * Overwritten in setupWebView by the extra, which Bundle.getString returns as null when it is
     * absent.
     */
    private var purchaseType: String? = PurchaseType.PRODUCT

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_credit_card_webview)
        binding.lifecycleOwner = this

        setupWebView()
    }

    fun setupWebView() {
        binding.webview.apply {
            settings.apply {
                javaScriptEnabled = true
            }
            webViewClient = WebViewClient()
            webChromeClient = WebChromeClient()
            // With JavaScript enabled, the page can call the @JavascriptInterface methods of this
            // activity as AndroidFunction.setPaymentId().
            addJavascriptInterface(this@CreditCardWebViewActivity, "AndroidFunction")
        }

        purchaseType = intent.extras.getString("purchaseType")
        purchaseId = intent.extras.getInt("purchaseId", 0)
        paymentId = intent.extras.getInt("paymentId", 0)

        if (purchaseId > 0) {
            binding.webview.loadUrl("https://payment.example/frontend/ECPay/flow/select/" + purchaseId)
        }
    }

    /**
     * Called by page script on a WebView thread, not the UI thread. It forwards the paymentId read
     * from the intent, not a value from the page.
     */
    @JavascriptInterface
    fun setPaymentId() {
        startActivity(Intent(this, OrderCompletedActivity::class.java)
            .putExtra("paymentId", paymentId)
            .putExtra("purchaseType", purchaseType))
        finish()
    }

    override fun onBackPressed() {
        if (dialog == null)
            // Created once and reused on later back presses.
            dialog = DialogUtils.createConfirmDialog(this)
        // A back press while the dialog is showing falls through to the default back handling.
        if (dialog != null && dialog!!.isShowing) {
            super.onBackPressed()
            return
        }
        // An empty string fills the placeholder in button_isExit.
        dialog!!.setMessage(
            String.format(
                getString(R.string.button_isExit),
                ""
            )
        )
        dialog!!.setNegativeButton(R.string.button_cancel, null)
        // Confirm closes the activity; the cancel button has no listener.
        dialog!!.setPositiveButton(R.string.button_confirm, object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })
        dialog!!.create()
        dialog!!.show()
    }
}
