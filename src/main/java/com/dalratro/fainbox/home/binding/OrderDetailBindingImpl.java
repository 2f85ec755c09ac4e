/*
 * Builds the order-detail screen's view holder on top of OrderCompletedBinding, finding all
 * nineteen child views by id under a ConstraintLayout root. It binds no data: it accepts no
 * variables, observes no fields, and a rebind only clears the dirty flags. Nothing here writes
 * text into these views.
 */
package com.dalratro.fainbox.home.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.dalratro.fainbox.home.R;

public class OrderDetailBindingImpl extends OrderCompletedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 19 come from these ids and slot 0 is the root, which is why mapBindings is asked
     * for 20 slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.order_info, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.guideline0, 3);
        sViewsWithIds.put(R.id.txt_order_date, 4);
        sViewsWithIds.put(R.id.order_date, 5);
        sViewsWithIds.put(R.id.guideline1, 6);
        sViewsWithIds.put(R.id.txt_order_number, 7);
        sViewsWithIds.put(R.id.order_number, 8);
        sViewsWithIds.put(R.id.guideline2, 9);
        sViewsWithIds.put(R.id.txt_order_amount, 10);
        sViewsWithIds.put(R.id.order_amount, 11);
        sViewsWithIds.put(R.id.txt_pay_type, 12);
        sViewsWithIds.put(R.id.pay_type, 13);
        sViewsWithIds.put(R.id.guideline3, 14);
        sViewsWithIds.put(R.id.text_order_status, 15);
        sViewsWithIds.put(R.id.order_status, 16);
        sViewsWithIds.put(R.id.text_delivery_type, 17);
        sViewsWithIds.put(R.id.delivery_type, 18);
        sViewsWithIds.put(R.id.exit, 19);
    }
    // dirty flags; all bits set until the first invalidation
    private long mDirtyFlags = -1L;
    // views
    @android.support.annotation.NonNull
    private final ConstraintLayout mboundView0;

    public OrderDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private OrderDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. Arguments follow the base constructor's order rather than slot
        // order: delivery_type (slot 18) goes first and exit (slot 19) second, then the four
        // guidelines from slots 3, 6, 9 and 14. The order_info view in slot 1 is cast to
        // ImageView, so the layout must declare it as one.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.support.constraint.Guideline) bindings[3]
            , (android.support.constraint.Guideline) bindings[6]
            , (android.support.constraint.Guideline) bindings[9]
            , (android.support.constraint.Guideline) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // The root's tag is cleared once it has been mapped.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only bit 0x1 is ever set, and the next pass clears it.
        synchronized(this) {
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // False once the first pass after construction, or after invalidateAll, has run.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // Ignores both the id and the value and returns true.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change can mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so the pass only resets the flags.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
