/*
 * Binds one variant of the list screen. It finds the recycler list by id, places it with the root
 * layout in the fields of ListBaseBinding, and tags the root. It then schedules a rebind that only
 * clears the dirty flags, since no variables are bound.
 */
package com.dalratro.fainbox.home.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.dalratro.fainbox.home.R;

public class RecyclerListAltBinding extends ListBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The list gets slot 1 because slot 0 of the bindings array holds the root layout.
        sViewsWithIds.put(R.id.recycler_view_list, 1);
    }

    /**
     * -1 keeps hasPendingBindings true until the constructor's invalidateAll sets the value to
     * 0x1.
     */
    private long mDirtyFlags = -1L;

    public RecyclerListAltBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots hold the root and the list; the private constructor casts slot 0 to
        // RelativeLayout and slot 1 to RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RecyclerListAltBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (RecyclerView) bindings[1]
            );
        this.topLayout.setTag(null);
        setRootTag(root);
        // Sets the flags and requests a rebind, so the first executeBindings pass brings the
        // pending state back to zero.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and the reset happen together under the lock, so bits set during a pass
            // stay for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
