/*
 * Holds the views of the product detail screen as public final fields that a concrete binding
 * fills once through the constructor, along with a protected ProductDetailViewModel slot. The
 * fields cover the product image and its two fragment containers, an image list with up and down
 * arrows, six RelativeLayouts and eleven TextViews. Nothing here writes to the views; callers
 * reach them through the fields. The model has no getter and stays visible only to subclasses.
 */
package com.dalratro.fainbox.home.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalratro.fainbox.home.ui.custom_view.ImageListScrollRecycler;
import com.dalratro.fainbox.home.ui.custom_view.KeyboardEditText;
import com.dalratro.fainbox.home.ui.mall.ProductDetailViewModel;

/**
 * Base binding for the product detail layout. rootFrame is the root; the layout's one variable is
 * model.
 */
public abstract class ProductDetailBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView decArrowDown;
    @NonNull
    public final ImageView decArrowUp;
    /**
     * A custom ImageListScrollRecycler rather than a plain RecyclerView, so its own methods are
     * available without a cast.
     */
    @NonNull
    public final ImageListScrollRecycler decImages;
    @NonNull
    public final FrameLayout decImagesBg;
    @NonNull
    public final KeyboardEditText etProductDetailDiscountBtn;
    @NonNull
    public final FrameLayout rootFrame;
    @NonNull
    public final FrameLayout flProductDetailDiscount;
    @NonNull
    public final ImageView ivProduct;
    @NonNull
    public final FrameLayout productIvFragmentContainer;
    @NonNull
    public final FrameLayout productYtFragmentContainer;
    @NonNull
    public final RelativeLayout rlProductDetailBill;
    @NonNull
    public final RelativeLayout rlProductDetailDesc;
    @NonNull
    public final RelativeLayout rlProductDetailDiscount;
    @NonNull
    public final RelativeLayout rlProductDetailMaxCount;
    @NonNull
    public final RelativeLayout rlProductDetailSize;
    @NonNull
    public final RelativeLayout rlProductDetailSpec;
    @NonNull
    public final TextView tvProductDetailBill;
    @NonNull
    public final TextView tvProductDetailDescMaxDiscount;
    @NonNull
    public final TextView tvProductDetailDescMsg;
    @NonNull
    public final TextView tvProductDetailDescPointDiscount;
    @NonNull
    public final TextView tvProductDetailDescSellingPrice;
    @NonNull
    public final TextView tvProductDetailDescTitle;
    @NonNull
    public final TextView tvProductDetailDiscountBtn;
    @NonNull
    public final TextView tvProductDetailMaxCountBtn;
    @NonNull
    public final TextView tvProductDetailSizeBtn;
    @NonNull
    public final TextView tvProductDetailSpecBtn;
    @NonNull
    public final TextView userPoint;

    /**
     * Stays null until a subclass stores a model; this class declares no getter, so outside code
     * cannot read it back from here.
     */
    protected ProductDetailViewModel model;

    /**
     * Takes 27 views in a fixed, interleaved order: three ImageViews, the image list, five
     * FrameLayouts, a KeyboardEditText, six RelativeLayouts and eleven TextViews. Many arguments
     * share a type, so a subclass that swaps two of them still compiles but binds the wrong view.
     * This order and the subclass's casts must therefore change together.
     */
    protected ProductDetailBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        ImageView decArrowDown, ImageView decArrowUp, ImageListScrollRecycler decImages,
        FrameLayout decImagesBg, KeyboardEditText etProductDetailDiscountBtn, FrameLayout rootFrame,
        FrameLayout flProductDetailDiscount, ImageView ivProduct,
        FrameLayout productIvFragmentContainer, FrameLayout productYtFragmentContainer,
        RelativeLayout rlProductDetailBill, RelativeLayout rlProductDetailDesc,
        RelativeLayout rlProductDetailDiscount, RelativeLayout rlProductDetailMaxCount,
        RelativeLayout rlProductDetailSize, RelativeLayout rlProductDetailSpec,
        TextView tvProductDetailBill, TextView tvProductDetailDescMaxDiscount,
        TextView tvProductDetailDescMsg, TextView tvProductDetailDescPointDiscount,
        TextView tvProductDetailDescSellingPrice, TextView tvProductDetailDescTitle,
        TextView tvProductDetailDiscountBtn, TextView tvProductDetailMaxCountBtn,
        TextView tvProductDetailSizeBtn, TextView tvProductDetailSpecBtn, TextView userPoint) {
        // localFieldCount is handed to ViewDataBinding, which uses it as the number of fields it
        // can observe; the subclass picks the value.
        super(bindingComponent, root, localFieldCount);
        this.decArrowDown = decArrowDown;
        this.decArrowUp = decArrowUp;
        this.decImages = decImages;
        this.decImagesBg = decImagesBg;
        this.etProductDetailDiscountBtn = etProductDetailDiscountBtn;
        this.rootFrame = rootFrame;
        this.flProductDetailDiscount = flProductDetailDiscount;
        this.ivProduct = ivProduct;
        this.productIvFragmentContainer = productIvFragmentContainer;
        this.productYtFragmentContainer = productYtFragmentContainer;
        this.rlProductDetailBill = rlProductDetailBill;
        this.rlProductDetailDesc = rlProductDetailDesc;
        this.rlProductDetailDiscount = rlProductDetailDiscount;
        this.rlProductDetailMaxCount = rlProductDetailMaxCount;
        this.rlProductDetailSize = rlProductDetailSize;
        this.rlProductDetailSpec = rlProductDetailSpec;
        this.tvProductDetailBill = tvProductDetailBill;
        this.tvProductDetailDescMaxDiscount = tvProductDetailDescMaxDiscount;
        this.tvProductDetailDescMsg = tvProductDetailDescMsg;
        this.tvProductDetailDescPointDiscount = tvProductDetailDescPointDiscount;
        this.tvProductDetailDescSellingPrice = tvProductDetailDescSellingPrice;
        this.tvProductDetailDescTitle = tvProductDetailDescTitle;
        this.tvProductDetailDiscountBtn = tvProductDetailDiscountBtn;
        this.tvProductDetailMaxCountBtn = tvProductDetailMaxCountBtn;
        this.tvProductDetailSizeBtn = tvProductDetailSizeBtn;
        this.tvProductDetailSpecBtn = tvProductDetailSpecBtn;
        this.userPoint = userPoint;
    }

    /**
     * Implemented by the concrete binding; the parameter allows null, and nothing in this class
     * assigns model.
     */
    public abstract void setModel(@Nullable ProductDetailViewModel model);
}
