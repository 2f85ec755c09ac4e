/*
 * Gives callers direct, typed access to the order completed views through public final fields that
 * a concrete binding fills once in the constructor. No model or variable is declared here; the
 * class only stores the views, and nothing in it writes to them.
 */
package com.dalratro.fainbox.home.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.Guideline;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Base binding for the order completed layout: order date, number, amount, payment, status and
 * delivery rows, each a label and a value, and the exit button.
 */
public abstract class OrderCompletedBinding extends ViewDataBinding {

    @NonNull
    public final TextView deliveryType;
    @NonNull
    public final TextView exit;
    /**
     * The four Guideline fields are ConstraintLayout layout guides; they position other views and
     * draw no content.
     */
    @NonNull
    public final Guideline guideline0;
    @NonNull
    public final Guideline guideline1;
    @NonNull
    public final Guideline guideline2;
    @NonNull
    public final Guideline guideline3;
    @NonNull
    public final TextView orderAmount;
    @NonNull
    public final TextView orderDate;
    @NonNull
    public final ImageView orderInfo;
    @NonNull
    public final TextView orderNumber;
    @NonNull
    public final TextView orderStatus;
    @NonNull
    public final TextView payType;
    @NonNull
    public final TextView textDeliveryType;
    @NonNull
    public final TextView textOrderStatus;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView txtOrderAmount;
    @NonNull
    public final TextView txtOrderDate;
    @NonNull
    public final TextView txtOrderNumber;
    @NonNull
    public final TextView txtPayType;

    /**
     * Nineteen views arrive in parameter order and fourteen of them are TextViews, so two swapped
     * text arguments still compile but bind the wrong view.
     */
    protected OrderCompletedBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        TextView deliveryType, TextView exit, Guideline guideline0, Guideline guideline1,
        Guideline guideline2, Guideline guideline3, TextView orderAmount, TextView orderDate,
        ImageView orderInfo, TextView orderNumber, TextView orderStatus, TextView payType,
        TextView textDeliveryType, TextView textOrderStatus, TextView title, TextView txtOrderAmount,
        TextView txtOrderDate, TextView txtOrderNumber, TextView txtPayType) {
        // localFieldCount goes straight to ViewDataBinding, which uses it as the number of fields
        // it can observe.
        super(bindingComponent, root, localFieldCount);
        this.deliveryType = deliveryType;
        this.exit = exit;
        this.guideline0 = guideline0;
        this.guideline1 = guideline1;
        this.guideline2 = guideline2;
        this.guideline3 = guideline3;
        this.orderAmount = orderAmount;
        this.orderDate = orderDate;
        this.orderInfo = orderInfo;
        this.orderNumber = orderNumber;
        this.orderStatus = orderStatus;
        this.payType = payType;
        this.textDeliveryType = textDeliveryType;
        this.textOrderStatus = textOrderStatus;
        this.title = title;
        this.txtOrderAmount = txtOrderAmount;
        this.txtOrderDate = txtOrderDate;
        this.txtOrderNumber = txtOrderNumber;
        this.txtPayType = txtPayType;
    }
}
