/*
 * Concrete binding for the four-view item layout. mapBindings fills a four-slot array, putting the
 * root in slot 0 and slots 1 to 3 through the resource ids in sViewsWithIds, and the constructor
 * passes them to the parent and then schedules a first pass. A dirty-flag word guarded by the
 * instance lock records pending work, but executeBindings binds no view and only clears that word.
 */
package com.dalratro.fainbox.home.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dalratro.fainbox.home.BR;
import com.dalratro.fainbox.home.R;

public class ApkDownloadItemBindingImpl extends ApkDownloadItemBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The values are array slots: the RelativeLayout item is 1, the ImageView 2 and the
        // ProgressBar 3.
        sViewsWithIds.put(R.id.item, 1);
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.apk_download_progress_bar, 3);
    }

    public ApkDownloadItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array length: one slot for the root plus the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ApkDownloadItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[3]
            , (com.dalratro.fainbox.home.ui.custom_view.MenuScaleImageFocusConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            );
        // Clears the tag that mapBindings used to find the root, before setRootTag links this
        // binding to it.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so it replaces the all-ones initial value, and
                // hasPendingBindings reports true until the next executeBindings.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.menuAdapter == variableId) {
            setMenuAdapter((com.dalratro.fainbox.home.ui.adapter.MenuAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the adapter. No dirty bit is set, no rebind is requested, and executeBindings
     * never reads it.
     */
    public void setMenuAdapter(@Nullable com.dalratro.fainbox.home.ui.adapter.MenuAdapter MenuAdapter) {
        this.mMenuAdapter = MenuAdapter;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock is all this pass does.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
