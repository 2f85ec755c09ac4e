/*
 * Connects a RelativeLayout root and its seventeen profile-edit views to ProfileEditBinding. All
 * views are located by id and none has bound data. The binding keeps no variables, observes no
 * fields, and a rebind only zeroes the dirty flags.
 */
package com.dalratro.fainbox.home.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.dalratro.fainbox.home.R;

public class ProfileEditBindingThirdImpl extends ProfileEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 17 are filled from these ids and slot 0 is the root, so mapBindings needs 18
     * slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.desc, 2);
        sViewsWithIds.put(R.id.name, 3);
        sViewsWithIds.put(R.id.email, 4);
        sViewsWithIds.put(R.id.local_phone, 5);
        sViewsWithIds.put(R.id.spinner_city, 6);
        sViewsWithIds.put(R.id.spinner_district, 7);
        sViewsWithIds.put(R.id.postId, 8);
        // Raw numeric id, not an R constant. It fills slot 9, which becomes address.
        sViewsWithIds.put(2131296291, 9);
        sViewsWithIds.put(R.id.birthday, 10);
        sViewsWithIds.put(R.id.line, 11);
        sViewsWithIds.put(R.id.gender, 12);
        sViewsWithIds.put(R.id.male, 13);
        sViewsWithIds.put(R.id.female, 14);
        sViewsWithIds.put(R.id.group_birthday, 15);
        sViewsWithIds.put(R.id.store, 16);
        sViewsWithIds.put(R.id.clear, 17);
    }
    // dirty flags; all bits set until the first invalidation
    private long mDirtyFlags = -1L;
    // views
    @android.support.annotation.NonNull
    private final RelativeLayout mboundView0;

    public ProfileEditBindingThirdImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ProfileEditBindingThirdImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. Slot-to-field mapping follows the base constructor: 9 address, 10
        // birthday, 17 clearButton, 2 desc, 4 email, 14 female, 12 genderText, 15 birthdayGroup,
        // 11 divider, 5 localPhone, 13 male, 3 name, 8 postId, 6 spinnerCity, 7 spinnerDistrict,
        // 16 storeButton, 1 titleText. The casts must match each view's type in the layout.
        super(bindingComponent, root, 0
            , (com.dalratro.fainbox.home.ui.custom_view.EditTextWithTwoHints) bindings[9]
            , (com.dalratro.fainbox.home.ui.custom_view.KeyboardEditText) bindings[10]
            , (android.widget.Button) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (com.dalratro.fainbox.home.ui.custom_view.EditTextWithTwoHints) bindings[4]
            , (android.widget.Button) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.support.constraint.Group) bindings[15]
            , (android.view.View) bindings[11]
            , (com.dalratro.fainbox.home.ui.custom_view.EditTextWithTwoHints) bindings[5]
            , (android.widget.Button) bindings[13]
            , (com.dalratro.fainbox.home.ui.custom_view.EditTextWithTwoHints) bindings[3]
            , (android.widget.EditText) bindings[8]
            , (android.widget.Spinner) bindings[6]
            , (android.widget.Spinner) bindings[7]
            , (android.widget.Button) bindings[16]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared after it is mapped.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only bit 0x1 is used, and the next pass resets it.
        synchronized(this) {
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true until a pass has run after construction or invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // Keeps nothing and returns true for every id.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With nothing observed, there is no change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No values to compute or write; clearing the flags is all the pass does.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
