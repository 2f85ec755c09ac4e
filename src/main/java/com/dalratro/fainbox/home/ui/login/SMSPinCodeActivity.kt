/*
 * Drives SMS pin verification for a phone number passed in the launching intent. A pin is
 * requested on open and on each send tap, and a successful request starts a three-minute countdown
 * that locks the send button. The verify button submits a four-character pin; success clears
 * account state through the view model and shows a dialog leading to login. smsPinCodeViewModel
 * must be assigned before onCreate reads it.
 */
package com.dalratro.fainbox.home.ui.login

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.os.CountDownTimer
import com.dalratro.fainbox.home.R
import com.dalratro.fainbox.home.binding.SmsPinCodeBinding
import com.dalratro.fainbox.home.ui.base.BaseActivity
import com.dalratro.fainbox.home.util.DialogUtils
import com.dalratro.fainbox.home.util.ResourceObserver
import com.dalratro.fainbox.home.vo.HttpStatus
import com.dalratro.fainbox.home.vo.Resource

class SMSPinCodeActivity : BaseActivity() {
    lateinit var binding: SmsPinCodeBinding

    lateinit var smsPinCodeViewModel: SMSPinCodeViewModel

    /**
     * Holds the running countdown so that a new request or onDestroy can cancel it.
     */
    private var countDownTimer: CountDownTimer? = null

    var phone: String = ""
        private set
    var countryCode: String = ""
        private set

    /**
     * Called when the activity is first created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Associate xml with activity
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sms_pin_code)

        // Both keys are required: a missing extras bundle or a missing key fails here with an
        // exception, before the view model is bound.
        intent.extras!!.let {
            phone = it.getString("phone")!!
            countryCode = it.getString("countryCode")!!
        }

        binding.lifecycleOwner = this
        binding.viewModel = smsPinCodeViewModel

        // The first pin is requested as soon as the screen opens, without waiting for a tap.
        requestPinCode(countryCode, phone)

        binding.sendSmsButton.setOnClickListener {
            requestPinCode(countryCode, phone)
        }

        binding.verifySmsButton.setOnClickListener {
            // Only a four-character entry reaches the server; anything else shows a local error
            // instead.
            if (binding.pincode.text.length == 4) {
                smsPinCodeViewModel.verifySms(countryCode, phone, binding.pincode.text.toString())
                    .observe(this, object : ResourceObserver<Resource<HttpStatus>>(this, true) {
                        override fun onSuccess(resource: Resource<HttpStatus>?) {
                            // Calls the view model's clear, which goes through to the repository's
                            // logout, before the login screen is offered.
                            smsPinCodeViewModel.clear()

                            val dialog = DialogUtils.createConfirmDialog(this@SMSPinCodeActivity)
                            dialog.setMessage(R.string.register_success_message)
                                .setPositiveClickListener {
                                    openLoginFrom("smspincode")
                                }
                                .setTitle(R.string.register_success)
                            dialog.positiveButton.requestFocus()
                            dialog.create()
                            dialog.show()
                        }

                        override fun onError(resource: Resource<HttpStatus>?) {
                            binding.txtErrorMsg.text = resource?.message
                            binding.txtErrorMsg.setTextColor(getColor(R.color.yellow_fed501))
                        }
                    })
            } else {
                showError(getText(R.string.txt_pincode_length_error).toString())
            }
        }
    }

    fun showError(errorMsg: String) {
        binding.txtErrorMsg.text = errorMsg
        binding.txtErrorMsg.setCompoundDrawablesWithIntrinsicBounds(R.drawable.error_icon, 0, 0, 0)
        binding.txtErrorMsg.setTextColor(getColor(R.color.yellow_fed501))
    }

    /**
     * Observes the view model's request and shows the number on either outcome: the country code
     * without its plus sign, a space, then the phone without one leading zero, so "+44" and "0123"
     * give "44 123". Success also starts the countdown, and failure makes the send button
     * focusable again.
     */
    fun requestPinCode(countryCode: String, phone: String) {
        smsPinCodeViewModel.requestSms(countryCode, phone).observe(this, object : ResourceObserver<Resource<HttpStatus>>(this, true) {
            override fun onSuccess(resource: Resource<HttpStatus>?) {
                var mPhone = phone
                if (mPhone.startsWith("0")) {
                    mPhone = mPhone.substring(1, mPhone.length)
                }
                binding.txtPhoneInfo.text = String.format(resources.getString(R.string.txt_pincode_had_send, "${countryCode.replace("+", "")} $mPhone"))
                startCountDown()
            }

            override fun onError(resource: Resource<HttpStatus>?) {
                var mPhone = phone
                if (mPhone.startsWith("0")) {
                    mPhone = mPhone.substring(1, mPhone.length)
                }
                binding.txtPhoneInfo.text = String.format(resources.getString(R.string.txt_pincode_send_failed, "${countryCode.replace("+", "")} $mPhone"))
                binding.sendSmsButton.isFocusable = true
            }
        })
    }

    fun startCountDown() {
        binding.sendSmsButton.isFocusable = false
        binding.sendSmsButton.setBackgroundResource(R.mipmap.btn_large_lock)
        binding.sendSmsButton.setTextColor(getColor(R.color.gray_a6a9a9))
        // Cancels any earlier timer so that repeated requests don't leave two timers writing the
        // counter.
        countDownTimer?.cancel()
        // Runs for 180000 ms and ticks every 1000 ms; a tick at 125000 ms gives 125 s, shown as
        // "02:05".
        countDownTimer = object : CountDownTimer(180000, 1000) {
            override fun onTick(ms: Long) {
                val second = ms / 1000
                val minutes = second / 60
                val seconds = second % 60

                binding.counterText.text = String.format("%02d", minutes) + ":" + String.format("%02d", seconds)
            }

            override fun onFinish() {
                // When time runs out, the send button gets its normal focus, background and colour
                // back.
                binding.sendSmsButton.isFocusable = true
                binding.sendSmsButton.setBackgroundResource(R.drawable.selector_btn_large)
                binding.counterText.text = "00:00"
                binding.sendSmsButton.setTextColor(getColor(R.color.white))
            }
        }.start()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Stops the timer so that its callbacks don't touch the binding after the activity is
        // gone.
        countDownTimer?.cancel()
    }
}
