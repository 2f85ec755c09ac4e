/*
 * Holds the twelve views of the adult password screen as final public fields and keeps one
 * variable, an AdultPasswordViewModel, in a protected field. A concrete subclass implements
 * setViewModel and is expected to write the field that getViewModel reads back.
 */
package com.dalratro.fainbox.home.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Group;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalratro.fainbox.home.ui.custom_view.KeyboardEditText;
import com.dalratro.fainbox.home.ui.vod.AdultPasswordViewModel;

/**
 * Base binding for the adult password layout. confirmButton leaves the screen; deleteButton
 * submits the password and reads confirm or retry.
 */
public abstract class AdultPasswordBinding extends ViewDataBinding {

    @NonNull
    public final Button confirmButton;
    @NonNull
    public final TextView callService;
    @NonNull
    public final Button deleteButton;
    @NonNull
    public final TextView errorTitle;
    /**
     * passwordGroup and groupsInputView are ConstraintLayout Group helpers. Setting a Group's
     * visibility changes every view it references, so one call shows or hides a whole set of
     * views.
     */
    @NonNull
    public final Group passwordGroup;
    @NonNull
    public final Group groupsInputView;
    @NonNull
    public final TextView hint;
    @NonNull
    public final ImageView lock;
    /**
     * Typed as the app's KeyboardEditText, so its own methods are reachable without a cast.
     */
    @NonNull
    public final KeyboardEditText password;
    @NonNull
    public final TextView forgetText;
    @NonNull
    public final TextView subTitle;
    @NonNull
    public final TextView helpText;

    /**
     * Starts null and stays null until a subclass's setViewModel stores a model.
     */
    protected AdultPasswordViewModel viewModel;

    protected AdultPasswordBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        Button confirmButton, TextView callService, Button deleteButton, TextView errorTitle,
        Group passwordGroup, Group groupsInputView, TextView hint, ImageView lock,
        KeyboardEditText password, TextView forgetText, TextView subTitle, TextView helpText) {
        super(bindingComponent, root, localFieldCount);
        this.confirmButton = confirmButton;
        this.callService = callService;
        this.deleteButton = deleteButton;
        this.errorTitle = errorTitle;
        this.passwordGroup = passwordGroup;
        this.groupsInputView = groupsInputView;
        this.hint = hint;
        this.lock = lock;
        this.password = password;
        this.forgetText = forgetText;
        this.subTitle = subTitle;
        this.helpText = helpText;
    }

    public abstract void setViewModel(@Nullable AdultPasswordViewModel viewModel);

    /**
     * Returns whatever the field holds, which is null until a subclass stores a model.
     */
    @Nullable
    public AdultPasswordViewModel getViewModel() {
        return viewModel;
    }
}
