/*
 * An Android screen for editing a member profile: it fills the form from the view model's profile
 * LiveData, lets the user edit it with touch or D-pad keys, and sends the result back through
 * updateProfile. onCreate binds the layout and then calls observeDistricts, which wires every
 * listener and ends by subscribing to the profile. When the "from" extra is "order", the screen
 * switches to order mode: birthday is hidden, the local phone is optional, and submit requires
 * city, name, email and address. Key listeners form a fixed focus chain: name, email, local phone,
 * city, district, address, then birthday (when shown), gender, and store.
 */
package com.dalratro.fainbox.home.ui.member

import android.content.Context
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.dalratro.fainbox.home.R
import com.dalratro.fainbox.home.binding.ProfileEditBinding
import com.dalratro.fainbox.home.ui.base.BaseAddressSpinnerActivity
import com.dalratro.fainbox.home.ui.base.ConfirmDialog
import com.dalratro.fainbox.home.ui.custom_view.KeyboardEditText
import com.dalratro.fainbox.home.util.DialogUtils
import com.dalratro.fainbox.home.util.HomeUtils
import com.dalratro.fainbox.home.util.Logger
import com.dalratro.fainbox.home.util.ResourceObserver
import com.dalratro.fainbox.home.vo.City
import com.dalratro.fainbox.home.vo.HttpStatus
import com.dalratro.fainbox.home.vo.Profile
import com.dalratro.fainbox.home.vo.Resource
import com.dalratro.fainbox.home.vo.response.ProfileResponse

/**
 * initViews and loadDistricts are called here but defined outside this class, so the city and
 * district spinners and the post-code field are driven by the base class.
 */
class MemberGeneralInfoActivity : BaseAddressSpinnerActivity() {

