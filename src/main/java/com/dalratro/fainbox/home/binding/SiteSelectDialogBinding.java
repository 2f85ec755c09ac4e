/*
 * Gives SiteSelectBinding the confirm button and the two spinners of a site-selection layout, with
 * no variables or data expressions bound. The public constructor gathers the root's view tree into
 * four slots. The private constructor casts slots 1 to 3 into the parent's fields, clears the root
 * tag, attaches this binding to the root and calls invalidateAll. Every pass afterwards just
 * resets the one dirty bit.
 */
package com.dalratro.fainbox.home.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.dalratro.fainbox.home.R;

public class SiteSelectDialogBinding extends SiteSelectBinding  {

    // Variables
    private long mDirtyFlags = -1L;

    // Static Variables
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // Static initializer
    static {
        // These ids fill slots 1 to 3. Slot 0 is the root, giving the array size of 4 used below.
        sViewsWithIds.put(R.id.spinner_city, 1);
        sViewsWithIds.put(R.id.spinner_site, 2);
        sViewsWithIds.put(R.id.confirm_button, 3);
    }


    public SiteSelectDialogBinding(@Nullable android.databinding.DataBindingComponent bindingComponent,
                                @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SiteSelectDialogBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable field is tracked, matching onFieldChange always returning false.
        super(bindingComponent, root, 0
                , (Button) bindings[3]
                , (Spinner) bindings[1]
                , (Spinner) bindings[2]
        );
        // Held only so the root's mapping tag can be removed.
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The single bit 0x1 keeps hasPendingBindings true until the next executeBindings
            // clears it.
            mDirtyFlags = 0x1L;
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
        // Returns true for every id and never stores the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass consists only of clearing the flags; no view is updated.
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

    }
    // Views
    @NonNull
    private final LinearLayout rootLayout;
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


}
