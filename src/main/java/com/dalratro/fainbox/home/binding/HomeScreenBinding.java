/*
 * Binds the other variant of the home screen in the same way as the alternate binding. It finds
 * the clock, search view, list, screen-saver image and content layout by id, then passes them with
 * the root to HomeBinding. There is nothing to observe, so each rebind just resets the dirty
 * flags.
 */
package com.dalratro.fainbox.home.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SearchView;

import com.dalratro.fainbox.home.R;
import com.dalratro.fainbox.home.ui.custom_view.ClockView;

public class HomeScreenBinding extends HomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Gives each id a bindings-array index from 1 to 5, because index 0 is reserved for the
        // root RelativeLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top, 1);
        sViewsWithIds.put(R.id.clock, 2);
        sViewsWithIds.put(R.id.search_view, 3);
        sViewsWithIds.put(R.id.recycler_view_list, 4);
        sViewsWithIds.put(R.id.screenSaverImage, 5);
    }

    /**
     * All bits are set until invalidateAll in the constructor narrows the value to 0x1, so the
     * binding reads as pending from the start.
     */
    private long mDirtyFlags = -1L;

    public HomeScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has size 6: the root plus five id lookups. The private constructor casts each
        // slot to its view type, so the ids must keep these indices.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HomeScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (ClockView) bindings[2]
            , (RecyclerView) bindings[4]
            , (ImageView) bindings[5]
            , (SearchView) bindings[3]
            , (ConstraintLayout) bindings[1]
            );
        this.topLayout.setTag(null);
        // Attaches this binding to the root view, where it can be retrieved from that view later.
        setRootTag(root);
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
        // Flags are copied and cleared inside the lock so that a concurrent invalidateAll is not
        // lost. Nothing is bound afterwards, so the pass only empties the pending state.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
