/*
 * Holds the six views of the home screen as final public fields, so callers reach them directly
 * instead of looking them up. The concrete subclasses for each layout variant find the views in
 * the inflated tree and pass them to the constructor in a fixed order.
 */
package com.dalratro.fainbox.home.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SearchView;

import com.dalratro.fainbox.home.ui.custom_view.ClockView;

public abstract class HomeBinding extends ViewDataBinding {
        
    @NonNull
    public final ClockView clock;    
    @NonNull
    public final RecyclerView recyclerViewList;    
    @NonNull
    public final ImageView screenSaverImage;    
    @NonNull
    public final SearchView searchView;    
    @NonNull
    public final ConstraintLayout contentLayout;    
    @NonNull
    public final RelativeLayout topLayout;
    
     /**
      * The base binding sizes its table of observed fields by localFieldCount. Both home
      * subclasses pass zero because they observe nothing.
      */
     protected HomeBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , RelativeLayout topLayout
        , ClockView clock
        , RecyclerView recyclerViewList
        , ImageView screenSaverImage
        , SearchView searchView
        , ConstraintLayout contentLayout
        ) {
        super(bindingComponent, root_, localFieldCount);
        this.topLayout = topLayout;
        this.clock = clock;
        this.recyclerViewList = recyclerViewList;
        this.screenSaverImage = screenSaverImage;
        this.searchView = searchView;
        this.contentLayout = contentLayout;
    }

}
