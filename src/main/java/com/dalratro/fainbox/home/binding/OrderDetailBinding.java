/*
 * Binds an order-detail layout rooted at a RelativeLayout and hands its thirty id-bearing views to
 * ActivityPurchaseDetailBinding. The static table maps each view id to a slot from 1 to 30.
 * mapBindings fills a 31-slot array from the inflated tree, and the private constructor casts each
 * slot to TextView, ImageView or LinearLayout for the base class. No variables or observable
 * fields are bound, so the remaining methods only keep a pending-rebind flag that executeBindings
 * clears.
 */
package com.dalratro.fainbox.home.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalratro.fainbox.home.R;

public class OrderDetailBinding extends ActivityPurchaseDetailBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.device_icon, 1);
        viewsWithIds.put(R.id.ll_device, 2);
        viewsWithIds.put(R.id.device_name, 3);
        viewsWithIds.put(R.id.device, 4);
        viewsWithIds.put(R.id.title, 5);
        viewsWithIds.put(R.id.txt_order_date, 6);
        viewsWithIds.put(R.id.order_date, 7);
        viewsWithIds.put(R.id.txt_order_number, 8);
        viewsWithIds.put(R.id.order_number, 9);
        viewsWithIds.put(R.id.txt_order_amount, 10);
        viewsWithIds.put(R.id.order_amount, 11);
        viewsWithIds.put(R.id.txt_pay_type, 12);
        viewsWithIds.put(R.id.pay_type, 13);
        viewsWithIds.put(R.id.txt_delivery_type, 14);
        viewsWithIds.put(R.id.delivery_type, 15);
        viewsWithIds.put(R.id.txt_receipt_number, 16);
        viewsWithIds.put(R.id.receipt_number, 17);
        viewsWithIds.put(R.id.txt_points_status, 18);
        viewsWithIds.put(R.id.points_status, 19);
        viewsWithIds.put(R.id.text_order_status, 20);
        viewsWithIds.put(R.id.order_status, 21);
        viewsWithIds.put(R.id.product_name, 22);
        viewsWithIds.put(R.id.txt_specification, 23);
        viewsWithIds.put(R.id.specification, 24);
        viewsWithIds.put(R.id.txt_size, 25);
        viewsWithIds.put(R.id.size, 26);
        viewsWithIds.put(R.id.txt_amount, 27);
        viewsWithIds.put(R.id.amount, 28);
        viewsWithIds.put(R.id.txt_unit_price, 29);
        viewsWithIds.put(R.id.unit_price, 30);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    private long dirtyFlags = -1L;

    public OrderDetailBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is the root slot plus the thirty ids above. Adding an id to the table means raising
        // this count and adding a matching constructor argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, includes, viewsWithIds));
    }
    private OrderDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the view id names in alphabetical order, not slot order: first slot
        // 28 (amount), then slot 15 (delivery_type), then slot 4 (device), then slot 1
        // (device_icon). Each cast must match the base constructor's parameter at that position,
        // or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (TextView) bindings[28]
            , (TextView) bindings[15]
            , (TextView) bindings[4]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[11]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[21]
            , (TextView) bindings[13]
            , (TextView) bindings[19]
            , (TextView) bindings[22]
            , (TextView) bindings[17]
            , (TextView) bindings[26]
            , (TextView) bindings[24]
            , (TextView) bindings[20]
            , (TextView) bindings[5]
            , (TextView) bindings[27]
            , (TextView) bindings[14]
            , (TextView) bindings[10]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[12]
            , (TextView) bindings[18]
            , (TextView) bindings[16]
            , (TextView) bindings[25]
            , (TextView) bindings[23]
            , (TextView) bindings[29]
            , (TextView) bindings[30]
            );
        // Slot 0 is not among the views given to the base constructor, so this class keeps its own
        // reference to the root layout.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass after inflation.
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
        // Every id is reported as set, even though no field receives the value.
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
