/*
 * Connects a login layout to a LoginViewModel. Three of the model's MutableLiveData fields drive
 * the country code field and a hint line, and a text watcher sends country code edits back to the
 * model. Changes are recorded as bits in mDirtyFlags: invalidateAll, setViewModel and the LiveData
 * callbacks routed through onFieldChange set bits and request a rebind. executeBindings takes and
 * clears the bits under the lock, recomputes only the values whose inputs changed, then writes
 * them to the views. LiveData observers are attached inside executeBindings, so a model's values
 * are watched only after a pass has run with that model set.
 */
package com.dalratro.fainbox.home.binding;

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

public class LoginBindingImpl extends LoginBinding  {

    // Views
    @NonNull
    private final TextView hintText;

    // Variables
    private long mDirtyFlags = -1L;

    // Static Variables
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // Static initializer
    static {
        // Slots 0 to 2 are not in this map. Slot 0 is the root layout, and slots 1 and 2 (the
        // country code field and the hint text) are bound views that mapBindings finds by their
        // binding tags.
        sViewsWithIds.put(R.id.images, 3);
        sViewsWithIds.put(R.id.btn_register, 4);
        sViewsWithIds.put(R.id.spinner_country, 5);
        sViewsWithIds.put(R.id.phone, 6);
        sViewsWithIds.put(R.id.password, 7);
        sViewsWithIds.put(R.id.btn_login, 8);
        sViewsWithIds.put(R.id.btn_ignore, 9);
        sViewsWithIds.put(R.id.forget_password, 10);
    }


