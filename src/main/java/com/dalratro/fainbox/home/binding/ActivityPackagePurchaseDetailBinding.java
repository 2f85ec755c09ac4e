/*
 * Holds the ten views of the package purchase detail screen as final public fields, filled once in
 * the constructor, so that whoever owns the binding can write the order values into them.
 */
package com.dalratro.fainbox.home.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Base binding for the package purchase detail layout: the device and the order values.
 */
public abstract class ActivityPackagePurchaseDetailBinding extends ViewDataBinding {

    @NonNull
    public final TextView device;
    /**
     * deviceImage is the only ImageView here; every other field is a TextView.
     */
    @NonNull
    public final ImageView deviceImage;
    @NonNull
    public final TextView orderAmount;
    @NonNull
    public final TextView orderDate;
    @NonNull
    public final TextView orderNumber;
    @NonNull
    public final TextView orderStatus;
    @NonNull
    public final TextView packageName;
    @NonNull
    public final TextView payType;
    @NonNull
    public final TextView pointsStatus;
    @NonNull
    public final TextView receiptNumber;

    /**
     * Nine of the ten parameters are TextViews, so their order must match the fields exactly; a
     * swap compiles but puts values into the wrong views.
     */
    protected ActivityPackagePurchaseDetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        TextView device, ImageView deviceImage, TextView orderAmount, TextView orderDate,
        TextView orderNumber, TextView orderStatus, TextView packageName, TextView payType,
        TextView pointsStatus, TextView receiptNumber) {
        // The base class records the component, the root and the count of observed fields before
        // the assignments below.
        super(bindingComponent, root, localFieldCount);
        this.device = device;
        this.deviceImage = deviceImage;
        this.orderAmount = orderAmount;
        this.orderDate = orderDate;
        this.orderNumber = orderNumber;
        this.orderStatus = orderStatus;
        this.packageName = packageName;
        this.payType = payType;
        this.pointsStatus = pointsStatus;
        this.receiptNumber = receiptNumber;
    }
}
