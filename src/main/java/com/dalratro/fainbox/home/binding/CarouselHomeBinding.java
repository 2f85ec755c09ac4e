/*
 * Holds the views of a carousel home screen for data binding: a carousel with indicator, a clock,
 * a container, a description text, a list and two images. Each field is final and marked @NonNull,
 * and is set once by the protected constructor that a subclass calls with the inflated views.
 */
package com.dalratro.fainbox.home.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalratro.fainbox.home.ui.custom_view.CarouseImageWithIndicator;
import com.dalratro.fainbox.home.ui.custom_view.ClockView;

public abstract class CarouselHomeBinding extends ViewDataBinding {

    @NonNull
    public final CarouseImageWithIndicator carousel;

    @NonNull
    public final ClockView clock;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView desc;

    @NonNull
    public final RecyclerView recyclerViewList;

    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final ImageView screenSaverImage;

    /**
     * Passes bindingComponent, root and localFieldCount straight to ViewDataBinding, then stores
     * each remaining view in its field as given.
     */
    protected CarouselHomeBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
                                  CarouseImageWithIndicator carousel, ClockView clock, ConstraintLayout container, TextView titleText,
                                  RecyclerView recyclerView, ImageView backgroundImage, ImageView screenSaverImage) {
        super(bindingComponent, root, localFieldCount);
        this.carousel = carousel;
        this.clock = clock;
        this.container = container;
        // The titleText argument is kept in the field named desc.
        this.desc = titleText;
        this.recyclerViewList = recyclerView;
        this.backgroundImage = backgroundImage;
        this.screenSaverImage = screenSaverImage;
    }
}
