/*
 * Runs the forgot-password screen: a country spinner filled from the view model's country codes, a
 * send-SMS button that starts a three-minute lockout, and a form that submits the PIN and new
 * password. Each button click asks the view model for a fresh LiveData and observes it through a
 * ResourceObserver, whose onSuccess or onError changes the UI. The PIN and password inputs start
 * dimmed and unfocusable, and setInputsEnabled(true) runs only after an SMS request succeeds. The
 * timer stored in countDownTimer is shared by startCountdown and onDestroy.
 */
package com.dalratro.fainbox.home.ui.member

import android.app.Activity
import android.arch.lifecycle.Observer
import android.content.Context
import android.databinding.DataBindingUtil
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import android.widget.Toast
import com.dalratro.fainbox.home.R
import com.dalratro.fainbox.home.binding.ForgetPasswordBinding
import com.dalratro.fainbox.home.ui.adapter.CountryAdapter
import com.dalratro.fainbox.home.ui.base.ConfirmDialog
import com.dalratro.fainbox.home.ui.base.EditTextVoiceSearch
import com.dalratro.fainbox.home.ui.custom_view.KeyboardEditText
import com.dalratro.fainbox.home.util.ResourceObserver
import com.dalratro.fainbox.home.vo.Country
import com.dalratro.fainbox.home.vo.Resource
import com.dalratro.fainbox.home.vo.response.CountryResponse

class ForgetPasswordActivity : EditTextVoiceSearch() {

    lateinit var binding: ForgetPasswordBinding

    /**
     * Never assigned in this class, so it must be set before onCreate reaches the binding step, or
     * reading it throws UninitializedPropertyAccessException.
     */
    lateinit var forgetPasswordViewModel: ForgetPasswordViewModel

    lateinit var context: Context

