/*
 * Keeps the registration form in step with a RegisterViewModel. It reads four LiveData strings and
 * four text-change handlers from the model and writes them into the edit fields and the error
 * line. Bits in mDirtyFlags record what changed: 0x10 is a new view model, 0x20 a full
 * invalidation, and 0x1 to 0x8 one of the four observed LiveData slots. A change sets a bit and
 * schedules executeBindings, which takes the bits and runs only the blocks whose masks they hit.
 * Typed text travels back through the nested watcher classes to callbacks on the view model.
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
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.dalratro.fainbox.home.BR;
import com.dalratro.fainbox.home.R;
import com.dalratro.fainbox.home.ui.custom_view.CountryCodeEditText;
import com.dalratro.fainbox.home.ui.custom_view.KeyboardEditText;
import com.dalratro.fainbox.home.ui.login.RegisterViewModel;

public class RegisterBinding extends RegisterBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only views with no bound values are looked up by id here, and they fill slots 6 to 9.
        // Slots 0 to 5 are filled from the binding tags on the bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.spinner_country, 6);
        sViewsWithIds.put(R.id.btn_register, 7);
        sViewsWithIds.put(R.id.terms_service, 8);
        sViewsWithIds.put(R.id.private_policy, 9);
    }

    @NonNull
    private final LinearLayout layoutRoot;
    @NonNull
    private final CountryCodeEditText countryCodeEdit;
    @NonNull
    private final KeyboardEditText phoneEdit;
    @NonNull
    private final TextView errorText;
    /**
     * Each watcher is created on the first pass that has a view model and then reused. Later
     * passes only point it at the current model.
     */
    private PhoneTextWatcher mCallback1;
    private PasswordTextWatcher mCallback2;
    private CountryCodeTextWatcher mCallback3;
    private ConfirmTextWatcher mCallback4;
    /**
     * -1 marks everything dirty until the constructor's invalidateAll narrows the value to 0x20.
     * Every block mask in executeBindings includes that bit.
     */
    private long mDirtyFlags = -1L;

    public RegisterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at 0, five bound views at 1 to 5 and four views found by id at 6 to
        // 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RegisterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of LiveData slots registered through updateLiveDataRegistration, with
        // ids 0 to 3.
        super(bindingComponent, root, 4
            , (Button) bindings[7]
            , (KeyboardEditText) bindings[3]
            , (KeyboardEditText) bindings[4]
            , (TextView) bindings[9]
            , (Spinner) bindings[6]
            , (TextView) bindings[8]
            );
        this.layoutRoot = (LinearLayout) bindings[0];
        // Clearing each bound view's tag removes the marker that was used to place the view in the
        // bindings array.
        this.layoutRoot.setTag(null);
        this.countryCodeEdit = (CountryCodeEditText) bindings[1];
        this.countryCodeEdit.setTag(null);
        this.phoneEdit = (KeyboardEditText) bindings[2];
        this.phoneEdit.setTag(null);
        this.errorText = (TextView) bindings[5];
        this.errorText.setTag(null);
        this.accountInput.setTag(null);
        this.passwordInput.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x20 alone already passes every mask in
                // executeBindings, so any other pending bits would add nothing.
                mDirtyFlags = 0x20L;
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
        // Only BR.viewModel is accepted. An object of the wrong type under that id fails the cast
        // with ClassCastException, and any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RegisterViewModel viewModel) {
        // Bit 0x10 falls inside every block mask. The next pass therefore rereads all four
        // LiveData values, re-points the watchers and moves the LiveData registrations onto the
        // new model's fields.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of this binding itself that its viewModel property changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration in executeBindings:
        // 0 is the country code, 1 the country code prefix, 2 the password and 3 the error
        // message. Each handler ORs in bit 0x1, 0x2, 0x4 or 0x8, and returning true makes the base
        // class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeCountryCode((android.arch.lifecycle.MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangePhone((android.arch.lifecycle.MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangePassword((android.arch.lifecycle.MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeConfirm((android.arch.lifecycle.MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCountryCode(android.arch.lifecycle.MutableLiveData<String> countryCode, int fieldId) {
        // A LiveData change arrives with fieldId 0; any other id leaves the flags untouched and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePhone(android.arch.lifecycle.MutableLiveData<String> phone, int fieldId) {
        // Slot 1 is registered to the country code prefix, so bit 0x2 reruns the 0x32 block, which
        // sets the country field's background, focus and text color.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePassword(android.arch.lifecycle.MutableLiveData<String> password, int fieldId) {
        // Bit 0x4 passes only the 0x34 mask, which copies the password value into accountInput.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConfirm(android.arch.lifecycle.MutableLiveData<String> confirm, int fieldId) {
        // Bit 0x8 reruns only the error-line blocks masked by 0x38.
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
            // The flags are copied and cleared under the lock, so a change that lands while views
            // are being written sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCountryCodeGetValue = null;
        java.lang.String viewModelCountryCodePrefixGetValue = null;
        java.lang.String viewModelPasswordGetValue = null;
        java.lang.String viewModelErrorMessageGetValue = null;
        java.lang.String errorMessageText = null;
        boolean viewModelCountryCodePrefixEqualsPlus = false;
        boolean hasErrorMessage = false;
        PhoneTextWatcher viewModelOnPhoneChanged = null;
        PasswordTextWatcher viewModelOnConfirmPasswordChanged = null;
        CountryCodeTextWatcher viewModelOnCountryCodeChanged = null;
        ConfirmTextWatcher viewModelOnPasswordChanged = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelCountryCode = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelCountryCodePrefix = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelErrorMessage = null;
        Drawable countryCodeBackground = null;
        Drawable errorDrawable = null;
        int countryCodeTextColor = 0;
        int errorColor = 0;
        RegisterViewModel viewModel = this.viewModel;


        // 0x3f covers every bit the setters and field handlers can set. For example, a country
        // code change (0x1) passes only the 0x31 mask and refreshes just that field's text, while
        // a new view model (0x10) passes every mask below.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x30L) != 0) {

                    // With a null view model the four watchers stay null, so the setTextWatcher
                    // calls below remove the listeners attached earlier instead of keeping them.
                    if (viewModel != null) {
                        // read viewModel::onPhoneChanged
                        viewModelOnPhoneChanged = (((mCallback1 == null) ? (mCallback1 = new PhoneTextWatcher()) : mCallback1).setViewModel(viewModel));
                        // read viewModel::onConfirmPasswordChanged
                        viewModelOnConfirmPasswordChanged = (((mCallback2 == null) ? (mCallback2 = new PasswordTextWatcher()) : mCallback2).setViewModel(viewModel));
                        // read viewModel::onCountryCodeChanged
                        viewModelOnCountryCodeChanged = (((mCallback3 == null) ? (mCallback3 = new CountryCodeTextWatcher()) : mCallback3).setViewModel(viewModel));
                        // read viewModel::onPasswordChanged
                        viewModelOnPasswordChanged = (((mCallback4 == null) ? (mCallback4 = new ConfirmTextWatcher()) : mCallback4).setViewModel(viewModel));
                    }
            }
            if ((dirtyFlags & 0x31L) != 0) {

                    // read viewModel.countryCode
                    viewModelCountryCode = (viewModel != null) ? viewModel.getCountryCode() : null;

                    // Registers slot 0 on this LiveData, replacing any earlier registration, so
                    // later value changes come back through onFieldChange with localFieldId 0.
                    // Passing null clears the slot.
                    updateLiveDataRegistration(0, viewModelCountryCode);


                    if (viewModelCountryCode != null) {
                        // read viewModel.countryCode.getValue()
                        viewModelCountryCodeGetValue = viewModelCountryCode.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    // read viewModel.countryCodePrefix
                    viewModelCountryCodePrefix = (viewModel != null) ? viewModel.getCountryCodePrefix() : null;

                    // Slot 1 is registered here, so prefix changes come back as bit 0x2.
                    updateLiveDataRegistration(1, viewModelCountryCodePrefix);


                    if (viewModelCountryCodePrefix != null) {
                        // read viewModel.countryCodePrefix.getValue()
                        viewModelCountryCodePrefixGetValue = viewModelCountryCodePrefix.getValue();
                    }


                    // A null prefix leaves viewModelCountryCodePrefixEqualsPlus false, which
                    // styles the field as locked: countrycode_lock background, gray text, not
                    // focusable. Only a prefix of exactly "+" gives the selector background and
                    // black text.
                    if (viewModelCountryCodePrefixGetValue != null) {
                        // read viewModel.countryCodePrefix.getValue().equals("+")
                        viewModelCountryCodePrefixEqualsPlus = viewModelCountryCodePrefixGetValue.equals("+");
                    }
                if((dirtyFlags & 0x32L) != 0) {
                    if(viewModelCountryCodePrefixEqualsPlus) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read viewModel.countryCodePrefix.getValue().equals("+") ? @drawable/selector_edt_country_code_bg : @drawable/countrycode_lock
                    countryCodeBackground = viewModelCountryCodePrefixEqualsPlus ?
                    getDrawableFromResource(countryCodeEdit, R.drawable.selector_edt_country_code_bg) :
                    getDrawableFromResource(countryCodeEdit, R.drawable.countrycode_lock);
                    // read viewModel.countryCodePrefix.getValue().equals("+") ? @android:color/black : @color/gray_626d6f
                    countryCodeTextColor = viewModelCountryCodePrefixEqualsPlus ?
                    getColorFromResource(countryCodeEdit, android.R.color.black) :
                    getColorFromResource(countryCodeEdit, R.color.gray_626d6f);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    // read viewModel.password
                    viewModelPassword = (viewModel != null) ? viewModel.getPassword() : null;

                    // Slot 2 is registered here, so password changes come back as bit 0x4.
                    updateLiveDataRegistration(2, viewModelPassword);


                    if (viewModelPassword != null) {
                        // read viewModel.password.getValue()
                        viewModelPasswordGetValue = viewModelPassword.getValue();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    // read viewModel.errorMessage
                    viewModelErrorMessage = (viewModel != null) ? viewModel.getErrorMessage() : null;

                    // Slot 3 is registered here, so error message changes come back as bit 0x8.
                    updateLiveDataRegistration(3, viewModelErrorMessage);


                    if (viewModelErrorMessage != null) {
                        // read viewModel.errorMessage.getValue()
                        viewModelErrorMessageGetValue = viewModelErrorMessage.getValue();
                    }


                    // a missing message counts as an error, only an empty one as none
                    hasErrorMessage = (viewModelErrorMessageGetValue != null) ? !viewModelErrorMessageGetValue.equals("") : true;
                if((dirtyFlags & 0x38L) != 0) {
                    if(hasErrorMessage) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read hasErrorMessage ? @drawable/error_icon : @drawable/hint_icon
                    errorDrawable = hasErrorMessage ?
                    getDrawableFromResource(errorText, R.drawable.error_icon) :
                    getDrawableFromResource(errorText, R.drawable.hint_icon);
                    // read hasErrorMessage ? @color/yellow_fed501 : @android:color/white
                    errorColor = hasErrorMessage ?
                    getColorFromResource(errorText, R.color.yellow_fed501) :
                    getColorFromResource(errorText, android.R.color.white);
            }
        }

            // Sits outside the 0x3f block, but its mask is a subset of it, so hasErrorMessage and
            // the message value were already computed above. An empty message shows the
            // txt_left_key_delete string instead. A null message leaves hasErrorMessage true, so
            // the text is set to null.
            if ((dirtyFlags & 0x38L) != 0) {

                    // read hasErrorMessage ? viewModel.errorMessage.getValue() : @string/txt_left_key_delete
                    errorMessageText = hasErrorMessage ?
                    viewModelErrorMessageGetValue :
                    errorText.getResources().getString(R.string.txt_left_key_delete);
            }

        // The field is focusable only when the prefix equals "+", so a locked code cannot take
        // input focus.
        if ((dirtyFlags & 0x32L) != 0) {


                ViewBindingAdapter.setBackground(countryCodeEdit, countryCodeBackground);
                this.countryCodeEdit.setFocusable(viewModelCountryCodePrefixEqualsPlus);
                this.countryCodeEdit.setTextColor(countryCodeTextColor);
        }
        // Writes the current LiveData value. TextViewBindingAdapter.setText skips the write when
        // the text already matches, which leaves the cursor alone while the user types.
        if ((dirtyFlags & 0x31L) != 0) {


                // read viewModel.countryCode.getValue()
                TextViewBindingAdapter.setText(countryCodeEdit, viewModelCountryCodeGetValue);
        }
        // Each field gets its own watcher as its onTextChanged handler. Going by the nested
        // classes, countryCodeEdit forwards to onCountryCodeChanged, phoneEdit to onPhoneChanged,
        // accountInput to onPasswordChanged and passwordInput to onConfirmPasswordChanged.
        if ((dirtyFlags & 0x30L) != 0) {


                TextViewBindingAdapter.setTextWatcher(countryCodeEdit
                    , (TextViewBindingAdapter.BeforeTextChanged) null
                    , viewModelOnCountryCodeChanged
                    , (TextViewBindingAdapter.AfterTextChanged) null
                    , (InverseBindingListener) null);
                TextViewBindingAdapter.setTextWatcher(phoneEdit
                    , (TextViewBindingAdapter.BeforeTextChanged) null
                    , viewModelOnPhoneChanged
                    , (TextViewBindingAdapter.AfterTextChanged) null
                    , (InverseBindingListener) null);
                TextViewBindingAdapter.setTextWatcher(accountInput
                    , (TextViewBindingAdapter.BeforeTextChanged) null
                    , viewModelOnPasswordChanged
                    , (TextViewBindingAdapter.AfterTextChanged) null
                    , (InverseBindingListener) null);
                TextViewBindingAdapter.setTextWatcher(passwordInput
                    , (TextViewBindingAdapter.BeforeTextChanged) null
                    , viewModelOnConfirmPasswordChanged
                    , (TextViewBindingAdapter.AfterTextChanged) null
                    , (InverseBindingListener) null);
        }
        // The icon, text and color of the error line all follow hasErrorMessage. When a message is
        // present the line shows error_icon and yellow text. When the message is empty it shows
        // hint_icon, white text and the fallback string.
        if ((dirtyFlags & 0x38L) != 0) {


                TextViewBindingAdapter.setDrawableLeft(errorText, errorDrawable);
                TextViewBindingAdapter.setText(errorText, errorMessageText);
                this.errorText.setTextColor(errorColor);
        }
        // The password LiveData is shown in accountInput; this pass writes no view-model text into
        // passwordInput.
        if ((dirtyFlags & 0x34L) != 0) {


                // read viewModel.password.getValue()
                TextViewBindingAdapter.setText(accountInput, viewModelPasswordGetValue);
        }
    }
    // Listener Stub Implementations
    public static class CountryCodeTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        /**
         * Set on every pass that has a view model, so the watcher always forwards to the model
         * bound most recently.
         */
        private RegisterViewModel viewModel;
        /**
         * Returns null for a null model, so the caller gets no watcher and detaches the listener.
         * Otherwise it returns this, which lets one instance be reused across passes.
         */
        public CountryCodeTextWatcher setViewModel(RegisterViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count) {
            // Passes all four text-change arguments through unchanged. executeBindings attaches
            // this watcher only after giving it a non-null model.
            viewModel.onCountryCodeChanged(s, start, before, count);
        }
    }
    public static class ConfirmTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        private RegisterViewModel viewModel;
        public ConfirmTextWatcher setViewModel(RegisterViewModel viewModel) {
            // Same contract as the other watchers: the model is stored, and null is returned in
            // place of this when there is no model.
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count) {
            // Forwards to onPasswordChanged; executeBindings attaches this watcher to
            // accountInput.
            viewModel.onPasswordChanged(s, start, before, count);
        }
    }
    public static class PasswordTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        private RegisterViewModel viewModel;
        public PasswordTextWatcher setViewModel(RegisterViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count) {
            // Forwards to onConfirmPasswordChanged; executeBindings attaches this watcher to
            // passwordInput.
            viewModel.onConfirmPasswordChanged(s, start, before, count);
        }
    }
    public static class PhoneTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        private RegisterViewModel viewModel;
        public PhoneTextWatcher setViewModel(RegisterViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count) {
            // Forwards to onPhoneChanged; executeBindings attaches this watcher to phoneEdit.
            viewModel.onPhoneChanged(s, start, before, count);
        }
    }
}
