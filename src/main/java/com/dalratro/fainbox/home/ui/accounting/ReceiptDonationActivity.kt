/*
 * Edits the donation-code receipt. The screen is prefilled from the "code" extra that
 * PayPageActivity sends, the clear button empties every EditText in the layout, and confirm
 * submits the LOVECODE type with the entered code. On success it shows a toast and finishes, and
 * PayPageActivity's onStart then refetches receipts and shows the new code.
 */
package com.dalratro.fainbox.home.ui.accounting

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.dalratro.fainbox.home.R
import com.dalratro.fainbox.home.binding.DonationCodeBaseBinding
import com.dalratro.fainbox.home.ui.base.EditTextVoiceSearch
import com.dalratro.fainbox.home.util.HomeUtils
import com.dalratro.fainbox.home.util.ResourceObserver
import com.dalratro.fainbox.home.vo.HttpStatus
import com.dalratro.fainbox.home.vo.Receipt
import com.dalratro.fainbox.home.vo.Resource

class ReceiptDonationActivity : EditTextVoiceSearch() {

    lateinit var binding: DonationCodeBaseBinding
    /**
     * Must be assigned before the confirm button is clicked; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: ReceiptViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_receipt_donation)
        binding.lifecycleOwner = this

        initViews()

    }

    fun initViews() {
        intent.extras.getString("code").let {
            binding.donationCode.setText(it.toString())
        }

        binding.clearButton.setOnClickListener {
            // Child 0 of the content frame is the root of the inflated layout, so clearEditTexts
            // walks the whole screen.
            findViewById<ViewGroup>(android.R.id.content).getChildAt(0).let { view ->
                HomeUtils.clearEditTexts(view as ViewGroup)
            }
        }

        binding.confirmButton.setOnClickListener {

            viewModel.loadReceiptStatus(Receipt.ReceiptType.LOVECODE.name, binding.donationCode.text.toString())
                    .observe(this, object : ResourceObserver<Resource<HttpStatus>>(this, true){
                        override fun onSuccess(resource: Resource<HttpStatus>?) {
                            Toast.makeText(this@ReceiptDonationActivity, R.string.modify_success, Toast.LENGTH_SHORT).show()
                            finish()
                        }

                        // Left empty: on error the screen stays open with the entered code, and no
                        // toast is shown.
                        override fun onError(resource: Resource<HttpStatus>?) {
                        }

                    })
        }
    }

}
