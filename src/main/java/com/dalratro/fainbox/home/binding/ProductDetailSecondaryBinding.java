/*
 * Binds a product-detail variant whose root is a FrameLayout, passing the root and twenty-six
 * id-bearing views to ProductDetailBaseBinding. The static table assigns each id a slot from 1 to
 * 26, mapBindings fills a 27-slot array, and the private constructor casts every slot for the base
 * class. setVariable accepts only the model variable and forwards it to setModel. The
 * pending-rebind flags are the only state kept, and executeBindings clears them without writing to
 * any view.
 */
package com.dalratro.fainbox.home.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalratro.fainbox.home.BR;
import com.dalratro.fainbox.home.R;
import com.dalratro.fainbox.home.ui.custom_view.ImageListScrollRecycler;
import com.dalratro.fainbox.home.ui.custom_view.KeyboardEditText;
import com.dalratro.fainbox.home.ui.mall.ProductDetailViewModel;

public class ProductDetailSecondaryBinding extends ProductDetailBaseBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.user_point, 1);
        viewsWithIds.put(R.id.dec_arrow_up, 2);
        viewsWithIds.put(R.id.dec_images_bg, 3);
        viewsWithIds.put(R.id.dec_images, 4);
        viewsWithIds.put(R.id.dec_arrow_down, 5);
        viewsWithIds.put(R.id.tv_product_detail_desc_title, 6);
        viewsWithIds.put(R.id.tv_product_detail_desc_msg, 7);
        viewsWithIds.put(R.id.tv_product_detail_desc_selling_price, 8);
        viewsWithIds.put(R.id.tv_product_detail_desc_max_discount, 9);
        viewsWithIds.put(R.id.tv_product_detail_desc_point_discount, 10);
        viewsWithIds.put(R.id.rl_product_detail_desc, 11);
        viewsWithIds.put(R.id.rl_product_detail_spec, 12);
        viewsWithIds.put(R.id.tv_product_detail_spec_btn, 13);
        viewsWithIds.put(R.id.rl_product_detail_size, 14);
        viewsWithIds.put(R.id.tv_product_detail_size_btn, 15);
        viewsWithIds.put(R.id.rl_product_detail_max_count, 16);
        viewsWithIds.put(R.id.tv_product_detail_max_count_btn, 17);
        viewsWithIds.put(R.id.rl_product_detail_bill, 18);
        viewsWithIds.put(R.id.tv_product_detail_bill, 19);
        viewsWithIds.put(R.id.product_yt_fragment_container, 20);
        viewsWithIds.put(R.id.product_iv_fragment_container, 21);
        viewsWithIds.put(R.id.ivProduct, 22);
        viewsWithIds.put(R.id.fl_product_detail_discount, 23);
        viewsWithIds.put(R.id.rl_product_detail_discount, 24);
        viewsWithIds.put(R.id.et_product_detail_discount_btn, 25);
        viewsWithIds.put(R.id.tv_product_detail_discount_btn, 26);
    }

    private long dirtyFlags = -1L;

    public ProductDetailSecondaryBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 27 covers the root plus every table entry. A table id that is missing from
        // the layout yields a null slot, and the matching field receives null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, includes, viewsWithIds));
    }
    private ProductDetailSecondaryBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are ordered by view id name, not by slot. The first is slot 5
        // (dec_arrow_down), the fifth is slot 25 (et_product_detail_discount_btn), and slot 0, the
        // root, is sixth. The cast at each position must agree with the base constructor's
        // parameter type.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (ImageView) bindings[2]
            , (ImageListScrollRecycler) bindings[4]
            , (FrameLayout) bindings[3]
            , (KeyboardEditText) bindings[25]
            , (FrameLayout) bindings[0]
            , (FrameLayout) bindings[23]
            , (ImageView) bindings[22]
            , (FrameLayout) bindings[21]
            , (FrameLayout) bindings[20]
            , (RelativeLayout) bindings[18]
            , (RelativeLayout) bindings[11]
            , (RelativeLayout) bindings[24]
            , (RelativeLayout) bindings[16]
            , (RelativeLayout) bindings[14]
            , (RelativeLayout) bindings[12]
            , (TextView) bindings[19]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[10]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[26]
            , (TextView) bindings[17]
            , (TextView) bindings[15]
            , (TextView) bindings[13]
            , (TextView) bindings[1]
            );
        // This relies on the base constructor having assigned rootFrame, since a null there throws
        // NullPointerException. The tag is cleared before setRootTag attaches this binding to
        // root.
        this.rootFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only whether the flags are non-zero is ever checked here, so the chosen bit 0x2L
            // affects no branch in this class.
            dirtyFlags = 0x2L;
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
        // Turned to false for any id other than BR.model, which lets callers learn whether the
        // variable belongs to this binding.
        boolean variableSet = true;
        // Only id 2 is accepted. Any other id returns false and leaves the model unchanged.
        if (BR.model == variableId) {
            // Casting a wrong non-null type throws ClassCastException; null is forwarded as is.
            setModel((ProductDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable ProductDetailViewModel Model) {
        // This assigns the inherited model field and nothing more. No flag changes and no rebind
        // is requested, so the views stay as they are.
        this.model = Model;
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
