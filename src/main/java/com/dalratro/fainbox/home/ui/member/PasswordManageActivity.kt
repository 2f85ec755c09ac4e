/*
 * Drives a screen with a left menu that switches between two password modes. PASSWORD_ALL changes
 * the account password through the view model, and PASSWORD_SETTING sets or changes a
 * four-character password kept locally under config key 0. Focusing a menu item writes its
 * position into passwordMode, and the passwordMode observer then rebuilds the form through
 * updateViewState. The confirm, second and third buttons read which fields are visible to tell
 * which step is showing, then call checkPassword, changePassword or validatePasswords. These
 * report problems through errorMessage and end in showSuccessDialog, whose button finishes the
 * activity.
 */
package com.dalratro.fainbox.home.ui.member

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Observer
import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.Toast
import com.dalratro.fainbox.home.R
import com.dalratro.fainbox.home.binding.PasswordManageBinding
import com.dalratro.fainbox.home.db.DbQueries
import com.dalratro.fainbox.home.ui.adapter.MemberLeftMenuAdapter
import com.dalratro.fainbox.home.ui.base.BaseActivity
import com.dalratro.fainbox.home.ui.base.ConfirmDialog
import com.dalratro.fainbox.home.ui.custom_view.MemberSlideFocusLayoutManager
import com.dalratro.fainbox.home.util.ResourceObserver
import com.dalratro.fainbox.home.util.Utils
import com.dalratro.fainbox.home.util.withValue
import com.dalratro.fainbox.home.vo.HttpStatus
import com.dalratro.fainbox.home.vo.MemberLeftMenuItem
import com.dalratro.fainbox.home.vo.Resource
import com.dalratro.fainbox.home.vo.response.CheckPasswordResponse

class PasswordManageActivity : BaseActivity(), MemberLeftMenuAdapter.OnItemFocusListener {

    lateinit var binding: PasswordManageBinding
    lateinit var passwordManageViewModel: PasswordManageViewModel
    lateinit var context: Context
    private var focusView: View? = null
    /**
     * Current mode: the observer in setupListeners rebuilds the form on each change, and the
     * buttons branch on it, treating null like any value other than PASSWORD_ALL, that is, as the
     * local-password mode.
     */
    val passwordMode = MutableLiveData<Int>().withValue(PASSWORD_ALL)
    /**
     * Error text for the user; each validation path either sets it to a message or clears it to an
     * empty string.
     */
    val errorMessage = MutableLiveData<String>()
    private var leftMenuScrollPending = true // 從成人區進來時，只調整一次左方選單焦點
    /**
     * Value of the "from" intent extra, or empty; "adult" opens the screen in PASSWORD_SETTING and
     * allows the one-time focus move in updateViewState.
     */
    private var fromSource: String = ""

