/*
 * Exposes the eleven views of the service screen as final public fields and holds the
 * ServiceViewModel they are bound to. Subclasses supply the views through the constructor and
 * implement setViewModel, and getViewModel reads back the protected field. A second, sliding panel
 * and the two recycler views sit alongside a clock, a title and arrow and icon images.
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
import com.dalratro.fainbox.home.ui.service.ServiceViewModel;

public abstract class ServiceBinding extends ViewDataBinding {
        
    @NonNull
    public final ImageView arrowUp;    
    @NonNull
    public final ImageView arrowDown;    
    @NonNull
    public final ClockView clock;
    @NonNull
    public final SlideConstraintLayout slideLayout;    
    @NonNull
    public final ConstraintLayout leftLayout;    
    @NonNull
    public final CustomRecyclerView leftDrawer;    
    @NonNull
    public final ConstraintLayout rightLayout;    
    @NonNull
    public final TextView titleText;    
    @NonNull
    public final CustomRecyclerView rightView;    
    @NonNull
    public final ImageView iconLeft;    
    @NonNull
    public final ImageView iconRight;
    /**
     * Protected so a subclass's setViewModel can assign it; it stays null until then.
     */
    protected ServiceViewModel viewModel;
    
     /**
      * Several parameter names differ from the fields they fill: imageLeft goes to arrowUp,
      * imageRight to arrowDown, leftRecyclerView to leftDrawer and rightRecyclerView to rightView.
      * Callers must follow this parameter order, since every view type except the two recycler
      * views and the two layouts appears more than once.
      */
     protected ServiceBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , ImageView imageLeft
        , ImageView imageRight
        , ClockView clock
        , SlideConstraintLayout slideLayout
        , ConstraintLayout leftLayout
        , CustomRecyclerView leftRecyclerView
        , ConstraintLayout rightLayout
        , TextView titleText
        , CustomRecyclerView rightRecyclerView
        , ImageView iconLeft
        , ImageView iconRight
        ) {
        super(bindingComponent, root_, localFieldCount);
        this.arrowUp = imageLeft;
        this.arrowDown = imageRight;
        this.clock = clock;
        this.slideLayout = slideLayout;
        this.leftLayout = leftLayout;
        this.leftDrawer = leftRecyclerView;
        this.rightLayout = rightLayout;
        this.titleText = titleText;
        this.rightView = rightRecyclerView;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
    }
    /**
     * The annotation allows null, so implementations receive either a model or null.
     */
    public abstract void setViewModel(@Nullable ServiceViewModel viewModel);

    @Nullable
    public ServiceViewModel getViewModel() {
        return viewModel;
    }

}
