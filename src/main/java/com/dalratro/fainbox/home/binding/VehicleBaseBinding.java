/*
 * Holds fixed references to five views of one input layout: two buttons, a background image, a
 * title and an EditTextWithTwoHints field. Subclasses pass them in once, already cast, and callers
 * read them as public final fields.
 */
package com.dalratro.fainbox.home.binding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalratro.fainbox.home.ui.custom_view.EditTextWithTwoHints;

public abstract class VehicleBaseBinding extends ViewDataBinding {
    @NonNull
     public final Button clearButton;
    @NonNull
     public final Button confirmButton;
    @NonNull
     public final ImageView inputBackground;
    @NonNull
     public final TextView titleView;
    @NonNull
     public final EditTextWithTwoHints vehicle;


    /**
     * Stores each view once. Only the field parameter changes name, from vehicleInput to vehicle.
     * The observed-field count passes straight to ViewDataBinding.
     */
    protected VehicleBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , Button clearButton
        , Button confirmButton
        , ImageView inputBackground
        , TextView titleView
        , EditTextWithTwoHints vehicleInput
        ) {
        super(_bindingComponent, _root, _localFieldCount);
            this.clearButton = clearButton;
            this.confirmButton = confirmButton;
            this.inputBackground = inputBackground;
            this.titleView = titleView;
            this.vehicle = vehicleInput;
    }



}
