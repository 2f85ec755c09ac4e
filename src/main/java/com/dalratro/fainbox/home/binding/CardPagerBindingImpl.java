/*
 * Connects the package pay page layout to ActivityPackagePayPageBinding. The public constructor
 * asks mapBindings to walk the inflated tree and place each view whose id is listed in
 * viewsWithIds at its slot of a 17-entry array. The private constructor then casts slots 1 to 16
 * into the base class fields. The single dirty bit is set on construction and by invalidateAll,
 * which requests a rebind, and executeBindings only clears it.
 */
package com.dalratro.fainbox.home.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalratro.fainbox.home.R;

/**
 * Binding for layout/activity_package_pay_page: its views are found by id, and the layout binds no
 * expressions.
 */
public class CardPagerBindingImpl extends ActivityPackagePayPageBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    /**
     * Maps each layout id to its slot in the bindings array. Slot 0 is kept for the root, so
     * numbering starts at 1, and the size passed to mapBindings, 17, is one more than the largest
     * slot, 16.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.agree_terms, 1);
        viewsWithIds.put(R.id.checkbox, 2);
        viewsWithIds.put(R.id.confirm, 3);
        viewsWithIds.put(R.id.credit_card_layout, 4);
        viewsWithIds.put(R.id.credit_card_left_arrow, 5);
        viewsWithIds.put(R.id.credit_card_pager, 6);
        viewsWithIds.put(R.id.credit_card_right_arrow, 7);
        viewsWithIds.put(R.id.every_month, 8);
        viewsWithIds.put(R.id.points, 9);
        viewsWithIds.put(R.id.price, 10);
        viewsWithIds.put(R.id.privacy_policy, 11);
        viewsWithIds.put(R.id.receipt_layout, 12);
        viewsWithIds.put(R.id.receipt_left_arrow, 13);
        viewsWithIds.put(R.id.receipt_pager, 14);
        viewsWithIds.put(R.id.receipt_right_arrow, 15);
        viewsWithIds.put(R.id.terms, 16);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to the one bit
     * this binding uses, 0x1.
     */
    private long dirtyFlags = -1L;

    public CardPagerBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, includes, viewsWithIds));
    }
    /**
     * Each cast assumes the view with that id in the layout has the named type. A layout change
     * that gives, say, the confirm id to a TextView makes this throw ClassCastException.
     */
    private CardPagerBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (CheckBox) bindings[2]
            , (Button) bindings[3]
            , (RelativeLayout) bindings[4]
            , (ImageView) bindings[5]
            , (ViewPager) bindings[6]
            , (ImageView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (RelativeLayout) bindings[12]
            , (ImageView) bindings[13]
            , (ViewPager) bindings[14]
            , (ImageView) bindings[15]
            , (TextView) bindings[16]
            );
        // The root itself sits in slot 0. Clearing its tag removes the layout marker so it is not
        // mistaken for an unbound view, and setRootTag then links the root back to this binding.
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
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
