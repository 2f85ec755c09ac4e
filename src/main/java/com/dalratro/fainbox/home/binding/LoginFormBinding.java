/*
 * Binds a login layout to a LoginViewModel by observing three of its LiveData fields and copying
 * their values into the country-code field and the hint line. Change callbacks, setViewModel and
 * invalidateAll only set bits in dirtyFlags and ask for a rebind; executeBindings later takes and
 * clears those bits and updates just the views whose bits are set. Bit 1 follows the country-code
 * value, bit 2 the phone value, bit 4 the error message, bit 8 a new view model and bit 16 a full
 * invalidation, so bits 8 and 16 refresh everything. One reusable text watcher sends edits of the
 * country-code field back to the view model.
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
import com.dalratro.fainbox.home.ui.custom_view.CarouseImageWithIndicator;
import com.dalratro.fainbox.home.ui.custom_view.CountryCodeEditText;
import com.dalratro.fainbox.home.ui.custom_view.KeyboardEditText;
import com.dalratro.fainbox.home.ui.login.LoginViewModel;

public class LoginFormBinding extends LoginBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Created on the first pass that sees a non-null view model and then reused; later passes only
     * swap its view model.
     */
    private LoginFormTextWatcher textWatcher;
    /**
     * Starts with every bit set, but the constructor overwrites it with 16 through invalidateAll,
     * so the first pass still rebinds every view.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView hintText;

    static {
        sViewsWithIds.put(R.id.images, 3);
        sViewsWithIds.put(R.id.btn_register, 4);
        sViewsWithIds.put(R.id.spinner_country, 5);
        sViewsWithIds.put(R.id.phone, 6);
        sViewsWithIds.put(R.id.password, 7);
        sViewsWithIds.put(R.id.btn_login, 8);
        sViewsWithIds.put(R.id.btn_ignore, 9);
        sViewsWithIds.put(R.id.forget_password, 10);
    }

    public LoginFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Passes 11 as the slot count: the root, the country-code field and the hint text take
        // slots 0 to 2, and the id-mapped views take slots 3 to 10.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds));
    }

    private LoginFormBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 3 is the number of observed fields, matching local field ids 0 to 2 in
        // onFieldChange; each cast relies on that slot holding the view type of its layout entry.
        super(bindingComponent, view, 3, (Button) bindings[9], (Button) bindings[8], (Button) bindings[4], (CountryCodeEditText) bindings[1], (TextView) bindings[10], (CarouseImageWithIndicator) bindings[3], (KeyboardEditText) bindings[7], (KeyboardEditText) bindings[6], (Spinner) bindings[5]);
        // Clears the binding tags that were used to locate these three views.
        this.countryCodeEditText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.hintText = (TextView) bindings[2];
        this.hintText.setTag(null);
        this.setRootTag(view);
        // Requests the first full bind; nothing from the view model appears until that pass runs.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites instead of ORing, but bit 16 is in every mask executeBindings checks, so
            // all views are still rebound.
            this.dirtyFlags = 16L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any change bit waits for executeBindings, which resets the flags to 0.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Only the viewModel variable id is accepted; any other id returns false and changes
        // nothing.
        boolean handled = true;
        if (BR.viewModel == variableId) {
            this.setViewModel((LoginViewModel) value);
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public void setViewModel(@Nullable LoginViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 8 is in masks 24, 25, 26 and 28, so a new view model re-reads and re-registers
            // all three LiveData fields and rebinds the watcher.
            this.dirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object value, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0
        // holds countryCode, 1 holds phone and 2 holds errorMessage.
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModelPhone((android.arch.lifecycle.MutableLiveData) value, fieldId);
            case 1:
                return this.onChangeViewModelCountryCode((android.arch.lifecycle.MutableLiveData) value, fieldId);
            case 2:
                return this.onChangeViewModelHint((android.arch.lifecycle.MutableLiveData) value, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelPhone(android.arch.lifecycle.MutableLiveData<String> ViewModelPhone, int fieldId) {
        // Only fieldId 0 marks a change; bit 1 is read only by mask 25, so just the country-code
        // text is rewritten.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelCountryCode(android.arch.lifecycle.MutableLiveData<String> ViewModelCountryCode, int fieldId) {
        // Bit 2 is read by mask 26, which re-evaluates the focusability, background and text color
        // of the country-code field.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelHint(android.arch.lifecycle.MutableLiveData<String> ViewModelHint, int fieldId) {
        // Bit 4 is read by mask 28, which refreshes the hint line's icon, text and color.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are taken and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String viewModelCountryCode = null;
        Drawable bgDrawable = null;
        boolean focusable = false;
        int viewTextColor = 0;
        LoginFormTextWatcher textWatcher = null;
        Drawable iconDrawable = null;
        int textColor = 0;
        android.arch.lifecycle.MutableLiveData<String> viewModelErrorMessage = null;
        String viewModelErrorMessageGetValue = null;
        boolean errorMessageNotEmpty = false;
        String hintTextResources = null;
        LoginViewModel viewModel = this.mViewModel;
        // 31 covers bits 1 to 16; if none is set, every view block below is skipped as well.
        if ((31L & dirtyFlags) != 0L) {
            if ((dirtyFlags & 25L) != 0L) {
                android.arch.lifecycle.MutableLiveData<String> viewModelCountryCode1 = null;
                if (viewModel != null) {
                    viewModelCountryCode1 = viewModel.countryCode;
                }

                // Registering on every matching pass keeps slot 0 on the current view model's
                // LiveData; with a null view model, null is registered and the old observation is
                // dropped.
                this.updateLiveDataRegistration(0, viewModelCountryCode1);
                if (viewModelCountryCode1 != null) {
                    viewModelCountryCode = viewModelCountryCode1.getValue();
                }
            }

            if ((dirtyFlags & 26L) != 0L) {
                android.arch.lifecycle.MutableLiveData<String> viewModelPhone1 = null;
                if (viewModel != null) {
                    viewModelPhone1 = viewModel.phone;
                }

                this.updateLiveDataRegistration(1, viewModelPhone1);
                String value = null;
                if (viewModelPhone1 != null) {
                    value = viewModelPhone1.getValue();
                }

                // The country code field is only editable while this value is "+"
                focusable = value != null && value.equals("+");
                if ((dirtyFlags & 26L) != 0L) {
                    if (focusable) {
                        dirtyFlags |= 0x40L | 0x100L | 0x4000L;
                    } else {
                        dirtyFlags |= 0x20L | 0x80L | 0x2000L;
                    }
                }

                // Example: a phone value of "+" gives focusable true, black text and the selector
                // background; any other value, null included, gives gray text and the lock
                // background.
                viewTextColor = getColorFromResource(this.countryCodeEditText, focusable ? android.R.color.black : R.color.gray_626d6f);
                bgDrawable = getDrawableFromResource(this.countryCodeEditText, focusable ? R.drawable.selector_edt_country_code_bg : R.drawable.countrycode_lock);
            }

            // With a null view model this block is skipped, textWatcher stays null and no
            // on-change callback is passed to the field below.
            if ((dirtyFlags & 24L) != 0L && viewModel != null) {
                if (this.textWatcher == null) {
                    this.textWatcher = new LoginFormTextWatcher();
                }

                // The view model is non-null here, so withViewModel repoints the shared watcher
                // and returns it.
                textWatcher = this.textWatcher.withViewModel(viewModel);
            }

            if ((dirtyFlags & 28L) != 0L) {
                if (viewModel != null) {
                    viewModelErrorMessage = viewModel.errorMessage;
                }

                this.updateLiveDataRegistration(2, viewModelErrorMessage);
                if (viewModelErrorMessage != null) {
                    viewModelErrorMessageGetValue = viewModelErrorMessage.getValue();
                }

                // A missing message is treated like a non-empty one
                errorMessageNotEmpty = viewModelErrorMessageGetValue == null || !viewModelErrorMessageGetValue.equals("");
                if ((dirtyFlags & 28L) != 0L) {
                    if (errorMessageNotEmpty) {
                        dirtyFlags |= 0x400L | 0x1000L | 0x10000L;
                    } else {
                        dirtyFlags |= 0x200L | 0x800L | 0x8000L;
                    }
                }

                // Example: errorMessage null or "abc" gives yellow text and the error icon; an
                // empty string gives white text and the hint icon.
                textColor = getColorFromResource(this.hintText, errorMessageNotEmpty ? R.color.yellow_fed501 : android.R.color.white);
                iconDrawable = getDrawableFromResource(this.hintText, errorMessageNotEmpty ? R.drawable.error_icon : R.drawable.hint_icon);
            }
        }

        if ((dirtyFlags & 28L) != 0L) {
            // In error mode the message itself is shown, which is null when the view model or its
            // value is null; an empty message shows the txt_left_key_delete string instead.
            hintTextResources = errorMessageNotEmpty ? viewModelErrorMessageGetValue : this.hintText.getResources().getString(R.string.txt_left_key_delete);
        }

        if ((dirtyFlags & 26L) != 0L) {
            // Background, focusability and color are set together, so the field's look follows
            // whether it can be edited.
            ViewBindingAdapter.setBackground(this.countryCodeEditText, bgDrawable);
            this.countryCodeEditText.setFocusable(focusable);
            this.countryCodeEditText.setTextColor(viewTextColor);
        }

        if ((dirtyFlags & 25L) != 0L) {
            TextViewBindingAdapter.setText(this.countryCodeEditText, viewModelCountryCode);
        }

        if ((dirtyFlags & 24L) != 0L) {
            // Only the on-text-changed callback is supplied; the before and after callbacks and
            // the inverse listener are left null.
            TextViewBindingAdapter.setTextWatcher(this.countryCodeEditText, (TextViewBindingAdapter.BeforeTextChanged) null, textWatcher, (TextViewBindingAdapter.AfterTextChanged) null, (InverseBindingListener) null);
        }

        // Guarded by the same mask that computed iconDrawable, hintTextResources and textColor;
        // without it their defaults of null and 0 would be written.
        if ((dirtyFlags & 28L) != 0L) {
            TextViewBindingAdapter.setDrawableLeft(this.hintText, iconDrawable);
            TextViewBindingAdapter.setText(this.hintText, hintTextResources);
            this.hintText.setTextColor(textColor);
        }
    }

    /**
     * Forwards text changes from the country-code field to the view model last given to
     * withViewModel.
     */
    public static class LoginFormTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        private LoginViewModel viewModel;

        public LoginFormTextWatcher() {
        }

        public LoginFormTextWatcher withViewModel(LoginViewModel viewModel) {
            this.viewModel = viewModel;
            // Returns null for a null view model, so the result can go straight to the adapter as
            // "no listener".
            return viewModel == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence sequence, int arg1, int arg2, int arg3) {
            // Runs on every edit; withViewModel must have set a view model before this watcher is
            // attached.
            this.viewModel.onTextChanged(sequence, arg1, arg2, arg3);
        }
    }
}
