/*
 * Holds fixed references to six views of one layout: a Button, two KeyboardEditText inputs, two
 * TextViews and a Spinner. It also holds a RegisterViewModel slot that subclasses fill through
 * setViewModel. The base class stores the views once, in the constructor, and leaves all binding
 * work to subclasses.
 */
package com.dalratro.fainbox.home.binding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.dalratro.fainbox.home.ui.custom_view.KeyboardEditText;
import com.dalratro.fainbox.home.ui.login.RegisterViewModel;

public abstract class RegisterBaseBinding extends ViewDataBinding {
        @NonNull
     public final Button submitButton;
    @NonNull
     public final KeyboardEditText accountInput;
    @NonNull
     public final KeyboardEditText passwordInput;
    @NonNull
     public final TextView nameLabel;
    @NonNull
     public final Spinner countrySpinner;
    @NonNull
     public final TextView hintView;

    /**
     * Each view parameter is stored under the same name in a public final field. The
     * observed-field count is handed straight to ViewDataBinding.
     */
    protected RegisterBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , Button submitButton
        , KeyboardEditText accountInput
        , KeyboardEditText passwordInput
        , TextView nameLabel
        , Spinner countrySpinner
        , TextView hintView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
            this.submitButton = submitButton;
            this.accountInput = accountInput;
            this.passwordInput = passwordInput;
            this.nameLabel = nameLabel;
            this.countrySpinner = countrySpinner;
            this.hintView = hintView;
    }
        /**
         * Subclasses decide how a new RegisterViewModel is stored and applied to the views. This
         * class only declares the method.
         */
        public abstract void setViewModel(@Nullable RegisterViewModel viewModel);

    /**
     * Protected so subclass binding code can read it. The base class never assigns it, so it stays
     * null until a subclass sets it.
     */
    protected RegisterViewModel viewModel;


}
