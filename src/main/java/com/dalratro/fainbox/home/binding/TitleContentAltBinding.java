/*
 * Binds a two-text layout rooted at a ConstraintLayout, giving the TextViews with ids title and
 * content to TitleContentBaseBinding. mapBindings fills a three-slot array from the id table, and
 * the constructor passes slots 2 and 1 on and tags the root. The other methods only keep a
 * pending-rebind flag, because no variables or observable fields are bound.
 */
package com.dalratro.fainbox.home.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.dalratro.fainbox.home.R;

public class TitleContentAltBinding extends TitleContentBaseBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.title, 1);
        viewsWithIds.put(R.id.content, 2);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;

    public TitleContentAltBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the root slot plus the title and content slots; an id missing from the layout
        // leaves null in its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private TitleContentAltBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Content (slot 2) is passed before title (slot 1) and must match the base constructor's
        // parameter order, not the slot order.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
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
        // Returns true for any id, though no value is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means hasPendingBindings returns false once this
            // has run; no view is written.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
