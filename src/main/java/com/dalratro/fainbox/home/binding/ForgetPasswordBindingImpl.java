/*
 * Implements the forgotten-password binding. It observes four LiveData values of
 * ForgetPasswordViewModel and pushes them into the country spinner, the country-code field and the
 * phone field. It also forwards text edits in those two fields back to the model. A LiveData
 * change, a new model or invalidateAll sets a bit in mDirtyFlags and requests a rebind;
 * executeBindings then takes and clears the bits and recomputes only the values whose masks
 * intersect them. Bits 4 (new model) and 5 (invalidateAll) are in every mask, so either one
 * refreshes every view.
 */
package com.dalratro.fainbox.home.binding;

import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.dalratro.fainbox.home.BR;
import com.dalratro.fainbox.home.R;
import com.dalratro.fainbox.home.ui.member.ForgetPasswordViewModel;

public class ForgetPasswordBindingImpl extends ForgetPasswordBinding {
  
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  /**
   * Only widgets without binding expressions are listed here. Slots 1 to 3, the spinner,
   * country-code field and phone field, are found by mapBindings through their binding tags
   * instead.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  static {
    sViewsWithIds.put(R.id.title, 4);
    sViewsWithIds.put(R.id.desc, 5);
    sViewsWithIds.put(R.id.counter, 6);
    sViewsWithIds.put(R.id.btn_send_sms, 7);
    sViewsWithIds.put(R.id.pincode, 8);
    sViewsWithIds.put(R.id.new_password, 9);
    sViewsWithIds.put(R.id.confirm_password, 10);
    sViewsWithIds.put(R.id.btn_cancel, 11);
    sViewsWithIds.put(R.id.btn_submit, 12);
  }
  
  // views
  private final FrameLayout rootLayout;
  // listeners
  private CountryCodeTextWatcher countryCodeWatcher;
  /**
   * Both watchers are created on the first binding that has a model and are then reused, so each
   * later model is set into the same object.
   */
  private PhoneTextWatcher phoneWatcher;
  
