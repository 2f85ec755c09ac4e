/*
 * Binds the adult-password screen's views to an AdultPasswordViewModel. It switches the screen
 * between two visual variants and between a help line and a retry state. setViewModel and changes
 * to the view model's password-state LiveData set bits in mDirtyFlags and ask for a rebind.
 * executeBindings then takes and clears those bits and refreshes only the views they cover: 0x1
 * means the state changed, 0x2 that a view model was set, and 0x4 that everything is invalid.
 * Every read and write of mDirtyFlags happens under the instance lock.
 */
package com.dalratro.fainbox.home.binding;

import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.dalratro.fainbox.home.BR;
import com.dalratro.fainbox.home.R;
import com.dalratro.fainbox.home.ui.vod.AdultPasswordViewModel;

public class AdultPasswordBindingImpl extends AdultPasswordBinding {

    /**
     * No included layouts, so mapBindings builds no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots in the bindings array; slots 5 to 12 are filled this way, while
     * slots 0 to 4 are the views whose tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sub_title, 5);
        sViewsWithIds.put(R.id.password, 6);
        sViewsWithIds.put(R.id.hint, 7);
        sViewsWithIds.put(R.id.groups_input_view, 8);
        sViewsWithIds.put(R.id.lock, 9);
        sViewsWithIds.put(R.id.error_title, 10);
        sViewsWithIds.put(R.id.call_service, 11);
        sViewsWithIds.put(R.id.back, 12);
    }
    // dirty flags; all bits set until the first invalidation
    private long mDirtyFlags = -1L;
    // views
    @android.support.annotation.NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Collects 13 views from root, the root itself at slot 0 plus slots 1 to 12, and hands the
     * array to the private constructor.
     */
    public AdultPasswordBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private AdultPasswordBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields, used by the password-state LiveData as local
        // field 0. The casts must follow the base constructor's parameter order, and each slot
        // number must agree with sViewsWithIds and the layout.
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
        // These views are located through their tags rather than ids, and each tag is reset to
        // null once the view is mapped.
        this.deleteButton.setTag(null);
        this.passwordGroup.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.forgetText.setTag(null);
        this.helpText.setTag(null);
        // Links the binding to root so it can be looked up from the view later.
        setRootTag(root);
        // Marks everything dirty so the first scheduled pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0x4 falls inside both executeBindings masks, 0x7 and 0x6, so the next pass
        // recomputes every value; requestRebind schedules that pass instead of running it here.
        synchronized(this) {
                mDirtyFlags = 4;
        }
        requestRebind();
    }

    /**
     * True from construction until the first executeBindings, and again after any setViewModel or
     * state change until the next pass.
     */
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
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the id of the view model variable
        if (BR.viewModel == variableId) {
            setViewModel((com.dalratro.fainbox.home.ui.vod.AdultPasswordViewModel) variable);
        }
        else {
            // Any other id is rejected with false, so the caller can tell the variable does not
            // belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dalratro.fainbox.home.ui.vod.AdultPasswordViewModel ViewModel) {
        // A null view model is accepted, and executeBindings then treats both mode and state as 0.
        // Bit 0x2 refreshes both the mode-derived and the state-derived views.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Listeners on this binding hear that the viewModel property changed before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field, registered in executeBindings; any other id is
        // ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelState((android.arch.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelState(android.arch.lifecycle.MutableLiveData<java.lang.Integer> ViewModelState, int fieldId) {
        // LiveData updates arrive with field id 0. Setting only 0x1 later refreshes the button
        // text and the two visibilities, and leaves the mode-derived views alone.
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
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a change that lands while this pass
        // runs sets fresh bits and gets a pass of its own.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer ViewModelStateGetValue = null;
        int ViewModelIsRetryViewHelpVisibility = 0;
        java.lang.String androidStringStringResourceAdultPasswordTitle = null;
        Drawable helpTextDrawable = null;
        Drawable rootBackground = null;
        java.lang.String deleteButtonText = null;
        int ViewModelIsRetryViewGroupVisible4 = 0;
        int helpTextColor = 0;
        java.lang.Integer viewModelInitialMode = null;
        java.lang.String ViewModelStoredCodeViewModelStoredCode = null;
        // Reading the field once keeps every lookup in this pass on the same view model, even if
        // setViewModel runs meanwhile.
        AdultPasswordViewModel viewModel = this.viewModel;
        boolean ViewModelIsRetryViewBoolean = false;
        android.arch.lifecycle.MutableLiveData<java.lang.Integer> viewModelState = null;
        boolean viewModelIsHomeMode = false;

        if ((dirtyFlags & 0x7L) != 0) {
            // Mode-derived values are computed only when the view model was replaced or everything
            // was invalidated.
            if ((dirtyFlags & 0x6L) != 0) {

                // With a null view model both values stay null, and safeUnbox turns the null mode
                // into 0, which selects the hotel variant. Example: a mode of 1 gives the home
                // background, yellow help text and no icon, while 2 or null gives the hotel
                // background, white text and the 18plus icon.
                if (viewModel != null) {
                    viewModelInitialMode = viewModel.getInitialMode();
                    ViewModelStoredCodeViewModelStoredCode = viewModel.getStoredCode();
                }

                // initial mode 1 shows the home variant, anything else the hotel variant
                viewModelIsHomeMode = ViewDataBinding.safeUnbox(viewModelInitialMode) == (1);
                if((dirtyFlags & 0x6L) != 0) {
                    if(viewModelIsHomeMode) {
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

                // Resources are read through helpText and the root view. In the home variant
                // helpText gets a null left drawable, so an icon shown earlier is removed when the
                // screen switches back.
                helpTextColor = viewModelIsHomeMode ? getColorFromResource(helpText, R.color.yellow_fed501) : getColorFromResource(helpText, R.color.white);
                rootBackground = viewModelIsHomeMode ? getDrawableFromResource(mboundView0, R.drawable.bg_adult_home) : getDrawableFromResource(mboundView0, R.drawable.bg_adult_hotel);
                helpTextDrawable = viewModelIsHomeMode ? null : getDrawableFromResource(helpText, R.drawable.icon_18plus);
                androidStringStringResourceAdultPasswordTitle = viewModelIsHomeMode ? helpText.getResources().getString(R.string.adult_password_title) : helpText.getResources().getString(R.string.adult_password_hotel_title);
            }

            // The state is fetched on every pass with any bit set, so the LiveData registration
            // below follows a replaced view model.
            if (viewModel != null) {
                viewModelState = viewModel.getPasswordState();
            }
            // Registers this binding as an observer of the state in local field 0. A null value
            // drops any earlier registration, so an old view model's state stops triggering
            // rebinds.
            updateLiveDataRegistration(0, viewModelState);

            // A null LiveData and a null value both leave the state null, and safeUnbox turns that
            // into 0, the non-retry case. Example: state 3 gives button_retry, a visible password
            // group and hidden help text; 0, 1 or null gives button_confirm and the reverse.
            if (viewModelState != null) {
                ViewModelStateGetValue = viewModelState.getValue();
            }

            // state 3 asks the user to retry
            ViewModelIsRetryViewBoolean = ViewDataBinding.safeUnbox(ViewModelStateGetValue) == (3);
            if((dirtyFlags & 0x7L) != 0) {
                if(ViewModelIsRetryViewBoolean) {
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

            // Android visibility values: 0 is VISIBLE and 4 is INVISIBLE, which keeps the space.
            // Retry shows the password group (the lock and the call-service message) and hides the
            // help text; any other state does the reverse.
            ViewModelIsRetryViewGroupVisible4 = ViewModelIsRetryViewBoolean ? 0 : 4;
            ViewModelIsRetryViewHelpVisibility = ViewModelIsRetryViewBoolean ? 4 : 0;
            deleteButtonText = ViewModelIsRetryViewBoolean ? deleteButton.getResources().getString(R.string.button_retry) : deleteButton.getResources().getString(R.string.button_confirm);
        }

        // State-derived writes run for any dirty bit, since 0x1, 0x2 and 0x4 can each change the
        // state.
        if ((dirtyFlags & 0x7L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.deleteButton, deleteButtonText);
            this.passwordGroup.setVisibility(ViewModelIsRetryViewGroupVisible4);
            this.helpText.setVisibility(ViewModelIsRetryViewHelpVisibility);
        }
        // Skipped when only 0x1 is set, so the defaults left in the mode locals (null text, null
        // background, colour 0) never overwrite the values already shown.
        if ((dirtyFlags & 0x6L) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, rootBackground);
            // forgetText shows the view model's stored code unchanged; it is null when no view
            // model is set.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.forgetText, ViewModelStoredCodeViewModelStoredCode);
            android.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.helpText, helpTextDrawable);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.helpText, androidStringStringResourceAdultPasswordTitle);
            this.helpText.setTextColor(helpTextColor);
        }
    }
}
