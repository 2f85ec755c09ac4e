/*
 * Keeps a registration form layout in step with a RegisterViewModel. The constructor collects ten
 * views, passes six to RegisterBaseBinding and keeps four, then schedules a full bind. Changes to
 * the view model reference, or to its four observed LiveData values (country code, prefix,
 * password, error message), set bits in mDirtyFlags under the object lock. The base class later
 * calls executeBindings, which takes and clears those bits and refreshes only the views tied to
 * them. Text typed into four edit fields flows the other way, through four small listener classes
 * that forward each change to a view model callback.
 */
package com.dalratro.fainbox.home.binding;

import android.databinding.ViewDataBinding;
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

/**
 * Holds the four views the base class does not hold, plus the dirty-bit bookkeeping; viewModel,
 * accountInput and passwordInput are fields inherited from RegisterBaseBinding.
 */
public class RegisterFormAltBinding extends RegisterBaseBinding {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Gives the array slot for each view that is found by id: the spinner, register button and two
     * policy texts land in slots 6 to 9, which the constructor hands to the base class.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.spinner_country, 6);
        sViewsWithIds.put(R.id.btn_register, 7);
        sViewsWithIds.put(R.id.terms_service, 8);
        sViewsWithIds.put(R.id.private_policy, 9);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Its focusability, background and text color all follow whether the prefix is "+", and its
     * text follows the country code LiveData.
     */
    @NonNull
    private final CountryCodeEditText countryCodeEdit;
    /**
     * Only receives a text listener; no view model value is ever written into it here.
     */
    @NonNull
    private final KeyboardEditText phoneEdit;
    /**
     * Shows either the error message or a fixed hint string, with an icon and color that match the
     * case.
     */
    @NonNull
    private final TextView errorText;
    // dirty bits: 0x1 country code, 0x2 prefix, 0x4 password, 0x8 error message, 0x10 view model
    private long mDirtyFlags = -1L;
    // reusable text change listeners
    private RegisterFormAltBinding.TextWatcherTwo textWatcherTwo;
    /**
     * The four listeners are created on the first bind and then kept, so a later view model only
     * re-points them through bind.
     */
    private RegisterFormAltBinding.TextWatcherOne textWatcherOne;
    private RegisterFormAltBinding.TextWatcherFour textWatcherFour;
    private RegisterFormAltBinding.TextWatcherThree textWatcherThree;

    /**
     * 10 is the size of the bindings array: slots 0 to 5 for the bound views plus the four slots
     * from sViewsWithIds.
     */
    public RegisterFormAltBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    /**
     * The 4 passed to the base is the number of observed LiveData slots, matching cases 0 to 3 in
     * onFieldChange.
     */
    private RegisterFormAltBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
                , (Button) bindings[7]
                , (KeyboardEditText) bindings[3]
                , (KeyboardEditText) bindings[4]
                , (TextView) bindings[9]
                , (Spinner) bindings[6]
                , (TextView) bindings[8]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.countryCodeEdit = (CountryCodeEditText) bindings[1];
        this.countryCodeEdit.setTag(null);
        this.phoneEdit = (KeyboardEditText) bindings[2];
        this.phoneEdit.setTag(null);
        this.errorText = (TextView) bindings[5];
        this.errorText.setTag(null);
        this.accountInput.setTag(null);
        this.passwordInput.setTag(null);
        // Attaches this binding to the root view so that it can be retrieved from the view later.
        setRootTag(root);
        // Schedules the first full bind; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x20 is part of every mask in executeBindings (0x30, 0x31, 0x32, 0x34, 0x38, 0x3f), so
        // this one bit makes every group recompute and rewrite its views; overwriting any earlier
        // bits loses nothing.
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit means executeBindings still has work; reading under the same lock as the
        // writers gives a consistent value.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the viewModel variable id is accepted; any other id returns false and changes
        // nothing.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((RegisterViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RegisterViewModel viewModel) {
        // The field is written before the bit is set, so the bind that follows reads the new
        // reference; 0x10 lies in every mask, so a new view model re-registers all four LiveData
        // observers, rebinds the listeners and refreshes every view.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 country code, 1 prefix,
        // 2 password, 3 error message; any other slot returns false, so no rebind follows.
        switch (localFieldId) {
            case 0:
                return onCountryCodeChanged((android.arch.lifecycle.MutableLiveData<String>) object, fieldId);
            case 1:
                return onPlusPrefixChanged((android.arch.lifecycle.MutableLiveData<String>) object, fieldId);
            case 2:
                return onPasswordChanged((android.arch.lifecycle.MutableLiveData<String>) object, fieldId);
            case 3:
                return onErrorMessageChanged((android.arch.lifecycle.MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onCountryCodeChanged(android.arch.lifecycle.MutableLiveData<String> CountryCode, int fieldId) {
        // Only fieldId 0 marks bit 0x1; returning true tells the base class to schedule a rebind,
        // and any other id returns false.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onPlusPrefixChanged(android.arch.lifecycle.MutableLiveData<String> PlusPrefix, int fieldId) {
        // Bit 0x2 makes the next pass re-read the prefix and recompute the country code field's
        // background, color and focusability.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onPasswordChanged(android.arch.lifecycle.MutableLiveData<String> Password, int fieldId) {
        // Bit 0x4 makes the next pass re-read the password value, which is written into
        // accountInput.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onErrorMessageChanged(android.arch.lifecycle.MutableLiveData<String> ErrorMessage, int fieldId) {
        // Bit 0x8 refreshes the error icon, color and text together, since all three derive from
        // one message.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The bits are copied and cleared in one locked step, so a change that arrives while the
        // views are being updated sets a new bit and leads to another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // Read once, so the whole pass works from a single view model reference even if
        // setViewModel runs meanwhile.
        RegisterViewModel viewModel = this.viewModel;
        // These defaults (null, false, 0) are what the views receive when the view model or one of
        // its LiveData values is missing.
        RegisterFormAltBinding.TextWatcherOne watcherOne = null;
        RegisterFormAltBinding.TextWatcherTwo watcherTwo = null;
        RegisterFormAltBinding.TextWatcherThree watcherThree = null;
        RegisterFormAltBinding.TextWatcherFour watcherFour = null;
        String viewModelCountryCode = null;
        Drawable countryCodeBackground = null;
        boolean prefixIsPlus = false;
        int countryCodeTextColor = 0;
        String viewModelErrorMessageGetValue = null;
        boolean hasError = false;
        Drawable errorIcon = null;
        int errorTextColor = 0;
        String viewModelPasswordGetValue = null;

        // 0x3f covers bits 0x1 through 0x20; when none of them is set, nothing is computed and
        // every write group below is skipped as well.
        if ((dirtyFlags & 0x3fL) != 0L) {
            // Listeners are bound only on a new view model or a full invalidate; with a null view
            // model the watcher locals stay null, and the setTextWatcher calls below then take the
            // forwarding off each field.
            if ((dirtyFlags & 0x30L) != 0L && viewModel != null) {
                if (textWatcherTwo == null) {
                    textWatcherTwo = new RegisterFormAltBinding.TextWatcherTwo();
                }
                // bind returns the listener itself because the view model is non-null at this
                // point.
                watcherTwo = textWatcherTwo.bind(viewModel);
                if (textWatcherOne == null) {
                    textWatcherOne = new RegisterFormAltBinding.TextWatcherOne();
                }
                watcherOne = textWatcherOne.bind(viewModel);
                if (textWatcherFour == null) {
                    textWatcherFour = new RegisterFormAltBinding.TextWatcherFour();
                }
                watcherFour = textWatcherFour.bind(viewModel);
                if (textWatcherThree == null) {
                    textWatcherThree = new RegisterFormAltBinding.TextWatcherThree();
                }
                watcherThree = textWatcherThree.bind(viewModel);
            }
            // 0x31 joins the country code bit with the view model and invalidate bits.
            if ((dirtyFlags & 0x31L) != 0L) {
                android.arch.lifecycle.MutableLiveData<String> viewModelCountryCodeData = null;
                if (viewModel != null) {
                    viewModelCountryCodeData = viewModel.getCountryCode();
                }
                // Registering slot 0 moves the observer to the current LiveData, or drops it when
                // that is null, so that later value changes reach onCountryCodeChanged.
                updateLiveDataRegistration(0, viewModelCountryCodeData);

                if (viewModelCountryCodeData != null) {
                    viewModelCountryCode = viewModelCountryCodeData.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0L) {
                android.arch.lifecycle.MutableLiveData<String> viewModelPlusPrefix = null;
                if (viewModel != null) {
                    viewModelPlusPrefix = viewModel.getCountryCodePrefix();
                }
                updateLiveDataRegistration(1, viewModelPlusPrefix);

                String viewModelPlusPrefixGetValue = null;
                if (viewModelPlusPrefix != null) {
                    viewModelPlusPrefixGetValue = viewModelPlusPrefix.getValue();
                }

                // A null prefix leaves prefixIsPlus false and so gives the locked look; for
                // example "+" gives true, while "00" or null gives false.
                if (viewModelPlusPrefixGetValue != null) {
                    prefixIsPlus = viewModelPlusPrefixGetValue.equals("+");
                }
                if ((dirtyFlags & 0x32L) != 0L) {
                    if (prefixIsPlus) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                    }
                }

                // the country code can only be edited while the prefix is "+"
                countryCodeBackground = getDrawableFromResource(countryCodeEdit, prefixIsPlus ? R.drawable.selector_edt_country_code_bg : R.drawable.countrycode_lock);
                // The text is black while the field is editable and the gray resource while it is
                // locked, so color and background always follow the same prefixIsPlus.
                countryCodeTextColor = prefixIsPlus ? getColorFromResource(countryCodeEdit, android.R.color.black) : getColorFromResource(countryCodeEdit, R.color.gray_626d6f);
            }
            // The password LiveData is observed in slot 2, and its value ends up as the text of
            // accountInput below.
            if ((dirtyFlags & 0x34L) != 0L) {
                android.arch.lifecycle.MutableLiveData<String> viewModelPassword = null;
                if (viewModel != null) {
                    viewModelPassword = viewModel.getPassword();
                }
                updateLiveDataRegistration(2, viewModelPassword);

                if (viewModelPassword != null) {
                    viewModelPasswordGetValue = viewModelPassword.getValue();
                }
            }
            if ((dirtyFlags & 0x38L) != 0L) {
                android.arch.lifecycle.MutableLiveData<String> viewModelErrorMessage = null;
                if (viewModel != null) {
                    viewModelErrorMessage = viewModel.getErrorMessage();
                }
                // Slot 3 ties later error message changes to onErrorMessageChanged.
                updateLiveDataRegistration(3, viewModelErrorMessage);

                if (viewModelErrorMessage != null) {
                    viewModelErrorMessageGetValue = viewModelErrorMessage.getValue();
                }

                // anything but an empty message is shown as an error
                hasError = viewModelErrorMessageGetValue == null || !viewModelErrorMessageGetValue.equals("");
                if ((dirtyFlags & 0x38L) != 0L) {
                    if (hasError) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x10000L;
                    }
                }

                // For example, "Bad phone" gives the error icon and the yellow color, and "" gives
                // the hint icon and white; a null message also counts as an error, so it gets the
                // error icon and yellow with null text.
                errorIcon = getDrawableFromResource(errorText, hasError ? R.drawable.error_icon : R.drawable.hint_icon);
                errorTextColor = getColorFromResource(errorText, hasError ? R.color.yellow_fed501 : android.R.color.white);
            }
        }
        // hasError is always computed before this point, because 0x38 lies inside the 0x3f block
        // above.
        if ((dirtyFlags & 0x38L) != 0L) {
            // without an error the hint text is shown instead
            if (!hasError) {
                // The string is read from errorText's resources on each pass, replacing the empty
                // message before it reaches the view.
                viewModelErrorMessageGetValue = errorText.getResources().getString(R.string.txt_left_key_delete);
            }
        }

        // Each write group uses the same mask as its compute group, so a view is only touched when
        // a value it depends on was recomputed.
        if ((dirtyFlags & 0x32L) != 0L) {
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.countryCodeEdit, countryCodeBackground);
            // With focus off the user cannot move into the field to type while the prefix is not
            // "+".
            this.countryCodeEdit.setFocusable(prefixIsPlus);
            this.countryCodeEdit.setTextColor(countryCodeTextColor);
        }
        if ((dirtyFlags & 0x31L) != 0L) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.countryCodeEdit, viewModelCountryCode);
        }
        // Passing null for the before, after and inverse callbacks means only onTextChanged is
        // forwarded; a null watcher removes any earlier forwarding from that field.
        if ((dirtyFlags & 0x30L) != 0L) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.countryCodeEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, watcherOne
                    , (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null
                    , (android.databinding.InverseBindingListener) null);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, watcherTwo
                    , (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null
                    , (android.databinding.InverseBindingListener) null);
            // accountInput's edits reach onPasswordChanged through watcherThree, and
            // passwordInput's edits reach onConfirmPasswordChanged through watcherFour.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.accountInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, watcherThree
                    , (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null
                    , (android.databinding.InverseBindingListener) null);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, watcherFour
                    , (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null
                    , (android.databinding.InverseBindingListener) null);
        }
        if ((dirtyFlags & 0x38L) != 0L) {
            // Icon, text and color are written together so that they always describe the same
            // case.
            android.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.errorText, errorIcon);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.errorText, viewModelErrorMessageGetValue);
            this.errorText.setTextColor(errorTextColor);
        }
        if ((dirtyFlags & 0x34L) != 0L) {
            // accountInput shows the password LiveData value; when there is no view model or no
            // value, null is written.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.accountInput, viewModelPasswordGetValue);
        }
    }

    // text change listeners forwarding to the view model
    public static class TextWatcherOne implements android.databinding.adapters.TextViewBindingAdapter.OnTextChanged {
        /**
         * Stays null until bind; the binding only attaches a listener that bind returned non-null,
         * so onTextChanged has a view model to call.
         */
        private RegisterViewModel value;

        /**
         * Returning null for a null view model lets the caller attach nothing at all, rather than
         * a listener with no target.
         */
        public RegisterFormAltBinding.TextWatcherOne bind(RegisterViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // All four arguments are passed on unchanged to the view model callback.
            this.value.onCountryCodeChanged(charSequence, start, before, count);
        }
    }

    /**
     * Forwards the phone field's edits to onPhoneChanged.
     */
    public static class TextWatcherTwo implements android.databinding.adapters.TextViewBindingAdapter.OnTextChanged {
        private RegisterViewModel value;

        public RegisterFormAltBinding.TextWatcherTwo bind(RegisterViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            this.value.onPhoneChanged(charSequence, start, before, count);
        }
    }

    /**
     * Attached to accountInput; forwards its edits to onPasswordChanged.
     */
    public static class TextWatcherThree implements android.databinding.adapters.TextViewBindingAdapter.OnTextChanged {
        private RegisterViewModel value;

        public RegisterFormAltBinding.TextWatcherThree bind(RegisterViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            this.value.onPasswordChanged(charSequence, start, before, count);
        }
    }

    /**
     * Attached to passwordInput; forwards its edits to onConfirmPasswordChanged.
     */
    public static class TextWatcherFour implements android.databinding.adapters.TextViewBindingAdapter.OnTextChanged {
        private RegisterViewModel value;

        public RegisterFormAltBinding.TextWatcherFour bind(RegisterViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            this.value.onConfirmPasswordChanged(charSequence, start, before, count);
        }
    }

}
