/*
 * Declares the views of the live player screen as public final fields, filled once by a concrete
 * binding through the constructor, together with the LivePlayerViewModel the screen binds to.
 * Callers reach the player surface, the fragment containers, the in-player mall list and the
 * product detail texts directly through these fields, which never change after construction.
 * Setting the model is left abstract; getViewModel only reads back the protected field a subclass
 * writes.
 */
package com.dalratro.fainbox.home.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalratro.fainbox.home.ui.livepalyer.LivePlayerViewModel;

/**
 * Base binding for the live player layout: the player surface, the fragment containers and the
 * in-player mall list with its product detail panel. rootLayout is the root FrameLayout.
 */
public abstract class LivePlayerBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    public final ImageView ivProductBg;
    @NonNull
    public final ImageView ivProductDetail;
    @NonNull
    public final ImageView ivProductTitle;
    @NonNull
    public final LinearLayout llmallProductDetail;
    @NonNull
    public final FrameLayout mainContainer;
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final FrameLayout mallFl;
    @NonNull
    public final RecyclerView mallListInPlayer;
    @NonNull
    public final SurfaceView playerTextureview;
    @NonNull
    public final TextView tvProductDetailMaxPointDiscount;
    @NonNull
    public final TextView tvProductDetailMsg;
    @NonNull
    public final TextView tvProductDetailPointDiscountPrice;
    @NonNull
    public final TextView tvProductDetailSellingPrice;
    @NonNull
    public final TextView tvProductDetailTitle;
    @NonNull
    public final TextView userPoint;
    @NonNull
    public final FrameLayout yfragmentContainer;

    /**
     * Null until a subclass assigns it; this class only reads it, in getViewModel.
     */
    protected LivePlayerViewModel mViewModel;

    /**
     * Stores each view argument unchanged and passes localFieldCount to ViewDataBinding as the
     * number of fields it can observe. A subclass must supply the views in this parameter order;
     * swapping two of the same type, such as two FrameLayouts, still compiles but binds the wrong
     * view.
     */
    protected LivePlayerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        FrameLayout fragmentContainer, ImageView ivProductBg, ImageView ivProductDetail,
        ImageView ivProductTitle, LinearLayout llmallProductDetail, FrameLayout mainContainer,
        FrameLayout rootLayout, FrameLayout mallFl, RecyclerView mallListInPlayer,
        SurfaceView playerTextureview, TextView tvProductDetailMaxPointDiscount,
        TextView tvProductDetailMsg, TextView tvProductDetailPointDiscountPrice,
        TextView tvProductDetailSellingPrice, TextView tvProductDetailTitle, TextView userPoint,
        FrameLayout yfragmentContainer) {
        super(bindingComponent, root, localFieldCount);
        this.fragmentContainer = fragmentContainer;
        this.ivProductBg = ivProductBg;
        this.ivProductDetail = ivProductDetail;
        this.ivProductTitle = ivProductTitle;
        this.llmallProductDetail = llmallProductDetail;
        this.mainContainer = mainContainer;
        this.rootLayout = rootLayout;
        this.mallFl = mallFl;
        this.mallListInPlayer = mallListInPlayer;
        this.playerTextureview = playerTextureview;
        this.tvProductDetailMaxPointDiscount = tvProductDetailMaxPointDiscount;
        this.tvProductDetailMsg = tvProductDetailMsg;
        this.tvProductDetailPointDiscountPrice = tvProductDetailPointDiscountPrice;
        this.tvProductDetailSellingPrice = tvProductDetailSellingPrice;
        this.tvProductDetailTitle = tvProductDetailTitle;
        this.userPoint = userPoint;
        this.yfragmentContainer = yfragmentContainer;
    }

    /**
     * Left to the concrete binding; nothing in this class sets mViewModel.
     */
    public abstract void setViewModel(@Nullable LivePlayerViewModel viewModel);

    @Nullable
    public LivePlayerViewModel getViewModel() {
        return mViewModel;
    }
}