  public ForgetPasswordBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private ForgetPasswordBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Four local fields are observed, matching the registration ids 0 to 3 used by
    // updateLiveDataRegistration and onFieldChange.
    super(bindingComponent, root, 4
        , (android.widget.Button) bindings[7]
        , (android.widget.Button) bindings[11]
        , (android.widget.Button) bindings[12]
        , (com.dalratro.fainbox.home.ui.custom_view.EditTextWithTwoHints) bindings[10]
        , (android.widget.TextView) bindings[6]
        , (com.dalratro.fainbox.home.ui.custom_view.CountryCodeEditText) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (com.dalratro.fainbox.home.ui.custom_view.EditTextWithTwoHints) bindings[9]
        , (com.dalratro.fainbox.home.ui.custom_view.KeyboardEditText) bindings[3]
        , (com.dalratro.fainbox.home.ui.custom_view.EditTextWithTwoHints) bindings[8]
        , (android.widget.Spinner) bindings[1]
        , (android.widget.TextView) bindings[4]
        );
    // Clears the binding tags on the three expression-bound views and on the root once mapBindings
    // has located them.
    this.countryCodeEdit.setTag(null);
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.phoneEdit.setTag(null);
    this.countrySpinner.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets only bit 5, which every mask in executeBindings includes, so the next pass recomputes
      // and reapplies all values. This also replaces the all-ones start value.
      mDirtyFlags = 0x20l;
    }
    requestRebind();
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 4 is the id of the viewModel variable
    if (BR.viewModel == variableId) {
      setViewModel((com.dalratro.fainbox.home.ui.member.ForgetPasswordViewModel) variable);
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
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the registration id given to updateLiveDataRegistration: 0 is phone, 1 is
    // country code, 2 is country prefix and 3 is reset mode. An unknown id returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelPhone((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewModelCountryCode((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeViewModelCountryPrefix((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 3 :
        return onChangeViewModelEnabled((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelPhone(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelPhone, int fieldId) {
    // Only fieldId 0, a change to the LiveData value itself, marks the phone bit. Any other id is
    // ignored and reported as unhandled.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1l;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelCountryCode(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelCountryCode, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2l;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelCountryPrefix(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelSelectedCountryCode, int fieldId) {
    // This observer is registered on getSelectedCountryCode, and its bit drives the country-code
    // field's look and focus.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4l;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelEnabled(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelResetMode, int fieldId) {
    // Registered on getResetMode; its bit drives the lock state of the phone field and the
    // spinner.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8l;
      }
      return true;
    }
    return false;
  }
  
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared under the lock, so a change arriving during this pass sets
    // fresh bits and triggers another pass rather than being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ForgetPasswordViewModel viewModel = this.viewModel;
    String viewModelPhoneValue = null;
    String viewModelCountryCodeValue = null;
    int countryCodeTextColor = 0;
    boolean countryPrefixIsPlus = false;
    Drawable countryCodeBackground = null;
    CountryCodeTextWatcher countryCodeWatcherValue = null;
    PhoneTextWatcher phoneWatcherValue = null;
    Drawable spinnerBackground = null;
    int phoneTextColor = 0;
    Drawable phoneBackground = null;
    boolean phoneEditable = false;
    
    // 0x3f covers all six bits. The locals above keep their defaults for any block whose mask was
    // not hit. The apply section below uses the same masks, so those defaults are never written to
    // a view.
    if ((dirtyFlags & 0x3fL) != 0) {
      if ((dirtyFlags & 0x31L) != 0) {
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelPhone = null;
        if (viewModel != null) {
          viewModelPhone = viewModel.getPhone();
        }
        // With a null model this registers null, which drops the observer on the previous phone
        // LiveData.
        updateLiveDataRegistration(0, viewModelPhone);
        if (viewModelPhone != null) {
          viewModelPhoneValue = viewModelPhone.getValue();
        }
      }
      if ((dirtyFlags & 0x32L) != 0) {
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelCountryCode = null;
        if (viewModel != null) {
          viewModelCountryCode = viewModel.getCountryCode();
        }
        updateLiveDataRegistration(1, viewModelCountryCode);
        if (viewModelCountryCode != null) {
          viewModelCountryCodeValue = viewModelCountryCode.getValue();
        }
      }
      if ((dirtyFlags & 0x34L) != 0) {
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelCountryPrefix = null;
        if (viewModel != null) {
          viewModelCountryPrefix = viewModel.getSelectedCountryCode();
        }
        updateLiveDataRegistration(2, viewModelCountryPrefix);
        String viewModelCountryPrefixValue = null;
        if (viewModelCountryPrefix != null) {
          viewModelCountryPrefixValue = viewModelCountryPrefix.getValue();
        }
        // Only an exact "+" makes the prefix editable; a null LiveData, a null value or any other
        // string leaves countryPrefixIsPlus false. For example, "+" gives black text, the
        // selectable background and a focusable field. "86" gives gray text, the lock background
        // and no focus.
        if (viewModelCountryPrefixValue != null) {
          countryPrefixIsPlus = viewModelCountryPrefixValue.equals("+");
        }
        if ((dirtyFlags & 0x34L) != 0) {
          if (countryPrefixIsPlus) {
            dirtyFlags |= 0x80L | 0x800L | 0x8000L;
          }
          else {
            dirtyFlags |= 0x40L | 0x400L | 0x4000L;
          }
        }
        countryCodeTextColor = countryPrefixIsPlus ? getColorFromResource(this.countryCodeEdit, android.R.color.black) : getColorFromResource(this.countryCodeEdit, R.color.gray_626d6f);
        countryCodeBackground = countryPrefixIsPlus ? getDrawableFromResource(this.countryCodeEdit, R.drawable.selector_edt_forget_password_country_code) : getDrawableFromResource(this.countryCodeEdit, R.drawable.edt_forget_password_country_code_lock);
      }
      if ((dirtyFlags & 0x30L) != 0) {
        if (viewModel != null) {
          // With a null model both values stay null, so setTextWatcher below removes the watchers.
          // The watchers are refreshed only on the model or invalidate bit, not on LiveData
          // changes.
          countryCodeWatcherValue = (countryCodeWatcher == null ? (countryCodeWatcher = new CountryCodeTextWatcher()) : countryCodeWatcher).setValue(viewModel);
          phoneWatcherValue = (phoneWatcher == null ? (phoneWatcher = new PhoneTextWatcher()) : phoneWatcher).setValue(viewModel);
        }
      }
      if ((dirtyFlags & 0x38L) != 0) {
        android.arch.lifecycle.MutableLiveData<java.lang.Boolean> viewModelResetMode = null;
        if (viewModel != null) {
          viewModelResetMode = viewModel.getResetMode();
        }
        updateLiveDataRegistration(3, viewModelResetMode);
        // safeUnbox turns a missing LiveData or a null value into false, so notResetMode is true
        // and the phone field stays editable unless reset mode is explicitly true. With reset mode
        // true, the phone field and spinner lose focusability, and the phone text turns gray with
        // the lock backgrounds.
        boolean notResetMode = !safeUnbox(viewModelResetMode != null ? viewModelResetMode.getValue() : null);
        if ((dirtyFlags & 0x38L) != 0) {
          if (notResetMode) {
            dirtyFlags |= 0x200L | 0x2000L | 0x20000L;
          }
          else {
            dirtyFlags |= 0x100L | 0x1000L | 0x10000L;
          }
        }
        spinnerBackground = notResetMode ? getDrawableFromResource(this.countrySpinner, R.drawable.selector_spinner_forget_password_country) : getDrawableFromResource(this.countrySpinner, R.drawable.spinner_forget_password_country_lock);
        phoneTextColor = notResetMode ? getColorFromResource(this.phoneEdit, android.R.color.black) : getColorFromResource(this.phoneEdit, R.color.gray_626d6f);
        phoneBackground = notResetMode ? getDrawableFromResource(this.phoneEdit, R.drawable.selector_edt_forget_password_phone) : getDrawableFromResource(this.phoneEdit, R.drawable.edt_forget_password_phone_lock);
        phoneEditable = safeUnbox(Boolean.valueOf(notResetMode));
      }
    }
    if ((dirtyFlags & 0x34L) != 0) {
      android.databinding.adapters.ViewBindingAdapter.setBackground(this.countryCodeEdit, countryCodeBackground);
      this.countryCodeEdit.setFocusable(countryPrefixIsPlus);
      this.countryCodeEdit.setTextColor(countryCodeTextColor);
    }
    if ((dirtyFlags & 0x32L) != 0) {
      android.databinding.adapters.TextViewBindingAdapter.setText(this.countryCodeEdit, viewModelCountryCodeValue);
    }
    if ((dirtyFlags & 0x30L) != 0) {
      // setTextWatcher replaces the watcher previously added through this adapter, and adds
      // nothing when the value is null.
      android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.countryCodeEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, countryCodeWatcherValue, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, (android.databinding.InverseBindingListener) null);
      android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, phoneWatcherValue, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, (android.databinding.InverseBindingListener) null);
    }
    if ((dirtyFlags & 0x38L) != 0) {
      android.databinding.adapters.ViewBindingAdapter.setBackground(this.phoneEdit, phoneBackground);
      this.phoneEdit.setFocusable(phoneEditable);
      this.phoneEdit.setTextColor(phoneTextColor);
      android.databinding.adapters.ViewBindingAdapter.setBackground(this.countrySpinner, spinnerBackground);
      this.countrySpinner.setFocusable(phoneEditable);
    }
    if ((dirtyFlags & 0x31L) != 0) {
      // The phone watcher is attached earlier in this pass, so a phone value written here that
      // differs from the field's text also reaches onPhoneChanged on the model.
      android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneEdit, viewModelPhoneValue);
    }
  }
  
  // Listener Stub Implementations
  public static class CountryCodeTextWatcher implements android.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
    private ForgetPasswordViewModel value;
    /**
     * Returns itself only for a non-null model, so a caller passing null gets no listener to
     * install.
     */
    public CountryCodeTextWatcher setValue(ForgetPasswordViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
      // Forwards the edit unchanged. value is non-null whenever executeBindings installs this
      // watcher, because it is installed only after setValue has returned this.
      value.onCountryCodeChanged(sequence, start, before, count);
    }
  }
  /**
   * Uses the same pattern as CountryCodeTextWatcher, forwarding phone edits to onPhoneChanged.
   */
  public static class PhoneTextWatcher implements android.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
    private ForgetPasswordViewModel value;
    public PhoneTextWatcher setValue(ForgetPasswordViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
      value.onPhoneChanged(sequence, start, before, count);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.phone
      flag 1 (0x2L): viewModel.countryCode
      flag 2 (0x4L): viewModel.countryPrefix
      flag 3 (0x8L): viewModel.resetMode
      flag 4 (0x10L): viewModel
      flag 5 (0x20l): null
      flag mapping end*/
}
