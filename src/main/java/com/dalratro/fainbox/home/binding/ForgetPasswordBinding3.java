/*
 * Keeps a form's views in step with a ForgetPasswordViewModel. The phone and countryCode LiveData
 * fill two text fields. The selectedCountryCode LiveData locks or unlocks the country-code field,
 * and the resetMode LiveData locks or unlocks the phone field and the country spinner. Each setter
 * or LiveData callback ORs a bit into mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits under the lock, reads only the values whose bits are set, and writes
 * only the views that depend on them. The two nested watcher classes carry typed text from the
 * fields back into the view model.
 */
package com.dalratro.fainbox.home.binding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;

import com.dalratro.fainbox.home.BR;
import com.dalratro.fainbox.home.R;
import com.dalratro.fainbox.home.ui.member.ForgetPasswordViewModel;

public class ForgetPasswordBinding3 extends ForgetPasswordBinding {

  /**
   * This layout has no include tags, so mapBindings gets null for the include table.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps view ids to fixed slots 4 to 12 of the bindings array. Slots 0 to 3 are the root and the
   * three views that take expressions; mapBindings finds those by their binding tags, which the
   * constructor later clears.
   */
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.title, 4);
    sViewsWithIds.put(R.id.desc, 5);
    sViewsWithIds.put(R.id.counter, 6);
    sViewsWithIds.put(R.id.btn_send_sms, 7);
    sViewsWithIds.put(R.id.pincode, 8);
    sViewsWithIds.put(R.id.new_password, 9);
    sViewsWithIds.put(R.id.confirm_password, 10);
    sViewsWithIds.put(R.id.cancel, 11);
    sViewsWithIds.put(R.id.ok, 12);
  }

  // views
  @NonNull
  private final FrameLayout mRootView;
  // listeners
  private PhoneTextWatcher mPhoneWatcher;
  private CountryCodeTextWatcher mCountryCodeWatcher;
  /**
   * Bits used here: 0x1 phone, 0x2 countryCode, 0x4 selectedCountryCode, 0x8 resetMode, 0x10
   * viewModel and 0x20 full refresh. The field starts with every bit set, but the constructor
   * replaces that with 0x20 through invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public ForgetPasswordBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 is the slot count: the root at 0, the three bound views at 1 to 3 and the nine id'd views
    // at 4 to 12.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private ForgetPasswordBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 4 is the number of LiveData fields this binding can observe. It matches local field ids
    // 0 to 3, which updateLiveDataRegistration and onFieldChange use.
    super(bindingComponent, root, 4
        // btnSendSms
        , (android.widget.Button) bindings[7]
        // cancel
        , (android.widget.Button) bindings[11]
        // ok
        , (android.widget.Button) bindings[12]
        // confirmPassword
        , (com.dalratro.fainbox.home.ui.custom_view.EditTextWithTwoHints) bindings[10]
        // counter
        , (android.widget.TextView) bindings[6]
        // countryCodeEdit
        , (com.dalratro.fainbox.home.ui.custom_view.CountryCodeEditText) bindings[2]
        // desc
        , (android.widget.TextView) bindings[5]
        // newPassword
        , (com.dalratro.fainbox.home.ui.custom_view.EditTextWithTwoHints) bindings[9]
        // phoneEdit
        , (com.dalratro.fainbox.home.ui.custom_view.KeyboardEditText) bindings[3]
        // pincode
        , (com.dalratro.fainbox.home.ui.custom_view.EditTextWithTwoHints) bindings[8]
        // countrySpinner
        , (android.widget.Spinner) bindings[1]
        // title
        , (android.widget.TextView) bindings[4]
        );
    // Clears the binding tags on the root and the three bound views once mapBindings has used them
    // to locate those views.
    this.countryCodeEdit.setTag(null);
    this.mRootView = (android.widget.FrameLayout) bindings[0];
    this.mRootView.setTag(null);
    this.phoneEdit.setTag(null);
    this.countrySpinner.setTag(null);
    // setRootTag links the root view to this binding, and invalidateAll then schedules the first
    // complete pass.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns 0x20 rather than ORing it in. Every mask tested in executeBindings includes
        // 0x20, so the next pass recomputes and rewrites every bound view.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit means executeBindings still has work, even a new view model whose values
        // have not been applied yet.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the viewModel variable is accepted. Any other id returns false, so the caller can tell
    // the variable was not consumed here.
    if (BR.viewModel == variableId) {
      setViewModel((ForgetPasswordViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ForgetPasswordViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // Bit 0x10 makes every section of executeBindings re-read from the new model. Each
      // updateLiveDataRegistration call there then swaps its observer from the old LiveData object
      // to the new one.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field ids are the first argument passed to updateLiveDataRegistration: 0 phone, 1
    // countryCode, 2 selectedCountryCode, 3 resetMode. Each handler returns true after marking its
    // bit, which asks for a rebind. An unknown id returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelPhone((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewModelCountryCode((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeViewModelSelectedCountryCode((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 3 :
        return onChangeViewModelResetMode((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelPhone(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelPhone, int fieldId) {
    // Field id 0 stands for the whole value having changed, which is how a LiveData update
    // arrives. Only that case marks 0x1; other ids are ignored.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelCountryCode(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelCountryCode, int fieldId) {
    // Same pattern as the phone handler, marking 0x2 for a countryCode update.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSelectedCountryCode(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelSelectedCountryCode, int fieldId) {
    // Marks 0x4 so the lock state of the country-code field is recomputed.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelResetMode(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelResetMode, int fieldId) {
    // Marks 0x8 so the phone field and spinner lock state is recomputed.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The snapshot and the reset happen under one lock. A change that arrives while the views
      // are being written therefore sets fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // A single local copy means every section in this pass reads from the same model.
    ForgetPasswordViewModel viewModel = this.viewModel;
    java.lang.String viewModelPhoneGet = null;
    java.lang.String viewModelCountryCodeGet = null;
    int countryCodeEditTextColor = 0;
    boolean viewModelSelectedCountryCodeEquals = false;
    Drawable countryCodeEditBackground = null;
    CountryCodeTextWatcher countryCodeTextWatcher = null;
    PhoneTextWatcher phoneTextWatcher = null;
    Drawable spinnerCountryBackground = null;
    int phoneEditTextColor = 0;
    Drawable phoneEditBackground = null;
    boolean inputFocusable = false;

    // 0x3f covers all six input bits. When none is set, all computation is skipped and the view
    // writes below also find their masks clear.
    if ((dirtyFlags & 0x3fL) != 0) {


        // 0x31 means phone changed, the model changed or a full refresh is due. With a null model
        // or null LiveData, viewModelPhoneGet stays null and the phone field's text is cleared.
        if ((dirtyFlags & 0x31L) != 0) {
                android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelPhone = null;
                if (viewModel != null) {
                    // read viewModel.phone
                    viewModelPhone = viewModel.getPhone();
                }
                // Registers under id 0 whatever LiveData the model now returns, replacing any
                // earlier observation. Later updates to phone then reach onChangeViewModelPhone.
                updateLiveDataRegistration(0, viewModelPhone);


                if (viewModelPhone != null) {
                    // read viewModel.phone.getValue()
                    viewModelPhoneGet = viewModelPhone.getValue();
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {
                android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelCountryCode = null;
                if (viewModel != null) {
                    // read viewModel.countryCode
                    viewModelCountryCode = viewModel.getCountryCode();
                }
                // Observes countryCode under id 1; a null model unregisters that slot.
                updateLiveDataRegistration(1, viewModelCountryCode);


                if (viewModelCountryCode != null) {
                    // read viewModel.countryCode.getValue()
                    viewModelCountryCodeGet = viewModelCountryCode.getValue();
                }
        }
        if ((dirtyFlags & 0x34L) != 0) {
                android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelSelectedCountryCode = null;
                java.lang.String viewModelSelectedCountryCodeGetValue = null;

                if (viewModel != null) {
                    // read viewModel.selectedCountryCode
                    viewModelSelectedCountryCode = viewModel.getSelectedCountryCode();
                }
                // Observes selectedCountryCode under id 2, so a new selection re-runs this
                // section.
                updateLiveDataRegistration(2, viewModelSelectedCountryCode);


                if (viewModelSelectedCountryCode != null) {
                    // read viewModel.selectedCountryCode.getValue()
                    viewModelSelectedCountryCodeGetValue = viewModelSelectedCountryCode.getValue();
                }


                // read viewModel.selectedCountryCode.getValue().equals("+")
                if (viewModelSelectedCountryCodeGetValue != null) {
                    // Example: the value "+" gives true, so the country-code field gets black
                    // text, the selectable background and focus. Any other string, or null, gives
                    // false, so it gets gray_626d6f text, the lock background and no focus.
                    viewModelSelectedCountryCodeEquals = viewModelSelectedCountryCodeGetValue.equals("+");
                }
            if((dirtyFlags & 0x34L) != 0) {
                if(viewModelSelectedCountryCodeEquals) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                }
            }


                countryCodeEditTextColor = ((viewModelSelectedCountryCodeEquals) ? (getColorFromResource(this.countryCodeEdit, android.R.color.black)) : (getColorFromResource(this.countryCodeEdit, R.color.gray_626d6f)));
                countryCodeEditBackground = ((viewModelSelectedCountryCodeEquals) ? (getDrawableFromResource(this.countryCodeEdit, R.drawable.selector_edt_forget_password_country_code)) : (getDrawableFromResource(this.countryCodeEdit, R.drawable.edt_forget_password_country_code_lock)));
        }
        // Watchers are built only when the model is new or a full refresh is due, and only if a
        // model exists. With a null model both stay null, and the setTextWatcher calls below get
        // no on-change callback.
        if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
                // Both watcher objects are created once and then reused; wrap only points them at
                // the current model.
                if (mCountryCodeWatcher == null) {
                    mCountryCodeWatcher = new CountryCodeTextWatcher();
                }
                // read viewModel::onCountryCodeChanged
                countryCodeTextWatcher = mCountryCodeWatcher.wrap(viewModel);
                if (mPhoneWatcher == null) {
                    mPhoneWatcher = new PhoneTextWatcher();
                }
                // read viewModel::onPhoneChanged
                phoneTextWatcher = mPhoneWatcher.wrap(viewModel);
        }
        // 0x38 means resetMode changed, the model changed or a full refresh is due.
        if ((dirtyFlags & 0x38L) != 0) {
                android.arch.lifecycle.MutableLiveData<java.lang.Boolean> viewModelResetMode = null;

                if(viewModel != null) {
                    // read viewModel.resetMode
                    viewModelResetMode = viewModel.getResetMode();
                }
                updateLiveDataRegistration(3, viewModelResetMode);


                // read !safeUnbox(viewModel.resetMode.getValue())
                boolean notResetMode = !ViewDataBinding.safeUnbox(viewModelResetMode != null ? viewModelResetMode.getValue() : null);
            if((dirtyFlags & 0x38L) != 0) {
                if(notResetMode) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x10000L;
                }
            }


                spinnerCountryBackground = ((notResetMode) ? (getDrawableFromResource(this.countrySpinner, R.drawable.selector_spinner_forget_password_country)) : (getDrawableFromResource(this.countrySpinner, R.drawable.spinner_forget_password_country_lock)));
                phoneEditTextColor = ((notResetMode) ? (getColorFromResource(this.phoneEdit, android.R.color.black)) : (getColorFromResource(this.phoneEdit, R.color.gray_626d6f)));
                phoneEditBackground = ((notResetMode) ? (getDrawableFromResource(this.phoneEdit, R.drawable.selector_edt_forget_password_phone)) : (getDrawableFromResource(this.phoneEdit, R.drawable.edt_forget_password_phone_lock)));
                // Boxing and then unboxing leaves the value unchanged, so inputFocusable always
                // equals notResetMode.
                inputFocusable = ViewDataBinding.safeUnbox(Boolean.valueOf(notResetMode));
        }
    }
    // Each write below is guarded by the same mask that guarded its read. A view is touched only
    // when one of its inputs was dirty in this pass, and the variables a section skipped are never
    // used.
    if ((dirtyFlags & 0x34L) != 0) {
            ViewBindingAdapter.setBackground(this.countryCodeEdit, countryCodeEditBackground);
            this.countryCodeEdit.setFocusable(viewModelSelectedCountryCodeEquals);
            this.countryCodeEdit.setTextColor(countryCodeEditTextColor);
    }
    if ((dirtyFlags & 0x32L) != 0) {
            // TextViewBindingAdapter.setText leaves the field alone when its text already matches.
            // That avoids disturbing the cursor when a LiveData update echoes what the user typed.
            TextViewBindingAdapter.setText(this.countryCodeEdit, viewModelCountryCodeGet);
    }
    if ((dirtyFlags & 0x30L) != 0) {
            // Only the on-text-changed slot is filled. The before, after and inverse listeners are
            // null, so this sets up no two-way binding.
            TextViewBindingAdapter.setTextWatcher(this.countryCodeEdit, (TextViewBindingAdapter.BeforeTextChanged)null, countryCodeTextWatcher, (TextViewBindingAdapter.AfterTextChanged)null, (InverseBindingListener)null);
            TextViewBindingAdapter.setTextWatcher(this.phoneEdit, (TextViewBindingAdapter.BeforeTextChanged)null, phoneTextWatcher, (TextViewBindingAdapter.AfterTextChanged)null, (InverseBindingListener)null);
    }
    if ((dirtyFlags & 0x38L) != 0) {
            ViewBindingAdapter.setBackground(this.phoneEdit, phoneEditBackground);
            // The same flag controls whether the phone field and the spinner can take focus.
            this.phoneEdit.setFocusable(inputFocusable);
            this.phoneEdit.setTextColor(phoneEditTextColor);
            ViewBindingAdapter.setBackground(this.countrySpinner, spinnerCountryBackground);
            this.countrySpinner.setFocusable(inputFocusable);
    }
    if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.phoneEdit, viewModelPhoneGet);
    }
  }
  // Listener Stub Implementations
  public static class PhoneTextWatcher implements TextViewBindingAdapter.OnTextChanged{
      /**
       * The model the stub forwards to; wrap sets it.
       */
      private ForgetPasswordViewModel value;
      public PhoneTextWatcher wrap(ForgetPasswordViewModel value) {
          this.value = value;
          // Returning null for a null model means executeBindings only installs the stub when it
          // has a model to forward to.
          return value == null ? null : this;
      }
      @Override
      public void onTextChanged(java.lang.CharSequence p0, int p1, int p2, int p3) {
          // Passes the changed text along with its start, before and count values unchanged to the
          // model's phone handler.
          value.onPhoneChanged(p0, p1, p2, p3);
      }
  }
  public static class CountryCodeTextWatcher implements TextViewBindingAdapter.OnTextChanged{
      private ForgetPasswordViewModel value;
      public CountryCodeTextWatcher wrap(ForgetPasswordViewModel value) {
          this.value = value;
          return value == null ? null : this;
      }
      @Override
      public void onTextChanged(java.lang.CharSequence p0, int p1, int p2, int p3) {

          // Forwards the text-change arguments unchanged to the model's country-code handler.
          value.onCountryCodeChanged(p0, p1, p2, p3);
      }
  }
}
