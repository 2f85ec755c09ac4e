/*
 * Holds final references to four text views and one image view of a purchase detail layout, all
 * set once by a protected constructor for subclasses.
 */
package com.dalratro.fainbox.home.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Base binding for the other purchase detail layout: the device, the date, the points and the
 * description.
 */
public abstract class ActivityOtherPurchaseDetailBinding extends ViewDataBinding {

    @NonNull
    public final TextView description;
    @NonNull
    public final TextView device;
    @NonNull
    public final ImageView deviceIcon;
    @NonNull
    public final TextView orderDate;
    @NonNull
    public final TextView pointsStatus;

    /**
     * The first three arguments go straight to ViewDataBinding, and the views follow in field
     * order; swapping two TextView arguments still compiles but binds the wrong views.
     */
    protected ActivityOtherPurchaseDetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        TextView description, TextView device, ImageView deviceIcon, TextView orderDate,
        TextView pointsStatus) {
        super(bindingComponent, root, localFieldCount);
        this.description = description;
        this.device = device;
        this.deviceIcon = deviceIcon;
        this.orderDate = orderDate;
        this.pointsStatus = pointsStatus;
    }
}