    public LoginBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent,
                                @NonNull View root) {
        // 11 slots: the root, two bound views and eight id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LoginBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of LiveData slots observed, one per case in onFieldChange.
        super(bindingComponent, root, 3
                , (Button) bindings[9]
                , (Button) bindings[8]
                , (Button) bindings[4]
                , (CountryCodeEditText) bindings[1]
                , (TextView) bindings[10]
                , (CarouseImageWithIndicator) bindings[3]
                , (KeyboardEditText) bindings[7]
                , (KeyboardEditText) bindings[6]
                , (Spinner) bindings[5]
        );
        // Tags on the bound views and the root are cleared once mapping is done. After setRootTag,
        // invalidateAll forces a full first pass.
        countryCodeEditText.setTag(null);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        hintText = (TextView) bindings[2];
        hintText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 is the full-refresh bit. Every branch mask in executeBindings (0x19, 0x1a,
            // 0x18, 0x1c) includes it, so the next pass refreshes every bound view.
            mDirtyFlags = 0x10L;
        }
        super.requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is handled. Other ids return false without touching state.
        if (BR.viewModel == variableId) {
            setViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LoginViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x8 marks a new model. Every branch mask includes it, so all LiveData registrations
            // and the watcher are redone against the new model.
            mDirtyFlags |= 0x8L;
        }
        // Lets anyone observing this binding's viewModel property hear of the change before the
        // rebind is scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    // Variables
    @Nullable
    private LoginTextWatcher mCallback;
    @NonNull
    private final LinearLayout rootLayout;
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is countryCode, 1 is
        // phone and 2 is errorMessage.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCountryCode((android.arch.lifecycle.MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelCountryPrefix((android.arch.lifecycle.MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelErrorHint((android.arch.lifecycle.MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCountryCode(android.arch.lifecycle.MutableLiveData<String> ViewModelCountryCode, int fieldId) {
        switch (fieldId) {
            // A LiveData change arrives with the field id BR._all. Setting bit 0x1 and returning
            // true makes the base class request a rebind.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelCountryPrefix(android.arch.lifecycle.MutableLiveData<String> ViewModelCountryPrefix, int fieldId) {
        switch (fieldId) {
            // Bit 0x2 records a change of the phone LiveData.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelErrorHint(android.arch.lifecycle.MutableLiveData<String> ViewModelErrorHint, int fieldId) {
        switch (fieldId) {
            // Bit 0x4 records a change of the errorMessage LiveData.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginViewModel viewModel = mViewModel;
        String viewModelCountryCodeGetValue = null;
        Drawable countryCodeBackground = null;
        boolean countryCodeEditable = false;
        int countryCodeTextColor = 0;
        LoginBindingImpl.LoginTextWatcher viewModelCallback = null;
        String viewModelErrorHintGetValue = null;
        boolean showErrorHint = false;
        int hintTextColor = 0;
        Drawable hintIcon = null;
        android.arch.lifecycle.MutableLiveData<String> viewModelCountryCode = null;
        android.arch.lifecycle.MutableLiveData<String> viewModelCountryPrefix = null;
        android.arch.lifecycle.MutableLiveData<String> viewModelErrorHint = null;
        String viewModelCountryPrefixGetValue = null;

        // 0x1f is the union of the five input bits. If none is set, no value is recomputed and
        // every view-writing check below is skipped.
        if ((dirtyFlags & 0x1fL) != 0) {


                // Runs when the countryCode LiveData changed (0x1), the model changed (0x8) or
                // everything was invalidated (0x10).
                if ((dirtyFlags & 0x19L) != 0) {
                        if (viewModel != null) {
                    // read viewModel.countryCode
                            viewModelCountryCode = viewModel.countryCode;
                        }
                        // Passing a null LiveData still clears slot 0, so a previous model's
                        // countryCode stops triggering onFieldChange.
                        updateLiveDataRegistration(0, viewModelCountryCode);


                        if (viewModelCountryCode != null) {
                    // read viewModel.countryCode.getValue()
                            viewModelCountryCodeGetValue = viewModelCountryCode.getValue();
                        }
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModel != null) {
                    // read viewModel.phone
                        viewModelCountryPrefix = viewModel.phone;
                    }
                    // Slot 1 watches viewModel.phone, whose value decides whether the country code
                    // field can be edited.
                    updateLiveDataRegistration(1, viewModelCountryPrefix);


                    if (viewModelCountryPrefix != null) {
                    // read viewModel.phone.getValue()
                        viewModelCountryPrefixGetValue = viewModelCountryPrefix.getValue();
                    }

                    if (viewModelCountryPrefixGetValue != null) {
                        // Example: a value of "+" gives black text, the selectable background and
                        // a focusable field. "+86" or a null value gives gray text, the lock
                        // drawable and setFocusable(false).
                        countryCodeEditable = viewModelCountryPrefixGetValue.equals("+");
                    }
                    if ((dirtyFlags & 0x1aL) != 0) {
                        if (countryCodeEditable) {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x2000L;
                        }
                    }
                    // the country code field is only editable while the value is "+"
                    countryCodeTextColor = countryCodeEditable ? getColorFromResource(countryCodeEditText, android.R.color.black) : getColorFromResource(countryCodeEditText, R.color.gray_626d6f);
                    countryCodeBackground = countryCodeEditable ? getDrawableFromResource(countryCodeEditText, R.drawable.selector_edt_country_code_bg) : getDrawableFromResource(countryCodeEditText, R.drawable.countrycode_lock);
                }
                // 0x18 covers only a new model or a full refresh, because the watcher depends on
                // the model itself and not on any LiveData value.
                if ((dirtyFlags & 0x18L) != 0) {

                        if (viewModel != null) {
                            // read viewModel::onTextChanged
                            if (mCallback == null) {
                                mCallback = new LoginTextWatcher();
                            }
                            // One watcher instance is reused and repointed at the current model.
                            // setValue returns null for a null model, which leaves no listener
                            // installed.
                            viewModelCallback = mCallback.setValue(viewModel);
                        }
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModel != null) {
                    // read viewModel.errorMessage
                        viewModelErrorHint = viewModel.errorMessage;
                    }
                    // Slot 2 watches viewModel.errorMessage, which drives the hint's icon, text
                    // and color.
                    updateLiveDataRegistration(2, viewModelErrorHint);


                    if (viewModelErrorHint != null) {
                    // read viewModel.errorMessage.getValue()
                        viewModelErrorHintGetValue = viewModelErrorHint.getValue();
                    }

                    // a missing or non-empty message is shown as an error
                    showErrorHint = viewModelErrorHintGetValue != null ? !viewModelErrorHintGetValue.equals("") : true;
                    if ((dirtyFlags & 0x1cL) != 0) {
                        if (showErrorHint) {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x8000L;
                        }
                    }

                    // Example: "Wrong code" shows that text in yellow with error_icon. "" shows
                    // white text with hint_icon and the default string. A null value also counts
                    // as an error, so the yellow color and error icon are used with null text.
                    hintTextColor = showErrorHint ? getColorFromResource(hintText, R.color.yellow_fed501) : getColorFromResource(hintText, android.R.color.white);
                    hintIcon = showErrorHint ? getDrawableFromResource(hintText, R.drawable.error_icon) : getDrawableFromResource(hintText, R.drawable.hint_icon);
                }
        }

        if ((dirtyFlags & 0x1cL) != 0) {
                // an empty message falls back to the default hint
                if (!showErrorHint) {
                    viewModelErrorHintGetValue = hintText.getResources().getString(R.string.txt_left_key_delete);
                }
            }
                if ((dirtyFlags & 0x1aL) != 0) {
                // Background, focusability and color are written together only when phone or the
                // model changed, so all three always reflect one countryCodeEditable result.
                ViewBindingAdapter.setBackground(this.countryCodeEditText, countryCodeBackground);
                this.countryCodeEditText.setFocusable(countryCodeEditable);
                this.countryCodeEditText.setTextColor(countryCodeTextColor);
            }
                if ((dirtyFlags & 0x19L) != 0) {
                // The field's text follows countryCode alone, whether or not the field is
                // editable.
                TextViewBindingAdapter.setText(this.countryCodeEditText, viewModelCountryCodeGetValue);
            }
                if ((dirtyFlags & 0x18L) != 0) {
                // Only the onTextChanged callback is supplied. The null before, after and inverse
                // listeners mean no two-way binding is set up on this field.
                TextViewBindingAdapter.setTextWatcher(this.countryCodeEditText
                        , (TextViewBindingAdapter.BeforeTextChanged)null
                        , viewModelCallback
                        , (TextViewBindingAdapter.AfterTextChanged)null
                        , (InverseBindingListener)null);
            }
                if ((dirtyFlags & 0x1cL) != 0) {
                // Icon, text and color of the hint are applied in one block so they always follow
                // the same showErrorHint decision.
                TextViewBindingAdapter.setDrawableLeft(this.hintText, hintIcon);
                TextViewBindingAdapter.setText(this.hintText, viewModelErrorHintGetValue);
                this.hintText.setTextColor(hintTextColor);
            }
    }
    // forwards text changes of the country code field to the view model
    public static class LoginTextWatcher implements TextViewBindingAdapter.OnTextChanged{
        /**
         * The model that receives the callbacks. It is replaced on every pass that hits mask 0x18.
         */
        private LoginViewModel value;
        public LoginTextWatcher setValue(LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Relies on a non-null model having been set. For a null model, setValue returns null
            // and the watcher is never installed.
            this.value.onTextChanged(s, start, before, count);
        }
    }
}
