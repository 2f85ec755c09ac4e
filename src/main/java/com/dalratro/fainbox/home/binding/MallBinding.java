/*
 * Holds the view references and view model slot of a data binding whose concrete subclass supplies
 * the views and implements setViewModel. Each view field is final and set once in the constructor
 * in parameter order, so callers reach the views directly instead of looking them up.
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

import com.dalratro.fainbox.home.ui.custom_view.CustomRecyclerView;
import com.dalratro.fainbox.home.ui.custom_view.SlideConstraintLayout;
import com.dalratro.fainbox.home.ui.mall.MallViewModel;

public abstract class MallBinding extends ViewDataBinding {

    @NonNull
    public final ImageView arrowDown;

    @NonNull
    public final ImageView arrowUp;

    @NonNull
    public final ImageView appIconImage;

    @NonNull
    public final SlideConstraintLayout bcomLayout;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final CustomRecyclerView leftDrawer;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final CustomRecyclerView rightView;

    @NonNull
    public final ImageView logoAppList;

    @NonNull
    public final TextView tvAppNameList;

    @NonNull
    public final ImageView tvHeaderAppList;

    /**
     * Protected, so a subclass's setViewModel can store the model here; it stays null until
     * something assigns it.
     */
    protected MallViewModel viewModel;

    @NonNull
    public final TextView title;


    /**
     * i is the count of observed fields, passed on to ViewDataBinding. Views are stored in
     * parameter order, so a subclass must pass them in exactly this order: for example, imageView
     * goes to arrowDown and imageView3 to appIconImage.
     */
    protected MallBinding(DataBindingComponent bindingComponent, View view, int i, ImageView imageView, ImageView imageView2, ImageView imageView3, SlideConstraintLayout slideConstraintLayout, ConstraintLayout constraintLayout, CustomRecyclerView customRecyclerView, ConstraintLayout constraintLayout2, TextView textView, CustomRecyclerView customRecyclerView2, ImageView imageView4, TextView textView2, ImageView imageView5, TextView textView3) {
        // Passes the observed-field count on to ViewDataBinding before the views are stored.
        super(bindingComponent, view, i);
        this.arrowDown = imageView;
        this.arrowUp = imageView2;
        this.appIconImage = imageView3;
        this.bcomLayout = slideConstraintLayout;
        this.bottomLayout = constraintLayout;
        this.leftDrawer = customRecyclerView;
        this.footerLayout = constraintLayout2;
        this.titleText = textView;
        this.rightView = customRecyclerView2;
        this.logoAppList = imageView4;
        this.tvAppNameList = textView2;
        this.tvHeaderAppList = imageView5;
        this.title = textView3;
    }


    /**
     * Implemented by the concrete binding, which decides how a new view model is stored and
     * rebound.
     */
    public abstract void setViewModel(@Nullable MallViewModel viewModel);

    @Nullable
    public MallViewModel getViewModel() {
        // Returns the protected field as it stands, which is null before any view model has been
        // set.
        return viewModel;
    }

}
