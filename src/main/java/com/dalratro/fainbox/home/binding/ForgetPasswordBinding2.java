/*
 * Binds the forgot-password layout to a ForgetPasswordViewModel in both directions: LiveData
 * values from the view model fill and style the country code and phone fields, and two text
 * watchers pass the user's edits back to it. The constructor maps thirteen views, keeps the root
 * FrameLayout and marks everything dirty. Four LiveData objects are observed in slots 0 to 3, and
 * each of them, plus setViewModel and invalidateAll, owns one bit in mDirtyFlags. executeBindings
 * takes and clears the bits, recomputes only the values whose mask matches, and writes them to the
 * views in a fixed order.
 */
package com.dalratro.fainbox.home.binding;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.dalratro.fainbox.home.BR;
import com.dalratro.fainbox.home.R;
import com.dalratro.fainbox.home.ui.custom_view.CountryCodeEditText;
import com.dalratro.fainbox.home.ui.custom_view.EditTextWithTwoHints;
import com.dalratro.fainbox.home.ui.custom_view.KeyboardEditText;
import com.dalratro.fainbox.home.ui.member.ForgetPasswordViewModel;

public class ForgetPasswordBinding2 extends ForgetPasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids resolved by mapBindings into slots 4 to 12; slots 0 to 3 are the root and the three
     * views whose tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.desc, 5);
        sViewsWithIds.put(R.id.counter, 6);
        sViewsWithIds.put(R.id.btn_send_sms, 7);
        sViewsWithIds.put(R.id.pincode, 8);
        sViewsWithIds.put(R.id.new_password, 9);
        sViewsWithIds.put(R.id.confirm_password, 10);
        sViewsWithIds.put(R.id.btnCancel, 11);
        sViewsWithIds.put(R.id.btnConfirm, 12);
    }

    /**
     * Bits: 0x1 phone LiveData (slot 0), 0x2 country code LiveData (slot 1), 0x4 selected country
     * code (slot 2), 0x8 reset mode (slot 3), 0x10 a replaced view model, 0x20 full invalidation.
     * The starting -1 is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;
    /**
     * Each watcher is created once and reused across passes; every pass that handles 0x30 points
     * it at the current view model.
     */
    private ForgetPasswordBinding2.CountryCodeWatcher countryCodeWatcher;
    private ForgetPasswordBinding2.PhoneWatcher phoneWatcher;
    @NonNull
    private final FrameLayout rootLayout;

    public ForgetPasswordBinding2(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ForgetPasswordBinding2(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 reserves the four LiveData slots that executeBindings registers.
        super(bindingComponent, root, 4
                , (Button) bindings[7]
                , (Button) bindings[11]
                , (Button) bindings[12]
                , (EditTextWithTwoHints) bindings[10]
                , (TextView) bindings[6]
                , (CountryCodeEditText) bindings[2]
                , (TextView) bindings[5]
                , (EditTextWithTwoHints) bindings[9]
                , (KeyboardEditText) bindings[3]
                , (EditTextWithTwoHints) bindings[8]
                , (Spinner) bindings[1]
                , (TextView) bindings[4]
        );
        // The root and the views in slots 1 to 3 have their tags cleared once mapped, and
        // setRootTag then tags the root with this binding.
        this.countryCodeEdit.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.phoneEdit.setTag(null);
        this.countrySpinner.setTag(null);
        setRootTag(root);
        // 重新整理執行
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 is 0x20, which falls inside every mask that guards a write to the views, so the
            // next pass recomputes and writes all bound properties.
            mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is still waiting for executeBindings.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted; false for other ids tells the caller the variable is not part
     * of this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ForgetPasswordViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * 0x10 lies in every write mask, so a new view model re-registers all four LiveData slots,
     * refreshes text and styling and rebinds both watchers to it.
     */
    @Override
    public void setViewModel(@Nullable ForgetPasswordViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 holds getPhone(), so its change sets 0x1 and refreshes phoneEdit's text.
                return onChangeViewModelHint((MutableLiveData<String>) object,
                        fieldId);
            case 1:
                // Slot 1 holds getCountryCode(); its change sets 0x2 and refreshes
                // countryCodeEdit's text.
                return onChangeViewModelPhone((MutableLiveData<String>) object, fieldId);
            case 2:
                // Slot 2 holds getSelectedCountryCode(); its change sets 0x4 and restyles
                // countryCodeEdit.
                return onChangeViewModelCountryCode((MutableLiveData<String>) object,
                        fieldId);
            case 3:
                // Slot 3 holds getResetMode(); its change sets 0x8 and restyles phoneEdit and
                // countrySpinner.
                return onChangeViewModelEnabled((MutableLiveData<Boolean>) object,
                        fieldId);
        }
        return false;
    }

    /**
     * Each handler accepts only fieldId 0, a change of the LiveData value itself, and returns true
     * so the base class asks for a rebind; every other fieldId is ignored.
     */
    private boolean onChangeViewModelHint(MutableLiveData<String> liveData, int mDirtyField) {
        if (mDirtyField != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags = mDirtyFlags | (0x1L);
        }
        return true;
    }

    private boolean onChangeViewModelPhone(MutableLiveData<String> liveData, int mDirtyField) {
        if (mDirtyField != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags = mDirtyFlags | (0x2L);
        }
        return true;
    }

    private boolean onChangeViewModelCountryCode(MutableLiveData<String> liveData, int mDirtyField) {
        if (mDirtyField != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags = mDirtyFlags | (0x4L);
        }
        return true;
    }

    private boolean onChangeViewModelEnabled(MutableLiveData<Boolean> liveData, int mDirtyField) {
        if (mDirtyField != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags = mDirtyFlags | (0x8L);
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirty = 0;
        // Flags are taken and cleared under the lock the setters use, so a change arriving
        // mid-pass sets a new bit and leads to another pass.
        synchronized (this) {
            dirty = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ForgetPasswordViewModel viewModel = this.viewModel;
        // Locals start at null, 0 or false; a section skipped by its mask leaves them so, and the
        // matching write below is skipped as well.
        java.lang.String androidViewModelHintGetValue = null;
        int countryCodeTextColor = 0;
        java.lang.String androidViewModelCountryCodeGetValue = null;
        Drawable countryCodeBackground = null;
        boolean countryCodeFocusable = false;
        Drawable spinnerBackground = null;
        int phoneTextColor = 0;
        Drawable phoneBackground = null;
        boolean phoneFocusable = false;
        PhoneWatcher phoneTextChanged = null;
        CountryCodeWatcher countryCodeTextChanged = null;

        // 0x3f covers all six bits, so any pending change enters, and each inner section then
        // checks its own mask.
        if ((dirty & 0x3fL) != 0) {

            // Phone text: 0x31 is its own bit 0x1 plus view-model replacement and full
            // invalidation.
            if ((dirty & 0x31L) != 0) {

                {
                    com.dalratro.fainbox.home.ui.member.ForgetPasswordViewModel viewModelHint = viewModel;

                    {
                        MutableLiveData<String> ViewModelHint = null;
                        if (viewModelHint != null) {
                            ViewModelHint = viewModelHint.getPhone();
                        }
                        // Registering on each pass keeps slot 0 tied to the current view model's
                        // phone LiveData.
                        updateLiveDataRegistration(0, ViewModelHint);


                        if (ViewModelHint != null) {
                            {
                                // read viewModel.getPhone().getValue()
                                androidViewModelHintGetValue = ViewModelHint.getValue();
                            }
                        }
                    }
                }
            }

            // Country code text: entered for its own bit 0x2 or for 0x30.
            if (((dirty & 0x32L) != 0) || ((dirty & 0x30L) != 0)) {

                {
                    com.dalratro.fainbox.home.ui.member.ForgetPasswordViewModel countryCode = viewModel;

                    {
                        MutableLiveData<String> CountryCode = null;
                        if (countryCode != null) {
                            CountryCode = countryCode.getCountryCode();
                        }
                        updateLiveDataRegistration(1, CountryCode);


                        if (CountryCode != null) {
                            {
                                // read viewModel.getCountryCode().getValue()
                                androidViewModelCountryCodeGetValue = CountryCode.getValue();
                            }
                        }
                    }
                }
            }

            // Entered for the selected-code, reset-mode, view-model or invalidation bits; the
            // watcher, reset-mode and selected-code sections below each narrow this with their own
            // mask.
            if (((dirty & 0x3cL) != 0) || ((dirty & 0x14L) != 0) || ((dirty & 0x34L) != 0)) {

                // Watchers are refreshed only when the view model object changes or everything is
                // invalidated; with a null view model both locals stay null, and writing null
                // removes any earlier watcher from the fields.
                if ((dirty & 0x30L) != 0) {
                    if (viewModel != null) {
                        countryCodeTextChanged = (countryCodeWatcher == null) ? (countryCodeWatcher = new CountryCodeWatcher()) : countryCodeWatcher;
                        countryCodeTextChanged = countryCodeTextChanged.setViewModel(viewModel);
                    }
                    if (viewModel != null) {
                        phoneTextChanged = (phoneWatcher == null) ? (phoneWatcher = new PhoneWatcher()) : phoneWatcher;
                        phoneTextChanged = phoneTextChanged.setViewModel(viewModel);
                    }
                }
                if ((dirty & 0x38L) != 0) {

                    {
                        com.dalratro.fainbox.home.ui.member.ForgetPasswordViewModel viewModelEnabled = viewModel;

                        {
                            MutableLiveData<Boolean> ViewModelEnabled = null;
                            if (viewModelEnabled != null) {
                                ViewModelEnabled = viewModelEnabled.getResetMode();
                            }
                            updateLiveDataRegistration(3, ViewModelEnabled);

                            boolean notLocked = false;
                            Boolean lockedValue = null;
                            if (ViewModelEnabled != null) {
                                // read viewModel.getLocked().getValue()
                                lockedValue = ViewModelEnabled.getValue();
                            }

                            // read !viewModel.getLocked().getValue(), null counting as false
                            notLocked = !ViewDataBinding.safeUnbox(lockedValue);
                            // Example: reset mode true gives notLocked false, so phoneEdit turns
                            // gray with the lock background and, like countrySpinner, stops being
                            // focusable; false or a null value keeps the editable selectors and
                            // black text.
                            if ((dirty & 0x38L) != 0) {
                                if (notLocked) {
                                    dirty |= 0x200L | 0x2000L | 0x20000L;
                                } else {
                                    dirty |= 0x100L | 0x1000L | 0x10000L;
                                }
                            }


                            // not locked ? @drawable/selector_spinner_forget_password_country : @drawable/spinner_forget_password_country_lock
                            spinnerBackground = notLocked ? getDrawableFromResource(countrySpinner, R.drawable.selector_spinner_forget_password_country)
                                    : getDrawableFromResource(countrySpinner, R.drawable.spinner_forget_password_country_lock);
                            // not locked ? @android:color/black : @color/gray_626d6f
                            phoneTextColor = notLocked ? getColorFromResource(phoneEdit, android.R.color.black)
                                    : getColorFromResource(phoneEdit, R.color.gray_626d6f);
                            // not locked ? @drawable/selector_edt_forget_password_phone : @drawable/edt_forget_password_phone_lock
                            phoneBackground = notLocked ? getDrawableFromResource(phoneEdit, R.drawable.selector_edt_forget_password_phone)
                                    : getDrawableFromResource(phoneEdit, R.drawable.edt_forget_password_phone_lock);
                            // phone and spinner are focusable only when not locked
                            phoneFocusable = ViewDataBinding.safeUnbox(notLocked);
                        }
                    }
                }

                if ((dirty & 0x34L) != 0) {

                    {
                        com.dalratro.fainbox.home.ui.member.ForgetPasswordViewModel countryCode = viewModel;

                        {
                            MutableLiveData<String> CountryCode = null;
                            if (countryCode != null) {
                                CountryCode = countryCode.getSelectedCountryCode();
                            }
                            // Slot 2 is registered again on every pass so the styling follows the
                            // current view model's selected code.
                            updateLiveDataRegistration(2, CountryCode);


                            java.lang.String countryCodeGetValue = null;
                            boolean countryCodeGetValueEquals = false;
                            if (CountryCode != null) {
                                // read viewModel.getSelectedCountryCode().getValue()
                                countryCodeGetValue = CountryCode.getValue();
                            }

                            // read viewModel.getSelectedCountryCode().getValue().equals("+")
                            countryCodeGetValueEquals = countryCodeGetValue != null && (countryCodeGetValue).equals(("+"));
                            // Only the exact string "+" unlocks countryCodeEdit with black text,
                            // the editable selector and focus; null or a full code such as "+44"
                            // gives gray text, the lock background and no focus.
                            if ((dirty & 0x34L) != 0) {
                                if (countryCodeGetValueEquals) {
                                    dirty |= 0x80L | 0x800L | 0x8000L;
                                } else {
                                    dirty |= 0x40L | 0x400L | 0x4000L;
                                }
                            }


                            // equals("+") ? @android:color/black : @color/gray_626d6f
                            countryCodeTextColor = countryCodeGetValueEquals ? getColorFromResource(countryCodeEdit, android.R.color.black)
                                    : getColorFromResource(countryCodeEdit, R.color.gray_626d6f);
                            // equals("+") ? @drawable/selector_edt_forget_password_country_code : @drawable/edt_forget_password_country_code_lock
                            countryCodeBackground = countryCodeGetValueEquals ? getDrawableFromResource(countryCodeEdit, R.drawable.selector_edt_forget_password_country_code)
                                    : getDrawableFromResource(countryCodeEdit, R.drawable.edt_forget_password_country_code_lock);
                            // the country code is only editable for "+"
                            countryCodeFocusable = countryCodeGetValueEquals;
                        }
                    }
                }
            }
        }
        // Views are written only under the masks whose values were computed this pass; outside
        // them the locals still hold their defaults.
        if ((dirty & 0x34L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.countryCodeEdit, countryCodeBackground);
            this.countryCodeEdit.setFocusable(countryCodeFocusable);
            this.countryCodeEdit.setTextColor(countryCodeTextColor);
        }
        // Country code text is written before the watchers are attached under 0x30, so on the
        // first pass no CountryCodeWatcher sees it; on later passes the one attached earlier stays
        // on and receives the new text.
        if ((dirty & 0x32L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.countryCodeEdit, androidViewModelCountryCodeGetValue);
        }
        // Both fields get only an on-text-changed callback; a null watcher removes any earlier
        // one.
        if ((dirty & 0x30L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.countryCodeEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) countryCodeTextChanged, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, (android.databinding.InverseBindingListener) null);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) phoneTextChanged, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, (android.databinding.InverseBindingListener) null);
        }
        // countrySpinner shares phoneFocusable, so the spinner and the phone field lock and unlock
        // together under reset mode.
        if ((dirty & 0x38L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.phoneEdit, phoneBackground);
            this.phoneEdit.setFocusable(phoneFocusable);
            this.phoneEdit.setTextColor(phoneTextColor);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.countrySpinner, spinnerBackground);
            this.countrySpinner.setFocusable(phoneFocusable);
        }
        // Phone text is written last, after the watchers, so on a pass that attaches PhoneWatcher
        // and also changes the text, the view model's onPhoneChanged receives that change.
        if ((dirty & 0x31L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneEdit, androidViewModelHintGetValue);
        }
    }

    /**
     * Forwards each text change of phoneEdit to the view model's onPhoneChanged with the same four
     * arguments. setViewModel returns null for a null view model, so the caller gets no watcher
     * rather than one without a target.
     */
    public static class PhoneWatcher implements android.databinding.adapters.TextViewBindingAdapter.OnTextChanged {
        private ForgetPasswordViewModel value;


        public ForgetPasswordBinding2.PhoneWatcher setViewModel(ForgetPasswordViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            value.onPhoneChanged(s, start, before, count);
        }
    }

    /**
     * Same pattern as PhoneWatcher for countryCodeEdit, forwarding to the view model's
     * onCountryCodeChanged; a null view model again yields null from setViewModel.
     */
    public static class CountryCodeWatcher implements android.databinding.adapters.TextViewBindingAdapter.OnTextChanged {
        private ForgetPasswordViewModel value;


        public ForgetPasswordBinding2.CountryCodeWatcher setViewModel(ForgetPasswordViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            value.onCountryCodeChanged(s, start, before, count);
        }
    }
}
