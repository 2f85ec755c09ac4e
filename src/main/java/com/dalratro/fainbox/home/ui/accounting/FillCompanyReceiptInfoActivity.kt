/*
 * Shows a company receipt form, fills it in from a Receipt.COMPANY passed in the intent extras
 * under "companyData", and saves it through the view model. onCreate binds the layout and hands
 * the city spinner, district spinner and postal field to the base class through initViews. It then
 * calls showDistrictPlaceholder, which prefills the fields, requests districts and wires the D-pad
 * focus order, calling observeDistricts for the key handling inside the text fields. submitCompany
 * checks isInputIncomplete, copies the fields into a Company and finishes once the save succeeds.
 * Back presses must first be confirmed in a dialog.
 */
package com.dalratro.fainbox.home.ui.accounting

import android.content.Context
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.dalratro.fainbox.home.R
import com.dalratro.fainbox.home.ui.base.BaseAddressSpinnerActivity
import com.dalratro.fainbox.home.ui.base.ConfirmDialog
import com.dalratro.fainbox.home.ui.custom_view.KeyboardEditText
import com.dalratro.fainbox.home.util.ResourceObserver
import com.dalratro.fainbox.home.vo.City
import com.dalratro.fainbox.home.vo.HttpStatus
import com.dalratro.fainbox.home.vo.Receipt
import com.dalratro.fainbox.home.vo.Resource
import com.dalratro.fainbox.home.vo.api_param.Company

