/*
 * Connects an adult-password screen to an AdultPasswordViewModel, turning the model's initial mode
 * and its LiveData password state into a background, texts, a colour, an icon and visibilities.
 * setViewModel and LiveData changes each set a bit in mDirtyFlags and request a rebind, and
 * executeBindings later takes and clears those bits under the object lock. Each pass re-reads the
 * model and re-registers the password-state observer in slot 0. It then writes only the view
 * groups whose inputs changed: mode-dependent views need the model bit or a full rebind, while
 * state-dependent views refresh on any bit.
 */
package com.dalratro.fainbox.home.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.dalratro.fainbox.home.BR;
import com.dalratro.fainbox.home.R;
import com.dalratro.fainbox.home.ui.vod.AdultPasswordViewModel;

public class AdultPasswordBinding3 extends AdultPasswordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Keys are layout ids and values are slots in the bindings array that mapBindings fills;
        // slots 5 to 12 are found by id, and slots 0 to 4 are not listed here.
        sViewsWithIds.put(R.id.sub_title, 5);
        sViewsWithIds.put(R.id.password, 6);
        sViewsWithIds.put(R.id.hint, 7);
        sViewsWithIds.put(R.id.groups_input_view, 8);
        sViewsWithIds.put(R.id.lock, 9);
        sViewsWithIds.put(R.id.error_title, 10);
        sViewsWithIds.put(R.id.call_service, 11);
        sViewsWithIds.put(R.id.back, 12);
    }
    // views
    @NonNull
    private final ConstraintLayout mRootLayout;
    // set mDirtyFlags to be ~0L = 0xffffffffffffffffL; this is 64 bit -1 , so all bits are set.
    // dirty bits: 0x1 password state live data, 0x2 view model variable, 0x4 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AdultPasswordBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array length, one slot for each index 0 to 12 used below; sIncludes is null,
        // so no included layouts are resolved.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private AdultPasswordBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; slot 0 holds the password-state LiveData
        // registered in executeBindings.
        super(bindingComponent, root, 1
                , (android.widget.Button) bindings[12]
                , (android.widget.TextView) bindings[11]
                , (android.widget.Button) bindings[4]
                , (android.widget.TextView) bindings[10]
                , (android.support.constraint.Group) bindings[3]
                , (android.support.constraint.Group) bindings[8]
                , (android.widget.TextView) bindings[7]
                , (android.widget.ImageView) bindings[9]
                , (com.dalratro.fainbox.home.ui.custom_view.KeyboardEditText) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[1]
                );
        // Clears the lookup tags on the views that receive bound values, and on the root layout;
        // setRootTag then tags root with this binding.
        this.deleteButton.setTag(null);
        this.passwordGroup.setTag(null);
        this.mRootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.forgetText.setTag(null);
        this.helpText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with the full-rebind bit and schedules the first
        // pass, so every bound view is written once even before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR drops earlier bits, which is harmless because 0x4 alone
            // passes both the 0x7 and 0x6 checks in executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false and stores nothing; a non-null value of another type
        // throws ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.dalratro.fainbox.home.ui.vod.AdultPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AdultPasswordViewModel ViewModel) {
        // Null is accepted: the next pass then uses mode 0 and state 0 and leaves slot 0
        // unobserved. Bit 0x2 refreshes the mode-dependent views as well as the state-dependent
        // ones.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observable slot; any other id returns false, so no rebind
        // follows.
        switch (localFieldId) {
            case 0 :
                return onChangeLockState((android.arch.lifecycle.MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLockState(android.arch.lifecycle.MutableLiveData<Integer> MutableLiveDataInteger, int fieldId) {
        // A LiveData change arrives with field id 0. Setting 0x1 and returning true lets the base
        // class schedule a rebind, which refreshes only the state-dependent views because 0x1
        // alone fails the 0x6 check.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags inside the lock, so a change that lands while views are
        // being written sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalratro.fainbox.home.ui.vod.AdultPasswordViewModel viewModel = this.viewModel;
        java.lang.Integer viewModelInitialMode = null;
        android.graphics.drawable.Drawable mRootLayoutBackground = null;
        android.graphics.drawable.Drawable helpTextAndroidDrawableIcon18plusDrawable = null;
        int helpTextMHelpTextComponentsYellowMHelpTextComponentsWhitecom = 0;
        java.lang.String helpTextMHelpTextResourcesViewHelpTextGetResources = null;
        java.lang.String viewModelStoredCode = null;
        android.arch.lifecycle.MutableLiveData<java.lang.Integer> viewModelPasswordState = null;
        java.lang.String viewModelInitialModeViewVISIBLEDeleteButtonResourcesViewDeleteButtonGetResources = null;
        int passwordGroupVisibility = 0;
        int helpTextVisibility = 0;

        if ((dirtyFlags & 0x7L) != 0) {

            // A lone 0x1 skips this block, and the matching 0x6 write block below skips too, so
            // the mode-dependent views keep their last values.
            if ((dirtyFlags & 0x6L) != 0) {

                    // With a null model both reads stay null, and safeUnbox turns the null mode
                    // into 0. Example: mode 1 gives yellow_fed501 text, bg_adult_home, no left
                    // icon and adult_password_title; any other mode, or null, gives white text,
                    // bg_adult_hotel, icon_18plus and adult_password_hotel_title.
                    if (viewModel != null) {
                        // read viewModel.getInitialMode()
                        viewModelInitialMode = viewModel.getInitialMode();
                        // read viewModel.getStoredCode()
                        viewModelStoredCode = viewModel.getStoredCode();
                    }

                    // read viewModel.getInitialMode() == 1
                    boolean viewModelInitialModeEquals1 = ViewDataBinding.safeUnbox(viewModelInitialMode) == 1;
                if((dirtyFlags & 0x6L) != 0) {
                    if(viewModelInitialModeEquals1) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }

                    // read viewModel.getInitialMode() == 1 ? @color/yellow_fed501 : @color/white
                    helpTextMHelpTextComponentsYellowMHelpTextComponentsWhitecom = ViewDataBinding.getColorFromResource(helpText, viewModelInitialModeEquals1 ? R.color.yellow_fed501 : R.color.white);
                    // read viewModel.getInitialMode() == 1 ? @drawable/bg_adult_home : @drawable/bg_adult_hotel
                    mRootLayoutBackground = getDrawableFromResource(mRootLayout, viewModelInitialModeEquals1 ? R.drawable.bg_adult_home : R.drawable.bg_adult_hotel);
                    // read viewModel.getInitialMode() == 1 ? null : @drawable/icon_18plus
                    helpTextAndroidDrawableIcon18plusDrawable = viewModelInitialModeEquals1 ? null : getDrawableFromResource(helpText, R.drawable.icon_18plus);
                    // read viewModel.getInitialMode() == 1 ? @string/adult_password_title : @string/adult_password_hotel_title
                    helpTextMHelpTextResourcesViewHelpTextGetResources = viewModelInitialModeEquals1 ? helpText.getResources().getString(R.string.adult_password_title) : helpText.getResources().getString(R.string.adult_password_hotel_title);
            }

                // Read on each pass, including a lone 0x1, so the shown state comes from whichever
                // LiveData the current model returns.
                if (viewModel != null) {
                    // read viewModel.getPasswordState()
                    viewModelPasswordState = viewModel.getPasswordState();
                }
                // Registering slot 0 on each pass moves the observer to the current LiveData; with
                // a null model it passes null, which leaves slot 0 unobserved.
                updateLiveDataRegistration(0, viewModelPasswordState);

                // read viewModel.getPasswordState().getValue() == 3
                boolean viewModelPasswordStateEquals3 = ViewDataBinding.safeUnbox(viewModelPasswordState != null ? viewModelPasswordState.getValue() : null) == 3;
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelPasswordStateEquals3) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                }
            }

                // read viewModel.getPasswordState().getValue() == 3 ? View.VISIBLE : View.INVISIBLE
                passwordGroupVisibility = viewModelPasswordStateEquals3 ? View.VISIBLE : View.INVISIBLE;
                // read viewModel.getPasswordState().getValue() == 3 ? View.INVISIBLE : View.VISIBLE
                helpTextVisibility = viewModelPasswordStateEquals3 ? View.INVISIBLE : View.VISIBLE;
                // read viewModel.getPasswordState().getValue() == 3 ? @string/button_retry : @string/button_confirm
                viewModelInitialModeViewVISIBLEDeleteButtonResourcesViewDeleteButtonGetResources = viewModelPasswordStateEquals3 ? deleteButton.getResources().getString(R.string.button_retry) : deleteButton.getResources().getString(R.string.button_confirm);
        }
        // Example: state 3 shows passwordGroup, makes helpText INVISIBLE and sets button_retry on
        // deleteButton. Any other value, a null value or a null LiveData unboxes to something
        // other than 3, so passwordGroup becomes INVISIBLE, helpText VISIBLE and the text
        // button_confirm. INVISIBLE keeps the hidden view's space in the layout.
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.deleteButton, viewModelInitialModeViewVISIBLEDeleteButtonResourcesViewDeleteButtonGetResources);
            this.passwordGroup.setVisibility(passwordGroupVisibility);
            this.helpText.setVisibility(helpTextVisibility);
        }
        // Uses the same 0x6 test that produced these values, so the null defaults left when that
        // block was skipped are never written.
        if ((dirtyFlags & 0x6L) != 0) {

            ViewBindingAdapter.setBackground(this.mRootLayout, mRootLayoutBackground);
            TextViewBindingAdapter.setText(this.forgetText, viewModelStoredCode);
            TextViewBindingAdapter.setDrawableLeft(this.helpText, helpTextAndroidDrawableIcon18plusDrawable);
            TextViewBindingAdapter.setText(this.helpText, helpTextMHelpTextResourcesViewHelpTextGetResources);
            this.helpText.setTextColor(helpTextMHelpTextComponentsYellowMHelpTextComponentsWhitecom);
        }
    }
}
