/*
 * Lets the user enter a stored-value card number split across four fields and redeem it. Confirm
 * joins the fields with getCardNumber and rejects anything not exactly 16 characters. It then
 * observes RedeemCardViewModel.redeemCard. The response's status code picks either a success
 * dialog that closes the screen or a failure dialog that only dismisses itself. An error result
 * shows a toast instead, and viewModel is lateinit, so it must be set before confirm is tapped.
 */
package com.dalratro.fainbox.home.ui.accounting

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.Toast
import com.dalratro.fainbox.home.R
import com.dalratro.fainbox.home.ui.base.BaseUIActivity
import com.dalratro.fainbox.home.ui.base.ConfirmDialog
import com.dalratro.fainbox.home.ui.custom_view.RedeemEditTextView
import com.dalratro.fainbox.home.util.ResourceObserver
import com.dalratro.fainbox.home.vo.HttpStatus
import com.dalratro.fainbox.home.vo.Resource

class RedeemCardActivity : BaseUIActivity() {

    lateinit var viewModel: RedeemCardViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_redeem_card)

        setupListeners()
    }

    fun setupListeners() {
        findViewById<Button>(R.id.confirm).setOnClickListener {
            val cardNumber = getCardNumber()
            // The length check counts characters across all four fields combined. Four 4-digit
            // groups give 16 and pass, while 4+4+4+3 gives 15, shows the length toast and sends
            // nothing.
            if (cardNumber == null || cardNumber.length != 16) {
                Toast.makeText(this, R.string.redeem_card_number_length_is_16, Toast.LENGTH_LONG).show()
                return@setOnClickListener
            }

            viewModel.redeemCard(cardNumber).observe(this, object: ResourceObserver<Resource<HttpStatus>>(this, true) {

                override fun onSuccess(resource: Resource<HttpStatus>?) {

                    val dialog = ConfirmDialog(this@RedeemCardActivity)

                    // Success needs both the observer's onSuccess and a body status code of
                    // exactly 200. Any other code, or a missing body or status, falls to the
                    // failure message.
                    if (resource != null && resource.data != null &&
                        resource.data!!.status != null &&
                        resource.data!!.status.code == 200) {
                        dialog.setMessage(R.string.redeem_success)
                        dialog.setPositiveButton(R.string.button_confirm, object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                dialog.cancel()
                                // Only the success path finishes the activity; the failure path
                                // leaves the entered fields in place for correction.
                                finish()
                            }
                        })
                    }
                    else {
                        dialog.setMessage(R.string.redeem_failed)
                        dialog.setPositiveButton(R.string.button_confirm, object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                dialog.cancel()
                            }
                        })
                    }

                    dialog.create()
                    dialog.show()
                }

                override fun onError(resource: Resource<HttpStatus>?) {
                    Toast.makeText(this@RedeemCardActivity, R.string.failed, Toast.LENGTH_LONG).show()
                }

            })
        }

        findViewById<Button>(R.id.cancel).setOnClickListener {
            finish()
        }
    }

    /**
     * Concatenates edt_0 to edt_3 in that order with no separators. Empty fields add nothing, so
     * the result can be shorter than 16 and is then caught by the length check.
     */
    fun getCardNumber(): String {
        var edt = findViewById<RedeemEditTextView>(R.id.edt_0)
        val number_0 = edt.text.toString()
        edt = findViewById<RedeemEditTextView>(R.id.edt_1)
        val number_1 = edt.text.toString()
        edt = findViewById<RedeemEditTextView>(R.id.edt_2)
        val number_2 = edt.text.toString()
        edt = findViewById<RedeemEditTextView>(R.id.edt_3)
        val number_3 = edt.text.toString()
        return "$number_0$number_1$number_2$number_3"
    }
}
