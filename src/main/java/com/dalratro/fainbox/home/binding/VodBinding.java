/*
 * Holds the twelve views of the VOD home screen as public final fields, each set once by a
 * subclass constructor. It also keeps the VodViewModel slot, which the subclass's setViewModel
 * fills and getViewModel returns. The slot is null until set.
 */
package com.dalratro.fainbox.home.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalratro.fainbox.home.ui.custom_view.ClockView;
import com.dalratro.fainbox.home.ui.custom_view.CustomRecyclerView;
import com.dalratro.fainbox.home.ui.custom_view.SlideConstraintLayout;
import com.dalratro.fainbox.home.ui.vod.VodViewModel;

/**
 * Base binding for the VOD home layout: category drawer on the left, content grid on the right,
 * page arrows and the page text.
 */
public abstract class VodBinding extends ViewDataBinding {

    @NonNull
    public final ImageView arrowUp;
    @NonNull
    public final ImageView arrowDown;
    @NonNull
    public final TextView categoryName;
    @NonNull
    public final ClockView clock;
    /**
     * Typed as SlideConstraintLayout, so the view found at this id must be that type, or the
     * subclass's cast fails.
     */
    @NonNull
    public final SlideConstraintLayout container;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final CustomRecyclerView leftDrawer;
    @NonNull
    public final ConstraintLayout llLeftDrawer;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final CustomRecyclerView rightView;
    @NonNull
    public final ImageView screenSaverImage;
    @NonNull
    public final ImageView thumbnailImage;

    /**
     * Only subclasses write this field; getViewModel reads it back unchanged.
     */
    protected VodViewModel viewModel;

    /**
     * Arguments are positional and several share a type. arrowUp, arrowDown, screenSaverImage and
     * thumbnailImage are ImageViews; leftDrawer and rightView are CustomRecyclerViews;
     * contentLayout and llLeftDrawer are ConstraintLayouts; categoryName and statusText are
     * TextViews. Swapping any pair still compiles and binds the wrong view.
     */
    protected VodBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        ImageView arrowUp, ImageView arrowDown, TextView categoryName, ClockView clock,
        SlideConstraintLayout container, ConstraintLayout contentLayout, CustomRecyclerView leftDrawer,
        ConstraintLayout llLeftDrawer, TextView statusText, CustomRecyclerView rightView,
        ImageView screenSaverImage, ImageView thumbnailImage) {
        super(bindingComponent, root, localFieldCount);
        this.arrowUp = arrowUp;
        this.arrowDown = arrowDown;
        this.categoryName = categoryName;
        this.clock = clock;
        this.container = container;
        this.contentLayout = contentLayout;
        this.leftDrawer = leftDrawer;
        this.llLeftDrawer = llLeftDrawer;
        this.statusText = statusText;
        this.rightView = rightView;
        this.screenSaverImage = screenSaverImage;
        this.thumbnailImage = thumbnailImage;
    }

    /**
     * The subclass decides how a new model reaches the views.
     */
    public abstract void setViewModel(@Nullable VodViewModel viewModel);

    @Nullable
    public VodViewModel getViewModel() {
        return viewModel;
    }
}
