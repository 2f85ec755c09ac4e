/*
 * Holds the bottom arrow, plan list and top arrow of the package plans layout as public final
 * fields, set once from a subclass constructor. There is no view model, so nothing is bound.
 */
package com.dalratro.fainbox.home.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

/**
 * Base binding for the package plans layout: the plan list and its scroll arrows.
 */
public abstract class RecyclerBinding extends ViewDataBinding {

    @NonNull
    public final ImageView bottomImage;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ImageView topImage;

    /**
     * The subclass passes the views already cast, in the order bottomImage, recyclerView,
     * topImage.
     */
    protected RecyclerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        ImageView bottomImage, RecyclerView recyclerView, ImageView topImage) {
        super(bindingComponent, root, localFieldCount);
        this.bottomImage = bottomImage;
        this.recyclerView = recyclerView;
        this.topImage = topImage;
    }
}
