/*
 * Finds the ten views of the package purchase detail layout by id and passes them, in slot order 1
 * to 10, to ActivityPackagePurchaseDetailBinding, keeping the root RelativeLayout for itself. The
 * binding then tracks whether a rebind is pending with one dirty flag under the instance lock. The
 * rebind itself only clears that flag.
 */
package com.dalratro.fainbox.home.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalratro.fainbox.home.R;

/**
 * Binding for layout/activity_package_purchase_detail: its views are found by id, and the layout binds no
 * expressions.
 */
public class OrderDetailCopyBindingImpl extends ActivityPackagePurchaseDetailBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    /**
     * Id-to-slot map for mapBindings; slot 0 is the root, so the ten ids take 1 to 10 and the
     * array has 11 entries.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.device, 1);
        viewsWithIds.put(R.id.device_image, 2);
        viewsWithIds.put(R.id.order_amount, 3);
        viewsWithIds.put(R.id.order_date, 4);
        viewsWithIds.put(R.id.order_number, 5);
        viewsWithIds.put(R.id.order_status, 6);
        viewsWithIds.put(R.id.package_name, 7);
        viewsWithIds.put(R.id.pay_type, 8);
        viewsWithIds.put(R.id.points_status, 9);
        viewsWithIds.put(R.id.receipt_number, 10);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    private long dirtyFlags = -1L;

    public OrderDetailCopyBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }
    private OrderDetailCopyBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only device_image in slot 2 is an ImageView and the nine others are TextViews, so a type
        // change in the layout shows up as ClassCastException here.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and asks for a rebind; the flag was already non-zero from its -1
        // start.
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
        // Read under the same lock as the writes, so another thread sees the latest flag.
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
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