    lateinit var binding: ProfileEditBinding
    lateinit var context: Context
    /**
     * Read by updateProfile and observeProfile, so it must be assigned before observeDistricts
     * runs, or the lateinit read throws UninitializedPropertyAccessException.
     */
    lateinit var mViewModel: MemberGeneralInfoViewModel
    /**
     * Holds the "from" intent extra and is null when the extra is absent; only the exact value
     * "order" changes behaviour, both here and in submit.
     */
    private var source: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_member_general_info)
        binding.setLifecycleOwner(this)
        // Kept as a field because the observer callbacks in updateProfile are anonymous objects,
        // where this means the observer and not the activity.
        context = this
        observeDistricts()
        initViews(binding.spinnerCity, binding.spinnerDistrict, binding.postId)
    }

    /**
     * Despite its name, this method sets up order-mode text, every click and key listener, and
     * finally the profile subscription, so it must run after binding is assigned.
     */
    fun observeDistricts() {
        source = intent.getStringExtra("from")
        //來自訂單 更改文字
        if ("order" == source) {
            // Order mode hides birthdayGroup, so every later focus rule checks birthday visibility
            // before sending focus to it.
            binding.localPhone.setHint(R.string.local_phone_not_must)
            binding.birthdayGroup.visibility = View.GONE
            binding.desc.visibility = View.VISIBLE
            binding.storeButton.setText(R.string.btn_send)
        }

        setupEditTextKeys()
        binding.email.attachKeyboard(this)


        // Female and male act as one radio pair through isActivated, and submit reads only
        // male.isActivated: male gives 1, and female or neither gives 0.
        binding.female.setOnClickListener {
            binding.male.isActivated = false
            binding.female.isActivated = true
        }

        // Each move happens only on ACTION_DOWN, so the matching ACTION_UP falls through to false
        // and is left to the default handling.
        binding.female.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    binding.address.requestFocus()
                    return@setOnKeyListener true
                }
            }
            if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    binding.storeButton.requestFocus()
                    return@setOnKeyListener true
                }
            }
            false
        }

        binding.male.setOnClickListener {
            binding.female.isActivated = false
            binding.male.isActivated = true
        }

        binding.male.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    binding.address.requestFocus()
                    return@setOnKeyListener true
                }
            }
            if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    binding.storeButton.requestFocus()
                    return@setOnKeyListener true
                }
            }
            false
        }

        // The first child of the content frame is taken as the form's root, so every EditText
        // under it is cleared. loadDistricts(0, 0) then resets the spinners.
        binding.clearButton.setOnClickListener {
            val decorView = findViewById<ViewGroup>(android.R.id.content)
            val parent = decorView.getChildAt(0) as ViewGroup
            HomeUtils.clearEditTexts(parent)
            loadDistricts(0, 0)
        }

        binding.storeButton.setOnClickListener { submit() }

        // This mirrors the address field's down key: up goes to birthday in normal mode and to
        // address in order mode.
        binding.storeButton.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    if (binding.birthday.visibility == View.VISIBLE) {
                        binding.birthday.requestFocus()
                    } else {
                        binding.address.requestFocus()
                    }
                    return@setOnKeyListener true
                }
            }

            false
        }

        // Unlike the other listeners, this one does not check event.action, so both the press and
        // the release of the up key move focus and are consumed.
        binding.clearButton.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                if (binding.male.visibility == View.VISIBLE) {
                    binding.male.requestFocus()
                } else {
                    binding.address.requestFocus()
                }
                return@setOnKeyListener true
            }
            false
        }

        binding.spinnerDistrict.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    binding.address.requestFocus()
                    return@setOnKeyListener true
                }
            }
            if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    binding.localPhone.requestFocus()
                    return@setOnKeyListener true
                }
            }

            // Right presses are swallowed so that focus cannot leave the district spinner
            // sideways.
            if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    return@setOnKeyListener true
                }
            }
            false
        }

        // Enter or centre on the city spinner triggers loadDistricts(-1, 0) only while the
        // placeholder is first. Returning false still lets the spinner handle the key normally.
        binding.spinnerCity.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    if (binding.spinnerCity.adapter != null) {
                        // A first entry with cityId 0 means the city list is not loaded yet
                        val city = binding.spinnerCity.adapter!!.getItem(0) as City
                        if (city.cityId == 0) {
                            loadDistricts(-1, 0)
                            return@setOnKeyListener false
                        }
                    }
                }
            }
            false
        }

        observeProfile()
    }

    /**
     * An empty birthday is allowed; only a non-empty one must pass HomeUtils.isValidDate,
     * otherwise the submit stops with a toast and nothing is sent.
     */
    fun submit() {
        val birthday = binding.birthday.text
        if (birthday != null && birthday.isNotEmpty()) {
            if (!HomeUtils.isValidDate(binding.birthday.text.toString())) {
                Toast.makeText(this, R.string.error_birthday, Toast.LENGTH_SHORT).show()
                return
            }
        }
        val info = Profile()
        info.name = binding.name.text.toString()
        info.email = binding.email.text.toString()
        info.homePhone = binding.localPhone.text.toString()
        // selectedItemId is a Long. With no selection it is AdapterView.INVALID_ROW_ID
        // (Long.MIN_VALUE), whose toInt() is 0, which isInputIncomplete treats as missing.
        info.cityId = binding.spinnerCity.selectedItemId.toInt()
        info.districtId = binding.spinnerDistrict.selectedItemId.toInt()
        info.address = binding.address.text.toString()
        info.zipCode = binding.postId.text.toString()
        info.gender = if (binding.male.isActivated) 1 else 0
        info.birthday = binding.birthday.text.toString()

        if ("order" == source) {
            Logger.logVerbose("from $source")
            val decorView = findViewById<ViewGroup>(android.R.id.content)

            val parent = decorView.getChildAt(0) as ViewGroup
            // Only order mode blocks an incomplete form; in normal mode the Profile is sent
            // whatever fields are empty.
            if (isInputIncomplete) {
                Toast.makeText(this, R.string.data_not_completed, Toast.LENGTH_SHORT).show()
            } else {
                updateProfile(info)
            }
        } else {
            updateProfile(info)
        }
    }

    /**
     * Each listener goes on the inner KeyboardEditText inside a compound field. Name and address
     * use active_edit_text, while email and local phone use active_edit_text_hide_keyboard, so the
     * ids must match the field layouts.
     */
    fun setupEditTextKeys() {
        binding.name.findViewById<KeyboardEditText>(R.id.active_edit_text)
            .setOnKeyListener { v, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                    if (event.action == KeyEvent.ACTION_DOWN) {
                        binding.email.requestFocus()
                        return@setOnKeyListener true
                    }
                }
                false
            }

        binding.email.findViewById<KeyboardEditText>(R.id.active_edit_text_hide_keyboard)
            .setOnKeyListener { v, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                    if (event.action == KeyEvent.ACTION_DOWN) {
                        // Enter or centre on email opens its keyboard through showKeyboard and
                        // consumes the key.
                        binding.email.showKeyboard()
                        return@setOnKeyListener true
                    }
                }
                if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                    if (event.action == KeyEvent.ACTION_DOWN) {
                        binding.localPhone.requestFocus()
                        return@setOnKeyListener true
                    }
                }
                if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                    if (event.action == KeyEvent.ACTION_DOWN) {
                        binding.name.requestFocus()
                        return@setOnKeyListener true
                    }
                }
                false
            }

        binding.localPhone.findViewById<KeyboardEditText>(R.id.active_edit_text_hide_keyboard)
            .setOnKeyListener { v, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                    if (event.action == KeyEvent.ACTION_DOWN) {
                        binding.email.requestFocus()
                        return@setOnKeyListener true
                    }
                }
                if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                    if (event.action == KeyEvent.ACTION_DOWN) {
                        // Down from the local phone enters the city spinner, whose own listener
                        // handles the placeholder load.
                        binding.spinnerCity.requestFocus()
                        return@setOnKeyListener true
                    }
                }
                false
            }

        binding.address.findViewById<KeyboardEditText>(R.id.active_edit_text)
            .setOnKeyListener { v, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                    if (event.action == KeyEvent.ACTION_DOWN) {
                        if (binding.birthday.visibility == View.VISIBLE) {
                            binding.birthday.requestFocus()
                        } else {
                            binding.storeButton.requestFocus()
                        }
                        return@setOnKeyListener true
                    }
                }
                false
            }
    }

    /**
     * Submits the Profile and observes the LiveData returned by the view model for this call, with
     * the activity as lifecycle owner.
     */
    fun updateProfile(info: Profile) {
        mViewModel.updateProfile(info)
            .observe(this, object : ResourceObserver<Resource<HttpStatus>>(this, true) {
                override fun onSuccess(resource: Resource<HttpStatus>?) {

                    // desc is visible only in order mode, so only there its text is replaced with
                    // the success message before the dialog shows.
                    if (binding.desc.visibility == View.VISIBLE) {
                        binding.desc.text = getString(R.string.modify_success)
                    }
                    val dialog = ConfirmDialog(context)
                    dialog.setMessage(R.string.modify_success)
                    // Confirming both cancels the dialog and finishes the activity, so a
                    // successful save always closes the screen.
                    dialog.setPositiveButton(R.string.button_confirm, View.OnClickListener {
                        dialog.cancel()
                        finish()
                    })
                    dialog.create()
                    dialog.show()

                }

                override fun onError(resource: Resource<HttpStatus>?) {
                    Toast.makeText(this@MemberGeneralInfoActivity, R.string.modify_fail, Toast.LENGTH_SHORT).show()
                }
            })
    }

    /**
     * True when any of city, name, email or address is missing. Example: a name and email with
     * city id 0 still returns true. Local phone and birthday are never checked, which matches
     * order mode's optional phone and hidden birthday.
     */
    val isInputIncomplete: Boolean
        get() {
            var isInput = false
            if (binding.spinnerCity.selectedItemId.toInt() <= 0) {
                isInput = true
            }
            if (binding.name.text.length <= 0) {
                isInput = true
            }
            if (binding.email.text.length <= 0) {
                isInput = true
            }
            if (binding.address.text.length <= 0) {
                isInput = true
            }
            return isInput
        }

    fun observeProfile() {
        // Only the success path fills the form; onError is empty, so a failed load leaves the
        // fields as they are.
        mViewModel.profileData.observe(this, object : ResourceObserver<Resource<ProfileResponse>>(this, true) {
            override fun onSuccess(resource: Resource<ProfileResponse>?) {
                // The profile sits two levels deep (resource.data.data), and every level must be
                // non-null before showProfile is called.
                if (resource != null && resource.data != null && resource.data!!.data != null) {
                    showProfile(resource.data!!.data!!)
                }
            }

            override fun onError(resource: Resource<ProfileResponse>?) {

            }
        })
    }

    fun showProfile(profile: Profile) {
        // Only non-empty strings are written, so a blank server value never erases text the user
        // has already typed.
        if (profile.address != null && !profile.address!!.isEmpty()) {
            binding.address.setText(profile.address)
        }
        if (profile.name != null && !profile.name!!.isEmpty()) {
            binding.name.setText(profile.name)
        }
        if (profile.email != null && !profile.email!!.isEmpty()) {
            binding.email.setText(profile.email)
        }
        if (profile.homePhone != null && !profile.homePhone!!.isEmpty()) {
            binding.localPhone.setText(profile.homePhone)
        }
        if (profile.birthday != null && !profile.birthday!!.isEmpty()) {
            binding.birthday.setText(profile.birthday)
        }
        // performClick is used instead of setting isActivated directly, so the click listeners
        // keep the pair exclusive. Gender 0 selects female, and any other value selects male.
        if (profile.gender == 0) {
            binding.female.performClick()
        } else {
            binding.male.performClick()
        }
        // Spinners are loaded last with the profile's own city and district ids, so the saved
        // selection is restored.
        loadDistricts(profile.cityId, profile.districtId)
    }

    /**
     * Created lazily on the first back press and reused afterwards, so its message and buttons are
     * set again each time it is shown.
     */
    private var dialog: ConfirmDialog? = null
    override fun onBackPressed() {
        if (dialog == null) {
            dialog = DialogUtils.createConfirmDialog(context)
        }

        // A back press while the exit dialog is already showing goes straight to the default back
        // handling. Otherwise the exit prompt is shown.
        if (dialog != null && dialog!!.isShowing) {
            super.onBackPressed()
        } else {
            // String.format puts an empty string into the format argument of the button_isExit
            // resource.
            dialog!!.setMessage(String.format(context.getString(R.string.button_isExit), ""))
            dialog!!.setNegativeButton(R.string.button_cancel, null)
            dialog!!.setPositiveButton(R.string.button_confirm, View.OnClickListener { finish() })
            dialog!!.create()
            dialog!!.show()
        }

    }
}
