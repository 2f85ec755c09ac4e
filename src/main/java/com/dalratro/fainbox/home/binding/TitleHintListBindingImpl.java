/*
 * Finds the root and the single list view of the package manage layout once and hands the list to
 * ActivityPackageManageBinding. Each rebind only sets and clears one dirty bit.
 */
package com.dalratro.fainbox.home.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.dalratro.fainbox.home.R;
import com.dalratro.fainbox.home.databinding.ActivityPackageManageBinding;

/**
 * Binding for layout/activity_package_manage: its views are found by id, and the layout binds no
 * expressions.
 */
public class TitleHintListBindingImpl extends ActivityPackageManageBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    /**
     * recycler_view_list takes slot 1; slot 0 is the root layout, which the private constructor
     * casts to RelativeLayout.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.recycler_view_list, 1);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * -1L marks every bit pending until the constructor's invalidateAll sets it to 0x1.
     */
    private long dirtyFlags = -1L;

    public TitleHintListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 2 slots: the root at 0 and the list at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }
    private TitleHintListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Requests a rebind at once; when that rebind runs, executeBindings clears the flag again.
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
        // No variable is declared, so every id falls through with true and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
