/*
 * Finds the root and three views once through mapBindings and passes the three up to
 * RecyclerBinding. With nothing to bind, each rebind only sets and then clears one dirty bit.
 */
package com.dalratro.fainbox.home.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dalratro.fainbox.home.R;

/**
 * Binding for layout/activity_package_plans: its views are found by id, and the layout binds no
 * expressions.
 */
public class RecyclerCopyBindingImpl extends RecyclerBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    /**
     * Gives each view id its slot in the array mapBindings returns. Slot 0 is the root layout, so
     * these start at 1 and must match the casts in the private constructor.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.bottom_image, 1);
        viewsWithIds.put(R.id.recycler_view, 2);
        viewsWithIds.put(R.id.top_image, 3);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Starts at -1L with every bit set, so the binding reports pending work even before the
     * constructor's invalidateAll narrows it to the one bit 0x1.
     */
    private long dirtyFlags = -1L;

    public RecyclerCopyBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 4 slots: the root at 0, then bottom_image, recycler_view and top_image at
        // 1, 2 and 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private RecyclerCopyBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (RecyclerView) bindings[2]
            , (ImageView) bindings[3]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flag that a pending rebind left, so hasPendingBindings turns false. No view
        // is touched.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