    companion object {
        const val PASSWORD_ALL = 0
        const val PASSWORD_SETTING = 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_password_manage)
        // Lets LiveData used in binding expressions refresh the views within this activity's
        // lifecycle.
        binding.lifecycleOwner = this
        binding.activity = this
        context = this
        errorMessage.value = ""
        // The extra is read only when present, so fromSource otherwise stays empty.
        if (intent.getStringExtra("from") != null) {
            fromSource = intent.getStringExtra("from")
        }
        if ("adult" == fromSource) {
            passwordMode.value = PASSWORD_SETTING
            leftMenuScrollPending = true
        }
        // setupLeftMenu runs after the mode is chosen because it preselects the menu item whose id
        // matches passwordMode.
        setupLeftMenu()
        setupListeners()
    }

    fun setupListeners() {
        passwordMode.observe(this, Observer {
            // Any mode other than PASSWORD_ALL starts the local-password form; updateViewState
            // picks the single-field layout or the old/new/confirm layout from the stored
            // password.
            if (it == null || it != PASSWORD_ALL) {
                updateViewState(false, false)
            } else {
                // Account mode shows the old, new and confirm fields with btnConfirm and the
                // forget link, and hides the row holding the second and third buttons.
                binding.forgetPassword.visibility = View.VISIBLE
                binding.newPassword.setHint(R.string.edt_hint_new_password)
                binding.oldPassword.setHint(R.string.edt_hint_old_password)
                binding.confirmPassword.setHint(R.string.edt_hint_again_new_password)
                binding.oldPassword.visibility = View.VISIBLE
                binding.newPassword.visibility = View.VISIBLE
                binding.btnConfirm.visibility = View.VISIBLE
                binding.confirmPassword.visibility = View.VISIBLE
                binding.llBtnVip.visibility = View.GONE
            }
        })
        binding.forgetPassword.setOnClickListener {
            val intent = Intent(this, ForgetPasswordActivity::class.java)
            startActivity(intent)
        }
        binding.btnConfirm.setOnClickListener {
            if (passwordMode.value == null || passwordMode.value != PASSWORD_ALL) {
                // Confirm visible with old hidden is the set-new-password layout from
                // updateViewState(true, false), so the two entries are checked and saved.
                if (binding.confirmPassword.visibility == View.VISIBLE && binding.oldPassword.visibility == View.GONE) {
                    validatePasswords(
                        binding.newPassword.text.toString(),
                        binding.confirmPassword.text.toString()
                    )
                } else if (binding.newPassword.text.toString().length != 4) {
                    // Otherwise only the single field is shown, and it must hold exactly four
                    // characters before the server check; for example "123" stops here.
                    errorMessage.value = getString(R.string.txt_password_length_error)
                } else {
                    errorMessage.value = ""
                    // Only a reply with status code 200, non-null data and isAvailable true moves
                    // on to updateViewState(true, false), which lets the user enter a new
                    // password.
                    passwordManageViewModel.checkPassword(binding.newPassword.text.toString())
                        .observe(this, object :
                            ResourceObserver<Resource<CheckPasswordResponse>>(this, true) {
                            override fun onSuccess(resource: Resource<CheckPasswordResponse>?) {
                                if (resource != null && resource.data != null && resource.data.status != null) {
                                    if (resource.data.status.code == 200 && resource.data.data != null) {
                                        if (resource.data.data.isAvailable) {
                                            updateViewState(true, false)
                                        } else {
                                            // A well-formed reply with isAvailable false means the
                                            // entry was rejected, so the wrong-password message is
                                            // shown instead of the generic failure.
                                            errorMessage.value = getString(R.string.txt_error_password)
                                        }
                                    } else {
                                        errorMessage.value = getString(R.string.check_password_failed)
                                    }
                                } else {
                                    errorMessage.value = getString(R.string.check_password_failed)
                                }
                            }

                            override fun onError(resource: Resource<CheckPasswordResponse>?) {
                                errorMessage.value = getString(R.string.check_password_failed)
                            }
                        })
                }
            } else {
                // Account mode needs the enabled flag; without it only a toast is shown and
                // nothing is sent.
                if (DbQueries.getEnabledFlag()) {
                    changePassword(
                        binding.oldPassword.text.toString(),
                        binding.newPassword.text.toString(),
                        binding.confirmPassword.text.toString()
                    )
                } else {
                    Toast.makeText(this, R.string.not_yet_to_login, Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }
        binding.secondButton.setOnClickListener {
            // Switches to the single-field layout, the same one shown when no password is stored,
            // so the entry goes through the server check before a new one can be set.
            binding.newPassword.requestFocus()
            updateViewState(false, true)
        }
        binding.thirdButton.setOnClickListener {
            // Acts only on the old/new/confirm layout, the only one where the old-password field
            // is visible.
            if (binding.oldPassword.visibility == View.VISIBLE) {
                changePassword(
                    binding.oldPassword.text.toString(),
                    binding.newPassword.text.toString(),
                    binding.confirmPassword.text.toString()
                )
            }
        }
    }

    fun changePassword(oldNewPassword: String, newPassword: String, confirmPwd: String) {
        // Locally stored password under config key 0, compared against the old entry in local
        // mode.
        val stored = DbQueries.getConfigValue(0)
        errorMessage.value = ""
        if (passwordMode.value == null || passwordMode.value != PASSWORD_ALL) {
            // The old entry must equal the stored one, and the stored one must be four characters;
            // with stored "1234" and old "1243", this returns before the new entries are looked
            // at.
            if (!stored.equals(oldNewPassword) || stored.length != 4) {
                errorMessage.value = getString(R.string.txt_error_password)
                return
            }
            // The result is ignored because in local mode validatePasswords itself saves the
            // password and shows success.
            validatePasswords(newPassword, confirmPwd)
        } else {
            // In account mode nothing is sent unless the new and confirm entries pass; the server
            // call then receives all three strings.
            if (validatePasswords(newPassword, confirmPwd)) {
                passwordManageViewModel.changePassword(
                    oldNewPassword,
                    newPassword,
                    confirmPwd
                ).observe(this, object : ResourceObserver<Resource<HttpStatus>>(this, true) {
                    override fun onSuccess(resource: Resource<HttpStatus>?) {
                        showSuccessDialog()
                    }

                    override fun onError(resource: Resource<HttpStatus>?) {
                        Toast.makeText(
                            this@PasswordManageActivity,
                            R.string.password_modify_fail,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                })
            }
        }
    }

    fun validatePasswords(newPassword: String, confirmPwd: String): Boolean {
        // Both entries must match and be exactly four characters: "1234"/"1234" passes, while
        // "1234"/"1243" and "12345"/"12345" fail.
        return if (newPassword == confirmPwd && newPassword.length == 4) {
            if (passwordMode.value == null || passwordMode.value != PASSWORD_ALL) {
                errorMessage.value = ""
                // In local mode a passing pair is saved under key 0 here, so callers do not save
                // it again.
                passwordManageViewModel.savePassword(newPassword, 0)
                // The success dialog appears only if reading key 0 back returns the new value.
                if (newPassword == DbQueries.getConfigValue(0)) {
                    showSuccessDialog()
                }
            }
            // Account mode only gets true back, and the caller then sends the change.
            true
        } else {
            // When both entries are four characters they can only differ in this branch, giving
            // the mismatch message; any other length gives the length message.
            if (newPassword.length == 4 && confirmPwd.length == 4) {
                if (newPassword != confirmPwd) {
                    errorMessage.value = getString(R.string.txt_diff_password)
                }
            } else {
                errorMessage.value = getString(R.string.txt_password_length_error)
            }
            false
        }
    }

    fun showSuccessDialog() {
        val dialog = ConfirmDialog(context)
        dialog.setMessage(R.string.password_modify_success)
        // Confirming closes the dialog and finishes the activity, so each success ends the screen.
        dialog.setPositiveButton(R.string.button_confirm, View.OnClickListener {
            dialog.cancel()
            finish()
        })
        dialog.create()
        dialog.show()
    }

    fun updateViewState(mode: Boolean, isForget: Boolean) {
        // Each layout change starts from empty fields and a default set of visibilities, which the
        // branches below then adjust.
        binding.newPassword.text.clear()
        binding.oldPassword.text.clear()
        binding.confirmPassword.text.clear()
        binding.newPassword.visibility = View.VISIBLE
        binding.forgetPassword.visibility = View.GONE
        binding.btnConfirm.visibility = View.GONE
        binding.llBtnVip.visibility = View.VISIBLE
        binding.confirmPassword.visibility = View.VISIBLE
        // 預設
        binding.oldPassword.setHint(R.string.edt_hint_old_password)
        // The true case is reached after a passed server check; because old is hidden and confirm
        // is visible, btnConfirm then routes the entries to validatePasswords.
        if (mode) { // 設定新密碼
            binding.newPassword.requestFocus()
            binding.newPassword.setHint(R.string.edt_hint_password)
            binding.oldPassword.visibility = View.GONE
            binding.confirmPassword.setHint(R.string.edt_hint_password_again)
            binding.llBtnVip.visibility = View.GONE
            binding.btnConfirm.visibility = View.VISIBLE
        } else {
            // The single-field layout sends btnConfirm to the server check, while the
            // old/new/confirm layout keeps llBtnVip visible so that thirdButton submits it.
            val stored = DbQueries.getConfigValue(0)
            // 沒有已存密碼或從忘記密碼進來時只輸入密碼，否則需輸入舊密碼與新密碼
            if (stored.isNullOrEmpty() || isForget) {
                binding.newPassword.setHint(R.string.edt_hint_login_password)
                binding.oldPassword.visibility = View.GONE
                binding.confirmPassword.visibility = View.GONE
                binding.llBtnVip.visibility = View.GONE
                binding.btnConfirm.visibility = View.VISIBLE
            } else { // 輸入舊密碼與新密碼
                binding.newPassword.setHint(R.string.edt_hint_new_password)
                binding.oldPassword.visibility = View.VISIBLE
                binding.confirmPassword.setHint(R.string.edt_hint_again_new_password)
            }
        }
        // leftMenuScrollPending is cleared first, so later layout changes leave focus alone.
        if ("adult" == fromSource && leftMenuScrollPending) {
            leftMenuScrollPending = false
            // post runs the block later on the main thread, after the visibility changes above; it
            // moves the menu's focused child and then puts focus on the new-password field.
            binding.newPassword.post { // 左方滾動焦點過來
                val layoutManager =
                    binding.leftMenu.layoutManager as MemberSlideFocusLayoutManager
                layoutManager.updateFocusedChild()
                binding.newPassword.requestFocus()
            }
        }
    }

    fun setupLeftMenu() {
        // Menu entries come from a string array; each item's id is compared with passwordMode when
        // choosing which one to preselect.
        val data = Utils.convertData(resources.getStringArray(R.array.password_mange))
        // 未綁定時移除第一個選項; the rest keep their ids, which are their modes
        if (DbQueries.getEnabledFlag() == false) {
            data.removeAt(0)
        }
        val leftMenu = binding.leftMenu
        // The layout manager also receives the root and button layouts; onItemFocused and
        // updateViewState reach it again through leftMenu.layoutManager.
        val layoutManager =
            MemberSlideFocusLayoutManager(
                this,
                RecyclerView.VERTICAL,
                false,
                binding.rootLayout,
                binding.buttonLayout
            )
        leftMenu.layoutManager = layoutManager
        val adapter = MemberLeftMenuAdapter(data)
        adapter.setOnFocusListener(this)
        binding.leftMenu.adapter = adapter
        // indexOfFirst gives -1 when no item's id equals the mode.
        val itemPosition =
            adapter.getItems().indexOfFirst { obj: MemberLeftMenuItem -> obj.id == passwordMode.value }

        adapter.setFocusedPosition(
            itemPosition
        )
    }

    fun setV(view: View?) {
        focusView = view
    }

    override fun onItemFocused(position: Int, itemView: View) {
        // 焦點不在選單記錄的項目上時，將焦點移回該項目
        if ((binding.leftMenu.layoutManager as MemberSlideFocusLayoutManager).refocusView()
            != null &&
            itemView != (binding.leftMenu.layoutManager as MemberSlideFocusLayoutManager).refocusView()
        ) {
            (binding.leftMenu.layoutManager as MemberSlideFocusLayoutManager).refocusView()!!
                .requestFocus()
            return
        }
        // The focused position becomes the mode; for example, position 1 sets PASSWORD_SETTING.
        // Focusing the current item again keeps the typed text.
        if (passwordMode.value == null || passwordMode.value != position) {
            // Setting the mode fires the observer in setupListeners, which rebuilds the form.
            passwordMode.value = position
            binding.newPassword.text.clear()
            binding.oldPassword.text.clear()
            binding.confirmPassword.text.clear()
            errorMessage.value = ""
        }
    }

}
