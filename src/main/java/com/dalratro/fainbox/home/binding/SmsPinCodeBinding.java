/*
 * Holds the six views of the SMS PIN code screen as public final fields, each set once by a
 * subclass constructor. It also keeps the SMSPinCodeViewModel slot, which the subclass's
 * setViewModel writes and getViewModel reads; the slot is null until set.
 */
package com.dalratro.fainbox.home.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dalratro.fainbox.home.ui.custom_view.KeyboardEditText;
import com.dalratro.fainbox.home.ui.login.SMSPinCodeViewModel;

/**
 * Base binding for the SMS PIN code layout: the phone info, the PIN field, the send and verify
 * buttons, the countdown and the error text.
 */
public abstract class SmsPinCodeBinding extends ViewDataBinding {

    @NonNull
    public final TextView counterText;
    /**
     * This field is typed as the app's KeyboardEditText, so the view at this id must be one, or
     * the subclass's cast fails during construction.
     */
    @NonNull
    public final KeyboardEditText pincode;
    @NonNull
    public final Button sendSmsButton;
    @NonNull
    public final TextView txtErrorMsg;
    @NonNull
    public final TextView txtPhoneInfo;
    @NonNull
    public final Button verifySmsButton;

    /**
     * Protected so the subclass can write it; getViewModel returns it unchanged.
     */
    protected SMSPinCodeViewModel mViewModel;

    /**
     * Arguments are positional, and five of the six share a type with another (three TextViews,
     * two Buttons), so a swapped argument still compiles and binds the wrong view.
     */
    protected SmsPinCodeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        TextView counterText, KeyboardEditText pincode, Button sendSmsButton, TextView txtErrorMsg,
        TextView txtPhoneInfo, Button verifySmsButton) {
        super(bindingComponent, root, localFieldCount);
        this.counterText = counterText;
        this.pincode = pincode;
        this.sendSmsButton = sendSmsButton;
        this.txtErrorMsg = txtErrorMsg;
        this.txtPhoneInfo = txtPhoneInfo;
        this.verifySmsButton = verifySmsButton;
    }

    public abstract void setViewModel(@Nullable SMSPinCodeViewModel viewModel);

    @Nullable
    public SMSPinCodeViewModel getViewModel() {
        return mViewModel;
    }
}
