/*
 * Edits a recipient passed in the intent as "recipient". onCreate binds the layout and hands the
 * city and district spinners and the postal field to the base class. showDistrictPlaceholder then
 * pre-fills the form, wires the buttons and D-pad focus moves, and calls observeDistricts, which
 * adds key handlers on the inner edit texts of the name and address fields. The store button
 * checks isFormIncomplete, builds a Recipient from the fields and the saved recipientId, and sends
 * it through mViewModel.updateRecipient, finishing the activity on success.
 */
package com.dalratro.fainbox.home.ui.accounting

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.dalratro.fainbox.home.R
import com.dalratro.fainbox.home.binding.NameFormBinding
import com.dalratro.fainbox.home.ui.base.BaseAddressSpinnerActivity
import com.dalratro.fainbox.home.ui.custom_view.KeyboardEditText
import com.dalratro.fainbox.home.util.HomeUtils
import com.dalratro.fainbox.home.util.Logger
import com.dalratro.fainbox.home.util.ResourceObserver
import com.dalratro.fainbox.home.vo.HttpStatus
import com.dalratro.fainbox.home.vo.Recipient
import com.dalratro.fainbox.home.vo.Resource

class FillRecipientInfoAcitiviy : BaseAddressSpinnerActivity() {
    lateinit var mViewModel: FillRecipientInfoViewModel
    lateinit var binding: NameFormBinding
    /**
     * Id of the intent's recipient, copied into each saved Recipient so the update targets that
     * record.
     */
    private var recipientId: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_fill_recipient_info)
        binding.setLifecycleOwner(this)
        initViews(binding.spinnerCity, binding.spinnerDistrict, binding.postIdEdit)
        showDistrictPlaceholder()
    }

    fun showDistrictPlaceholder() {
        val recipient = intent.getSerializableExtra("recipient") as Recipient

        recipientId = recipient.id
        // The fields are filled only when the recipient has a name; otherwise the spinners load
        // with ids 0, as they do after a clear.
        if (recipient != null && !recipient.name.isNullOrEmpty()) {
            binding.cellPhone.setText(recipient.mobile)
            binding.localPhone.setText(recipient.homePhone)
            binding.address.setText(recipient.address)
            binding.name.setText(recipient.name)
            loadDistricts(recipient.cityId, recipient.districtId)
        } else {
            loadDistricts(0, 0)
        }

        observeDistricts()

        binding.clearButton.setOnClickListener {
            val contentView =
                findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
            // Clears every edit text under the root layout, then reloads the spinners with ids 0
            // so city and district reset along with the text.
            HomeUtils.clearEditTexts(contentView)
            loadDistricts(0, 0)
        }
        binding.storeButton.setOnClickListener { saveRecipient() }
        // Returning true consumes the key so the default focus search does not run; only the press
        // (ACTION_DOWN) of up moves focus back to the address.
        binding.storeButton.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    binding.address.requestFocus()
                    return@setOnKeyListener true
                }
            }
            false
        }
        binding.clearButton.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                binding.address.requestFocus()
                return@setOnKeyListener true
            }
            false
        }
        // D-pad routing for the district spinner: down goes to the address, and a press of up goes
        // to the home phone field.
        binding.spinnerDistrict.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                binding.address.requestFocus()
                return@setOnKeyListener true
            }
            if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    binding.localPhone.requestFocus()
                    return@setOnKeyListener true
                }
            }
            // Swallow DPAD_RIGHT so focus stays on the district spinner
            if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    return@setOnKeyListener true
                }
            }
            false
        }
    }

    fun observeDistricts() {

        // The name and address fields wrap an inner KeyboardEditText with id active_edit_text, so
        // the key listener is set on that child rather than on the wrapper.
        binding.name.findViewById<KeyboardEditText>(R.id.active_edit_text)
            .setOnKeyListener { v, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        binding.cellPhone.requestFocus()
                        return@setOnKeyListener true
                    }
                }
                false
            }

        // A press of down on the address moves focus to the store button, which pairs with the
        // store button's up handler.
        binding.address.findViewById<KeyboardEditText>(R.id.active_edit_text)
            .setOnKeyListener { v, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        binding.storeButton.requestFocus()
                        return@setOnKeyListener true
                    }
                }
                false
            }
    }

    fun saveRecipient() {
        val recipient = Recipient()
        // Checked before any field is read, so an incomplete form shows a toast and sends nothing.
        if (isFormIncomplete()) {
            Toast.makeText(this, R.string.data_not_completed, Toast.LENGTH_SHORT).show()
            return
        }
        recipient.id = recipientId
        Logger.logVerbose(recipient.id)
        recipient.name = binding.name.text.toString()
        recipient.mobile = binding.cellPhone.text.toString()
        recipient.homePhone = binding.localPhone.text.toString()
        recipient.cityId = binding.spinnerCity.getSelectedItemId().toInt()
        recipient.districtId = binding.spinnerDistrict.getSelectedItemId().toInt()
        recipient.address = binding.address.text.toString()
        recipient.fullAddress = ""
        // The observer is given this activity and true; on success it shows a toast and finishes
        // the screen.
        mViewModel.updateRecipient(recipient)
            .observe(this, object : ResourceObserver<Resource<HttpStatus>>(this, true) {
                override fun onSuccess(resource: Resource<HttpStatus>?) {
                    Toast.makeText(this@FillRecipientInfoAcitiviy, R.string.modify_success, Toast.LENGTH_SHORT).show()
                    finish()
                }

                override fun onError(resource: Resource<HttpStatus>?) {
                }
            })
    }

    /**
     * Returns true if any required field is missing: a selected city id of 0 or below, or an empty
     * name, mobile or address. Home phone and district are not checked, so all text filled with
     * city id 0 still gives true.
     */
    fun isFormIncomplete(): Boolean {
        var result = false
        if (binding.spinnerCity.getSelectedItemId().toInt() <= 0) {
            result = true
        }
        if (binding.name.text.length <= 0) {
            result = true
        }
        if (binding.cellPhone.text.length <= 0) {
            result = true
        }
        if (binding.address.text.length <= 0) {
            result = true
        }
        return result
    }


}