class FillCompanyReceiptInfoActivity : BaseAddressSpinnerActivity() {
    /**
     * Set to this activity in onCreate and used in onBackPressed to build the dialog and read
     * strings.
     */
    lateinit var context: Context
    lateinit var mViewModel: FillCompanyReceiptInfoViewModel
    lateinit var binding: com.dalratro.fainbox.home.binding.ReceiptFormBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before anything else here, because every later step reaches the
        // views through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_fill_company_receipt_info)
        // Lets LiveData bindings in the layout follow this activity's lifecycle.
        binding.setLifecycleOwner(this@FillCompanyReceiptInfoActivity)
        context = this
        // The spinners and postal field go to the base class, which owns the city and district
        // loading used by loadDistricts.
        initViews(binding.spinnerCity, binding.spinnerDistrict,binding.postIdEdit)
        showDistrictPlaceholder()
    }

    fun showDistrictPlaceholder() {
        // With no extras, company stays null and the form starts empty.
        val selectedContainer = intent.extras
        var company: Receipt.COMPANY? = null
        if (selectedContainer != null) {
            company = selectedContainer!!.getSerializable("companyData") as Receipt.COMPANY
        }

        // The key listeners inside the text fields are set before any text is prefilled.
        observeDistricts()

        binding.email.attachKeyboard(this)
        if (company != null) {
            // A stored company counts as present only when its title is non-empty, otherwise the
            // form opens blank with loadDistricts(0,0).
            if(!company.title.isNullOrEmpty()){
                binding.email.setText(company.email)
                binding.taxNumber.setText(company.taxNumber)
                binding.receiptTitle.setText(company.title)
                binding.cellPhoneNumber.setText(company.mobile)
                binding.address.setText(company.address)
                loadDistricts(company.cityId,company.districtId)
                // Stored in the base class after the district load for the stored city has been
                // requested.
                pendingDistrictId = company.districtId
            }else{
                loadDistricts(0,0)
            }

        }else{
            loadDistricts(0,0)
        }
        binding.clearButton.setOnClickListener {
            val layout = findViewById<ViewGroup>(android.R.id.content)
            // Clears the edit texts under the first child of the content view, then resets the
            // spinners with loadDistricts(0,0).
            com.dalratro.fainbox.home.util.HomeUtils.clearEditTexts(layout.getChildAt(0) as ViewGroup)
            loadDistricts(0,0)
        }

        binding.spinnerCity.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
                // On a press of centre or Enter, if the adapter's first City has cityId 0, the
                // districts reload with (-1, 0). Every path returns false, so the spinner still
                // handles the key itself.
                if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (event.action === KeyEvent.ACTION_DOWN) {
                        if(binding.spinnerCity.adapter !=null){
                            val adapter = binding.spinnerCity.adapter!!
                            val city : City = adapter.getItem(0) as City
                            if(city.cityId==0){
                                loadDistricts(-1,0)
                                return false
                            }
                            return  false
                        }
                        return  false
                    }
                }

                return false
            }
        })

        binding.spinnerDistrict.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
                // Fixed focus moves from the district spinner: down goes to the address and up
                // goes to the cell phone number. Right is consumed so that focus stays put. Only
                // key-down is consumed, and key-up falls through to false.
                when (keyCode) {
                    KeyEvent.KEYCODE_DPAD_DOWN -> {
                        if (event.action === KeyEvent.ACTION_DOWN) {
                            binding.address.requestFocus()
                            return true
                        }
                    }
                    KeyEvent.KEYCODE_DPAD_UP -> {
                        if (event.action === KeyEvent.ACTION_DOWN) {
                            binding.cellPhoneNumber.requestFocus()
                            return true
                        }
                    }
                    KeyEvent.KEYCODE_DPAD_RIGHT -> {
                        if (event.action === KeyEvent.ACTION_DOWN) {
                            return true
                        }
                    }
                }
                return false
            }
        })

        // Enter and centre also end up here through the normal click handling.
        binding.storeButton.setOnClickListener { submitCompany() }
        // Up from the save button returns focus to the address field.
        binding.storeButton.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
                when (keyCode) {
                    KeyEvent.KEYCODE_DPAD_UP -> {
                        if (event.action === KeyEvent.ACTION_DOWN) {
                            binding.address.requestFocus()
                            return true
                        }
                    }
                }
                return false
            }
        })
        binding.clearButton.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
                // Unlike the other handlers, this one does not check the action, so both press and
                // release of up are consumed.
                when (keyCode) {
                    KeyEvent.KEYCODE_DPAD_UP -> {
                        binding.address.requestFocus()
                        return true
                    }
                }
                return false
            }
        })


    }

    fun observeDistricts() {

        //setEmail
        val emailEdit = binding.email.findViewById<KeyboardEditText>(R.id.active_edit_text_hide_keyboard)
        emailEdit.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
                when (keyCode) {
                    // Centre opens the soft keyboard for the email field. Down moves to the phone
                    // field and up moves to the receipt title, which gives the order title, email,
                    // phone.
                    KeyEvent.KEYCODE_DPAD_CENTER -> {
                        if (event.action === KeyEvent.ACTION_DOWN) {
                            binding.email.showKeyboard()
                            return true
                        }
                    }
                    KeyEvent.KEYCODE_DPAD_DOWN -> {
                        if (event.action === KeyEvent.ACTION_DOWN) {
                            binding.cellPhoneNumber.requestFocus()
                            return true
                        }
                    }
                    KeyEvent.KEYCODE_DPAD_UP -> {
                        if (event.action === KeyEvent.ACTION_DOWN) {
                            binding.receiptTitle.requestFocus()
                            return true
                        }
                    }
                }
                return false
            }
        })

        //setPhone
        val cellPhoneNumberEdit = binding.cellPhoneNumber.findViewById<KeyboardEditText>(R.id.active_edit_text_hide_keyboard)

        cellPhoneNumberEdit.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
                when (keyCode) {

                    // Only up is handled here. Down uses the default focus search.
                    KeyEvent.KEYCODE_DPAD_UP -> {
                        if (event.action === KeyEvent.ACTION_DOWN) {
                            binding.email.requestFocus()
                            return true
                        }
                    }
                }
                return false
            }
        })

        // The title and address fields look up a different inner id, active_edit_text, than email
        // and phone.
        val extraEditText = binding.receiptTitle.findViewById<KeyboardEditText>(R.id.active_edit_text)
        extraEditText.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
                when (keyCode) {

                    KeyEvent.KEYCODE_DPAD_DOWN -> {
                        if (event.action === KeyEvent.ACTION_DOWN) {
                            binding.email.requestFocus()
                            return true
                        }
                    }
                }
                return false
            }
        })
        // Down from the address jumps to the save button, the last step of the focus chain.
        val editText = binding.address.findViewById<KeyboardEditText>(R.id.active_edit_text)
        editText.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
                when (keyCode) {

                    KeyEvent.KEYCODE_DPAD_DOWN -> {
                        if (event.action === KeyEvent.ACTION_DOWN) {
                            binding.storeButton.requestFocus()
                            return true
                        }
                    }
                }
                return false
            }
        })
    }



    /**
     * Created on the first back press and then reused.
     */
    private var dialog: ConfirmDialog? = null

    fun submitCompany() {
        val company = Company()

        // Incomplete input only shows a toast, and nothing is sent.
        when {
            isInputIncomplete -> Toast.makeText(this@FillCompanyReceiptInfoActivity,
                    R.string.data_not_completed,
                    Toast.LENGTH_SHORT)
                    .show()
            else -> {
                company.title = binding.receiptTitle.text.toString()
                company.email = binding.email.text.toString()
                company.mobile = binding.cellPhoneNumber.text.toString()
                // Both ids come from the spinner adapters' getItemId for the current selection,
                // narrowed to Int.
                company.cityId = binding.spinnerCity.selectedItemId.toInt()
                company.districtId = binding.spinnerDistrict.selectedItemId.toInt()
                company.address = binding.address.text.toString()
                company.taxNumber = binding.taxNumber.text.toString()
                // The observer is bound to this activity, so it stops when the activity is
                // destroyed. A success shows a toast and closes the form.
                mViewModel.saveCompany(company).observe(this, object : ResourceObserver<Resource<HttpStatus>>(this, true) {
                    override fun onSuccess(resource: Resource<HttpStatus>?) {
                        Toast.makeText(this@FillCompanyReceiptInfoActivity, R.string.modify_success, Toast.LENGTH_SHORT).show()
                        this@FillCompanyReceiptInfoActivity.finish()
                    }

                    // No extra handling here beyond what ResourceObserver does.
                    override fun onError(resource: Resource<HttpStatus>?) {
                    }
                })
            }
        }
    }

    override fun onBackPressed() {
        if (dialog == null) {
            dialog = com.dalratro.fainbox.home.util.DialogUtils.createConfirmDialog(context)
        }
        when {
            // When no dialog is showing, back only opens the confirmation, and leaving happens
            // through its confirm button. A back press while the dialog is showing falls through
            // to the default back handling.
            dialog == null || !dialog!!.isShowing -> {
                // The exit string is formatted with an empty argument.
                dialog!!.setMessage(String.format(context.getString(R.string.button_isExit), ""))
                dialog!!.setNegativeButton(R.string.button_cancel, null)
                dialog!!.setPositiveButton(R.string.button_confirm, View.OnClickListener {
                    finish()
                })
                dialog!!.create()
                dialog!!.show()
            }
            else -> super.onBackPressed()
        }
    }




    val isInputIncomplete: Boolean
        get() {

            // Returns true when the selected city id is 0 or below, or when the tax number, email,
            // address, title or phone is empty. For example, city id 5 with all five fields filled
            // gives false, and the same form with city id 0 gives true. The district and postal
            // field are not checked.
            var rtn = binding.spinnerCity.selectedItemId.toInt() <= 0
            if (binding.taxNumber.text.isEmpty()) {
                rtn = true
            }
            if (binding.email.text.isEmpty()) {
                rtn = true
            }

            if (binding.address.text.isEmpty()) {
                rtn = true
            }
            if (binding.receiptTitle.text.isEmpty()) {
                rtn = true
            }
            if (binding.cellPhoneNumber.text.isEmpty()) {
                rtn = true
            }
            return rtn
        }
}
