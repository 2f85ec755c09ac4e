/*
 * Binds the adult password screen's layout to an AdultPasswordViewModel, copying view-model state
 * into view properties without reading input back. The constructor maps the layout's thirteen
 * views, passes twelve of them to AdultPasswordBinding, keeps the root ConstraintLayout itself,
 * and marks everything dirty. setViewModel, invalidateAll and a change to the observed
 * password-state LiveData each set a bit in mDirtyFlags and ask for a rebind. executeBindings then
 * takes and clears those bits and refreshes only the views that the set bits cover. Two inputs
 * drive the screen: the view model's initial mode, where 1 selects the home look, and the password
 * state, where 3 selects the retry look.
 */
package com.dalratro.fainbox.home.binding;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalratro.fainbox.home.BR;
import com.dalratro.fainbox.home.R;
import com.dalratro.fainbox.home.ui.custom_view.KeyboardEditText;
import com.dalratro.fainbox.home.ui.vod.AdultPasswordViewModel;

public class AdultPasswordBinding2 extends AdultPasswordBinding {

    /**
     * The layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slot in the array filled by mapBindings; slots 5 to 12 come from ids,
     * while slots 0 to 4 are the views the constructor takes by index and whose tags it then
     * clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.sub_title, 5);
        sViewsWithIds.put(R.id.password, 6);
        sViewsWithIds.put(R.id.hint, 7);
        sViewsWithIds.put(R.id.groups_input_view, 8);
        sViewsWithIds.put(R.id.lock, 9);
        sViewsWithIds.put(R.id.error_title, 10);
        sViewsWithIds.put(R.id.call_service, 11);
        sViewsWithIds.put(R.id.back, 12);
    }

    /**
     * One bit per source of change: 0x1 is the password-state LiveData, 0x2 a replaced view model,
     * 0x4 full invalidation. The starting -1 is overwritten by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    public AdultPasswordBinding2(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the slot count: the root at 0 plus twelve child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private AdultPasswordBinding2(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, used by the password-state LiveData that
        // executeBindings registers as local field 0.
        super(bindingComponent, root, 1
                , (Button) bindings[12]
                , (TextView) bindings[11]
                , (Button) bindings[4]
                , (TextView) bindings[10]
                , (Group) bindings[3]
                , (Group) bindings[8]
                , (TextView) bindings[7]
                , (ImageView) bindings[9]
                , (KeyboardEditText) bindings[6]
                , (TextView) bindings[2]
                , (TextView) bindings[5]
                , (TextView) bindings[1]
        );
        // The views in slots 0 to 4 have their tags cleared after mapping, and setRootTag then
        // tags the root with this binding so the binding can be found from its root view.
        this.deleteButton.setTag(null);
        this.passwordGroup.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.forgetText.setTag(null);
        this.helpText.setTag(null);
        setRootTag(root);
        // 重新整理執行
        invalidateAll();
    }

    /**
     * Replaces the flags rather than adding to them: 4 alone passes both the 0x7 and the 0x6
     * checks in executeBindings, so every bound view is refreshed on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any remaining bit means executeBindings has not yet consumed a change.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted, and false for other ids tells the caller the variable is not
     * part of this layout; a value of another type for BR.viewModel fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((AdultPasswordViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x2 makes executeBindings recompute both the mode-based and the status-based values and
     * register the new view model's LiveData.
     */
    @Override
    public void setViewModel(@Nullable AdultPasswordViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Slot 0 is the only observed field, the password-state LiveData; any other slot reports no
     * change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelStatus((MutableLiveData<Integer>) object,
                        fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0, a change of the LiveData value itself, marks 0x1, and true asks the base
     * class to rebind. Bit 0x1 alone skips the mode block, so only the button text and the two
     * visibilities are refreshed.
     */
    private boolean onChangeViewModelStatus(MutableLiveData<Integer> liveData, int mDirtyField) {
        if (mDirtyField != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags = mDirtyFlags | (0x1L);
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // Flags are read and cleared under the same lock the setters use, so a change arriving
        // during this pass sets a fresh bit and causes another pass instead of being lost.
        long dirty = 0;
        synchronized (this) {
            dirty = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AdultPasswordViewModel viewModel = this.viewModel;
        int passwordGroupVisibility = 0;
        int helpTextVisibility = 0;
        java.lang.String helpTextTitle = null;
        java.lang.String buttonText = null;
        Drawable helpTextIcon = null;
        int helpTextColor = 0;
        java.lang.String androidViewModelForgetText = null;
        Drawable rootBackground = null;

        if ((dirty & 0x7L) != 0) {

            // Mode-based values depend only on the view model object, so they are recomputed for
            // 0x2 or 0x4 but not when only the password state changed.
            if (((dirty & 0x6L) != 0)) {

                {
                    com.dalratro.fainbox.home.ui.vod.AdultPasswordViewModel viewModelStatus = viewModel;

                    Integer viewModelStatusGetValue = null;
                    boolean isHome = false;
                    java.lang.String viewModelForgetText = null;
                    // With a null view model both values stay null: safeUnbox turns the mode into
                    // 0, giving the non-home look, and forgetText receives null text.
                    if (viewModelStatus != null) {
                        // read viewModel.getMode() and viewModel.getForgetText()
                        viewModelStatusGetValue = viewModelStatus.getInitialMode();
                        viewModelForgetText = viewModelStatus.getStoredCode();
                    }

                    // Example: initial mode 1 gives yellow help text, the home background, no left
                    // icon and adult_password_title; 0, 2 or null give white text, the hotel
                    // background, the 18plus icon and adult_password_hotel_title.
                    isHome = ViewDataBinding.safeUnbox(viewModelStatusGetValue) == 1;
                    if ((dirty & 0x6L) != 0) {
                        if (isHome) {
                            dirty |= 0x10L | 0x40L | 0x100L | 0x400L;
                        } else {
                            dirty |= 0x8L | 0x20L | 0x80L | 0x200L;
                        }
                    }


                    // read viewModel.getMode() == 1 ? @color/yellow_fed501 : @color/white
                    helpTextColor = isHome ? getColorFromResource(helpText, R.color.yellow_fed501)
                            : getColorFromResource(helpText, R.color.white);
                    // read viewModel.getMode() == 1 ? @drawable/bg_adult_home : @drawable/bg_adult_hotel
                    rootBackground = isHome ? getDrawableFromResource(rootLayout, R.drawable.bg_adult_home)
                            : getDrawableFromResource(rootLayout, R.drawable.bg_adult_hotel);
                    // read viewModel.getMode() == 1 ? null : @drawable/icon_18plus
                    helpTextIcon = isHome ? null
                            : getDrawableFromResource(helpText, R.drawable.icon_18plus);
                    // read viewModel.getMode() == 1 ? @string/adult_password_title : @string/adult_password_hotel_title
                    helpTextTitle = isHome ? helpText.getResources().getString(R.string.adult_password_title)
                            : helpText.getResources().getString(R.string.adult_password_hotel_title);
                    // read viewModel.getForgetText()
                    androidViewModelForgetText = viewModelForgetText;
                }
            }

            {
                // This block runs for any of the three bits, and the LiveData is registered again
                // on every pass so slot 0 follows the current view model's password state.
                com.dalratro.fainbox.home.ui.vod.AdultPasswordViewModel viewModelStatus = viewModel;

                {
                    MutableLiveData<Integer> ViewModelStatus = null;
                    if (viewModelStatus != null) {
                        ViewModelStatus = viewModelStatus.getPasswordState();
                    }
                    updateLiveDataRegistration(0, ViewModelStatus);


                    Integer viewModelStatusGetValue = null;
                    boolean statusIsThree = false;
                    if (ViewModelStatus != null) {
                        // read viewModel.getStatus().getValue()
                        viewModelStatusGetValue = ViewModelStatus.getValue();
                    }

                    // safeUnbox maps a null state to 0, so a missing view model or unset state
                    // shows the confirm look. Example: state 3 makes passwordGroup visible, hides
                    // helpText and labels deleteButton with button_retry; state 0 or 2 does the
                    // opposite with button_confirm.
                    statusIsThree = ViewDataBinding.safeUnbox(viewModelStatusGetValue) == 3;
                    if ((dirty & 0x7L) != 0) {
                        if (statusIsThree) {
                            dirty |= 0x1000L | 0x4000L | 0x10000L;
                        } else {
                            dirty |= 0x800L | 0x2000L | 0x8000L;
                        }
                    }


                    // read viewModel.getStatus().getValue() == 3 ? View.VISIBLE : View.INVISIBLE
                    passwordGroupVisibility = statusIsThree ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
                    // read viewModel.getStatus().getValue() == 3 ? View.INVISIBLE : View.VISIBLE
                    helpTextVisibility = statusIsThree ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
                    // read viewModel.getStatus().getValue() == 3 ? @string/button_retry : @string/button_confirm
                    buttonText = statusIsThree ? deleteButton.getResources().getString(R.string.button_retry)
                            : deleteButton.getResources().getString(R.string.button_confirm);
                }
            }
        }
        // Status-driven properties are written for every bit, the same condition under which they
        // were computed.
        if ((dirty & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.deleteButton, buttonText);
            this.passwordGroup.setVisibility(passwordGroupVisibility);
            this.helpText.setVisibility(helpTextVisibility);
        }
        // Mode-driven properties are written only when they were recomputed; with just 0x1 set
        // their locals are still null or 0 and would blank the background, icon and texts.
        if ((dirty & 0x6L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, rootBackground);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.forgetText, androidViewModelForgetText);
            android.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.helpText, helpTextIcon);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.helpText, helpTextTitle);
            this.helpText.setTextColor(helpTextColor);
        }
    }
}
