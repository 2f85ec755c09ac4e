/*
 * Gates entry to the adult video screen behind a password, driven by
 * AdultPasswordViewModel.passwordState. onStart seeds the state, and the delete button passes the
 * typed text to the view model through submitPassword. The observer in onCreate reacts to each new
 * state by showing or hiding the input group, opening VodActivity, or showing a dialog that leads
 * to PasswordManageActivity. The confirm button just closes the screen.
 */
package com.dalratro.fainbox.home.ui.vod

import android.arch.lifecycle.Observer
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.view.View
import com.dalratro.fainbox.home.R
import com.dalratro.fainbox.home.binding.AdultPasswordBinding
import com.dalratro.fainbox.home.db.DbQueries
import com.dalratro.fainbox.home.ui.base.BaseUIActivity
import com.dalratro.fainbox.home.ui.base.ConfirmDialog
import com.dalratro.fainbox.home.ui.member.PasswordManageActivity

class AdultPasswordActivity : BaseUIActivity() {
    lateinit var binding: AdultPasswordBinding
    lateinit var adultPasswordViewModel: AdultPasswordViewModel
    private var dialog: ConfirmDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackScreenView()
        binding = DataBindingUtil.setContentView(this, R.layout.activity_adult_password)
        // Setting the lifecycle owner lets LiveData bound in the layout update the views while
        // this activity is active.
        binding.setLifecycleOwner(this)
        binding.viewModel = adultPasswordViewModel
        adultPasswordViewModel.passwordState.observe(this, Observer { state ->
            fun handleViewModelState(state: Int?) {
                when (state) {
                    // waiting for input
                    0 -> {
                        binding.groupsInputView.visibility = View.VISIBLE
                    }
                    // password accepted
                    1 -> {
                        startActivity(
                            Intent(this, VodActivity::class.java)
                                .putExtra("from", "adult")
                        )
                        finish()
                    }
                    // no password set yet
                    2 -> {
                        loadCurrentWeather()
                    }
                    // wrong password
                    3 -> {
                        binding.groupsInputView.visibility = View.INVISIBLE
                    }
                    // no input needed
                    4 -> {
                        binding.groupsInputView.visibility = View.GONE
                    }
                }
            }
            handleViewModelState(state)
        })
        binding.deleteButton.setOnClickListener {
            submitPassword()
        }
        binding.confirmButton.setOnClickListener {
            finish()
        }
    }

    fun submitPassword() {
        val value = adultPasswordViewModel.passwordState.value
        // Only states 0 and 4 submit the typed text. After a wrong password (3), the next press
        // returns to state 0 instead, and states 1 and 2 ignore the press.
        if (value == 0 || value == 4) {
            adultPasswordViewModel.verifyPassword(binding.password.text.toString())
        } else if (value == 3) {
            adultPasswordViewModel.resetPasswordState()
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs every time the activity starts, so returning from PasswordManageActivity or from
        // the background resets the state. Platform type 2 with adultBlockMode 2 starts in state
        // 4, which hides the input and lets the next submit succeed without checking the text.
        val platform = DbQueries.getPlatformType()
        if (platform == 2 &&
                DbQueries.getStbConfig().adultBlockMode == 2) {
            adultPasswordViewModel.passwordState.value = 4
        } else {
            adultPasswordViewModel.passwordState.value = 0
        }
    }

    override fun onStop() {
        super.onStop()
        // The dialog is dismissed here and again in onDestroy so it is not left showing after the
        // activity leaves the screen.
        dialog?.dismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        dialog?.dismiss()
        trackScreenEntry()
    }

    /**
     * Builds a new ConfirmDialog on each call and replaces the field with it. Go opens
     * PasswordManageActivity marked as coming from "adult", and Cancel returns to state 0 and
     * closes the dialog.
     */
    fun loadCurrentWeather() {
        dialog = ConfirmDialog(this)
        dialog?.setMessage(R.string.not_has_vip_password)
            ?.setPositiveButton(R.string.button_go, View.OnClickListener {
                startActivity(
                    Intent(this, PasswordManageActivity::class.java)
                        .putExtra("from", "adult")
                )
            })
        dialog?.setNegativeButton(R.string.button_cancel, View.OnClickListener {
            adultPasswordViewModel.passwordState.value = 0
            dialog!!.cancel()
        })
        dialog?.positiveButton?.requestFocus()
        dialog?.create()
        dialog?.show()
    }
}
