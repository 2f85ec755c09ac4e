/*
 * Holds fixed references to five views of one input layout: two buttons, an EditTextWithTwoHints
 * field, a background image and a title. Subclasses cast the views and pass them in once, and
 * callers reach them through the public final fields. The class adds no binding variables or
 * behaviour.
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

public abstract class DonationCodeBaseBinding extends ViewDataBinding {
    @NonNull
     public final Button clearButton;
    @NonNull
     public final Button confirmButton;
    @NonNull
     public final EditTextWithTwoHints donationCode;
    @NonNull
     public final ImageView inputBackground;
    @NonNull
     public final TextView titleView;


    /**
     * Subclasses pass views they have already cast from their own mapped array. The observed-field
     * count goes straight to ViewDataBinding, and each view is stored once and never reassigned.
     */
    protected DonationCodeBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , Button clearButton
        , Button confirmButton
        , EditTextWithTwoHints donationCodeInput
        , ImageView inputBackground
        , TextView titleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
            this.clearButton = clearButton;
            this.confirmButton = confirmButton;
            // The parameter donationCodeInput is stored in the field named donationCode.
            this.donationCode = donationCodeInput;
            this.inputBackground = inputBackground;
            this.titleView = titleView;
    }



}
