/*
 * Exposes thirty views of the purchase detail screen as final public fields, each set once in the
 * constructor from the argument in the same position. Eleven value fields, such as amount and
 * unitPrice, have a partner field with the txt prefix. The rest, such as device, deviceName,
 * productName and title, stand alone.
 */
package com.dalratro.fainbox.home.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Base binding for the purchase detail layout: order, payment, receipt and product rows, each a
 * label (txt*) and a value.
 */
public abstract class ActivityPurchaseDetailBinding extends ViewDataBinding {

    @NonNull
    public final TextView amount;
    @NonNull
    public final TextView deliveryType;
    @NonNull
    public final TextView device;
    /**
     * deviceImage is the only ImageView among the thirty fields.
     */
    @NonNull
    public final ImageView deviceImage;
    @NonNull
    public final TextView deviceName;
    /**
     * llDevice is the only LinearLayout here and the only field that is a container rather than a
     * text or image view.
     */
    @NonNull
    public final LinearLayout llDevice;
    @NonNull
    public final TextView orderAmount;
    @NonNull
    public final TextView orderDate;
    @NonNull
    public final TextView orderNumber;
    @NonNull
    public final TextView orderStatus;
    @NonNull
    public final TextView payType;
    @NonNull
    public final TextView pointsStatus;
    @NonNull
    public final TextView productName;
    @NonNull
    public final TextView receiptNumber;
    @NonNull
    public final TextView size;
    @NonNull
    public final TextView specification;
    @NonNull
    public final TextView textOrderStatus;
    @NonNull
    public final TextView title;
    /**
     * txtAmount is a separate view from amount; changing the text or visibility of one leaves the
     * other as it was.
     */
    @NonNull
    public final TextView txtAmount;
    @NonNull
    public final TextView txtDeliveryType;
    @NonNull
    public final TextView txtOrderAmount;
    @NonNull
    public final TextView txtOrderDate;
    @NonNull
    public final TextView txtOrderNumber;
    @NonNull
    public final TextView txtPayType;
    @NonNull
    public final TextView txtPointsStatus;
    @NonNull
    public final TextView txtReceiptNumber;
    @NonNull
    public final TextView txtSize;
    @NonNull
    public final TextView txtSpecification;
    @NonNull
    public final TextView txtUnitPrice;
    @NonNull
    public final TextView unitPrice;

    /**
     * The thirty parameters arrive in field order, and twenty-eight of them are TextViews. A
     * misordered call from a subclass therefore compiles cleanly yet binds text to the wrong rows,
     * so check the order against the fields when adding a view.
     */
    protected ActivityPurchaseDetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        TextView amount, TextView deliveryType, TextView device, ImageView deviceImage,
        TextView deviceName, LinearLayout llDevice, TextView orderAmount, TextView orderDate,
        TextView orderNumber, TextView orderStatus, TextView payType, TextView pointsStatus,
        TextView productName, TextView receiptNumber, TextView size, TextView specification,
        TextView textOrderStatus, TextView title, TextView txtAmount, TextView txtDeliveryType,
        TextView txtOrderAmount, TextView txtOrderDate, TextView txtOrderNumber, TextView txtPayType,
        TextView txtPointsStatus, TextView txtReceiptNumber, TextView txtSize,
        TextView txtSpecification, TextView txtUnitPrice, TextView unitPrice) {
        // The base constructor stores the binding component and root and takes the number of
        // observed fields before any view field is assigned.
        super(bindingComponent, root, localFieldCount);
        this.amount = amount;
        this.deliveryType = deliveryType;
        this.device = device;
        this.deviceImage = deviceImage;
        this.deviceName = deviceName;
        this.llDevice = llDevice;
        this.orderAmount = orderAmount;
        this.orderDate = orderDate;
        this.orderNumber = orderNumber;
        this.orderStatus = orderStatus;
        this.payType = payType;
        this.pointsStatus = pointsStatus;
        this.productName = productName;
        this.receiptNumber = receiptNumber;
        this.size = size;
        this.specification = specification;
        this.textOrderStatus = textOrderStatus;
        this.title = title;
        this.txtAmount = txtAmount;
        this.txtDeliveryType = txtDeliveryType;
        this.txtOrderAmount = txtOrderAmount;
        this.txtOrderDate = txtOrderDate;
        this.txtOrderNumber = txtOrderNumber;
        this.txtPayType = txtPayType;
        this.txtPointsStatus = txtPointsStatus;
        this.txtReceiptNumber = txtReceiptNumber;
        this.txtSize = txtSize;
        this.txtSpecification = txtSpecification;
        this.txtUnitPrice = txtUnitPrice;
        this.unitPrice = unitPrice;
    }
}
