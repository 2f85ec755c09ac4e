/*
 * Holds the five views of the bound login layout as public final fields that a concrete binding
 * fills once through the constructor.
 */
package com.dalratro.fainbox.home.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dalratro.fainbox.home.ui.custom_view.KeyboardEditText;

/**
 * Base binding for the bound login layout: the account title, the password, the login and forget
 * password buttons and the error text.
 */
public abstract class LoginBinding2 extends ViewDataBinding {

    @NonNull
    public final TextView errorMsg;
    @NonNull
    public final TextView forgetPassword;
    @NonNull
    public final Button loginButton;
    @NonNull
    public final KeyboardEditText password;
    @NonNull
    public final TextView title;

    /**
     * Arguments are stored in parameter order. errorMsg, forgetPassword and title are all
     * TextViews, so swapping them still compiles but binds the wrong view.
     */
    protected LoginBinding2(DataBindingComponent bindingComponent, View root, int localFieldCount,
        TextView errorMsg, TextView forgetPassword, Button loginButton, KeyboardEditText password,
        TextView title) {
        // localFieldCount is the number of observed fields the subclass declares, passed on
        // unchanged.
        super(bindingComponent, root, localFieldCount);
        this.errorMsg = errorMsg;
        this.forgetPassword = forgetPassword;
        this.loginButton = loginButton;
        this.password = password;
        this.title = title;
    }
}