    private var countDownTimer : CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_forget_password)
        binding.setLifecycleOwner(this)
        binding.viewModel = forgetPasswordViewModel
        context = this
        // The PIN and password fields stay locked until a successful SMS request calls this method
        // with true.
        setInputsEnabled(false)
        binding.countrySpinner.setOnItemSelectedListener(object: AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>) {
            }

            override fun onItemSelected(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
                // The adapter's items must be Country objects, or this cast throws.
                forgetPasswordViewModel.selectCountry(parent?.getItemAtPosition(position) as Country)
                // Child 0 is the spinner's displayed selection, recoloured on every selection:
                // gray while resetMode is true, black otherwise.
                val tv = parent?.getChildAt(0) as TextView
                if ( forgetPasswordViewModel.resetMode.value == true )
                {
                    tv.setTextColor(getColor(R.color.gray_626d6f))
                }
                else
                {
                    tv.setTextColor(Color.BLACK)
                }

            }
        })

        //get country list and set spinner adapter
        forgetPasswordViewModel.fetchCountryCodes().observe(this, object: ResourceObserver<Resource<CountryResponse>>(this, true){
            override fun onError(resource: Resource<CountryResponse>?) {
                // Installs an empty adapter on failure, so the spinner still has an adapter even
                // though no countries arrived.
                var list = ArrayList<Country>()
                var newAdapter = CountryAdapter(list, context)
                binding.countrySpinner.adapter = newAdapter
            }

            override fun onSuccess(resource: Resource<CountryResponse>?) {
                // A reply without a body gives the adapter no list, so it shows only its fallback entry.
                var list = resource!!.data?.data
                var newAdapter = CountryAdapter(list, context)
                binding.countrySpinner.adapter = newAdapter
            }
        })

        //send SMS Button
        binding.sendSmsButton.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // Each click builds a new request and a new observer, so repeated clicks each get
                // their own result callbacks.
                val dialog = forgetPasswordViewModel.forgotPassword()
                dialog.observe(this@ForgetPasswordActivity, object: ResourceObserver<Resource<com.dalratro.fainbox.home.vo.HttpStatus>>(this@ForgetPasswordActivity, true){
                    override fun onSuccess(resource: Resource<com.dalratro.fainbox.home.vo.HttpStatus>?) {
                        startCountdown()
                        setInputsEnabled(true)
                    }

                    override fun onError(resource: Resource<com.dalratro.fainbox.home.vo.HttpStatus>?) {
                        // A failed request leaves the lockout untouched, so the user can send
                        // again at once.
                        binding.sendSmsButton.setFocusable(true)
                    }
                })

            }
        } )


        // submit Button
        binding.confirm.setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {

                // The raw text of all three fields goes to the view model, which decides whether
                // the PIN and passwords are acceptable.
                val dialog = forgetPasswordViewModel.resetPassword(binding.pincode.text.toString(),binding.newPassword.text.toString(),binding.confirmPassword.text.toString())
                dialog.observe(this@ForgetPasswordActivity, object: ResourceObserver<Resource<com.dalratro.fainbox.home.vo.HttpStatus>>(this@ForgetPasswordActivity, true){
                    override fun onSuccess(resource: Resource<com.dalratro.fainbox.home.vo.HttpStatus>?) {
                        var dialog = ConfirmDialog(context)
                        dialog.setMessage(R.string.password_modify_success)
                        dialog.setPositiveButton(R.string.button_confirm,object: View.OnClickListener{
                            override fun onClick(button: View?) {
                                dialog.cancel()
                                // The caller gets RESULT_OK only through the dialog's confirm
                                // button; closing with the cancel button finishes with no result
                                // set.
                                setResult(Activity.RESULT_OK,null)
                                finish()
                            }
                        })
                        dialog.create()
                        dialog.show()
                    }

                    override fun onError(resource: Resource<com.dalratro.fainbox.home.vo.HttpStatus>?) {
                        Toast.makeText(this@ForgetPasswordActivity, R.string.password_modify_fail,Toast.LENGTH_SHORT).show()
                    }
                })


            }
        })

        //error observe
        forgetPasswordViewModel.error.observe(this, object : Observer<String> {

            override fun onChanged(t: String?) {
                showError(t)
            }

            fun showError(errorMsg: String?) {
                // Null or empty messages are ignored, so clearing the error LiveData shows no
                // blank toast.
                if (!errorMsg.isNullOrEmpty())
                {
                    Toast.makeText(this@ForgetPasswordActivity, errorMsg, Toast.LENGTH_SHORT)
                            .show()
                }
            }
        })

        //cancelButton
        binding.cancelButton.setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }
        })

    }

    /**
     * Each successful SMS request restarts the full three-minute lockout from the beginning.
     */
    fun startCountdown()
    {
        // Disabling the button locks it for the countdown, along with the locked
        // background and gray text.
        binding.sendSmsButton.setEnabled(false)
        binding.sendSmsButton.setBackgroundResource(R.mipmap.btn_forget_password_send_sms_lock)
        var gray_a5a9a9 = getColor(R.color.gray_a6a9a9)
        binding.sendSmsButton.setTextColor(gray_a5a9a9)

        // Cancelling any earlier timer first keeps two timers from writing to counterText and
        // re-enabling the button at different times.
        countDownTimer?.cancel()
        // 3 × 60 × 1000 = 180000 ms in total, with a tick every 1000 ms.
        countDownTimer = object : CountDownTimer(3L * 60L * 1000L, 1000L){
            override fun onFinish() {
                // When the time runs out, the send button's enabled state, selector background and
                // white text come back, and the counter is set to 00:00.
                binding.sendSmsButton.setEnabled(true)
                binding.sendSmsButton
                        .setBackgroundResource(R.drawable.selector_btn_forget_password_send_sms)

                binding.counterText.setText("00:00")
                var white = getColor(R.color.white)
                binding.sendSmsButton.setTextColor(white)

            }

            // Worked example: with 125400 ms left, s = 125, m = 2 and s becomes 5, so the label
            // reads "02:05".
            override fun onTick(millisUntilFinished: Long) {
                var s = millisUntilFinished / 1000L
                var m = s / 60L
                s = s % 60L
                binding.counterText.setText(String.format("%02d",m)+":"+ String.format("%02d",s))
            }
        }.start()


    }

    override fun onDestroy() {
        // Stops the ticks so the timer does not keep updating views of a destroyed activity.
        countDownTimer?.cancel()
        super.onDestroy()
    }

    /**
     * Toggles focusability and opacity together for the PIN field, both password fields and the
     * confirm button.
     */
    fun setInputsEnabled(enable : Boolean){

        // Each input is a container, and the actual KeyboardEditText is found inside it by the
        // shared id active_edit_text_hide_keyboard.
        binding.pincode.findViewById<KeyboardEditText>(R.id.active_edit_text_hide_keyboard).setFocusable(enable)

        binding.newPassword.findViewById<KeyboardEditText>(R.id.active_edit_text_hide_keyboard)
                .setFocusable(enable)

        binding.confirmPassword.findViewById<KeyboardEditText>(R.id.active_edit_text_hide_keyboard)
                .setFocusable(enable)

        binding.confirm.setFocusable(enable)

        if ( enable == true){

            // alpha 1.0f
            binding.confirm.background.alpha=255
            binding.confirm.setTextColor(binding.confirm.textColors.withAlpha(255))

            binding.pincode
                    .findViewById<KeyboardEditText>(R.id.active_edit_text_hide_keyboard)
                    .background.alpha = 255

            binding.newPassword
                    .findViewById<KeyboardEditText>(R.id.active_edit_text_hide_keyboard)
                    .background.alpha = 255

            binding.confirmPassword
                    .findViewById<KeyboardEditText>(R.id.active_edit_text_hide_keyboard)
                    .background.alpha = 255

            // Moves focus to the PIN field once it is unlocked, since the PIN is the next thing to
            // enter.
            binding.pincode
                    .findViewById<KeyboardEditText>(R.id.active_edit_text_hide_keyboard).requestFocus()

        }else{
            //alpha 0.640 = 163
            binding.pincode.findViewById<KeyboardEditText>(R.id.active_edit_text_hide_keyboard)
                    .background.alpha=163

            binding.newPassword.findViewById<KeyboardEditText>(R.id.active_edit_text_hide_keyboard).background.alpha=163
            binding.confirmPassword.findViewById<KeyboardEditText>(R.id.active_edit_text_hide_keyboard).background.alpha=163
            // The text colour is dimmed by alpha as well as the background, so the confirm button
            // looks fully disabled.
            binding.confirm.setTextColor(binding.confirm.textColors.withAlpha(163))
            binding.confirm.background.alpha=163
        }

    }
}
