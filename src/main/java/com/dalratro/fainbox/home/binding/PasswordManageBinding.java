/*
 * Exposes the password management views as public final fields that a concrete binding fills once
 * through the constructor, and holds the PasswordManageActivity the layout binds to. setActivity
 * is left to the subclass. getActivity only reads back the protected field, which is null until a
 * subclass writes it.
 */
package com.dalratro.fainbox.home.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalratro.fainbox.home.ui.custom_view.KeyboardEditText;
import com.dalratro.fainbox.home.ui.member.PasswordManageActivity;

/**
 * Base binding for the password management layout: the member menu on the left (rootLayout),
 * the password fields and buttons on the right (buttonLayout). secondButton resets the VIP
 * password and thirdButton confirms it.
 */
public abstract class PasswordManageBinding extends ViewDataBinding {

    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final Button secondButton;
    @NonNull
    public final Button thirdButton;
    @NonNull
    public final KeyboardEditText confirmPassword;
    @NonNull
    public final TextView forgetPassword;
    @NonNull
    public final RecyclerView leftMenu;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View leftViewBg;
    @NonNull
    public final LinearLayout llBtnVip;
    @NonNull
    public final KeyboardEditText newPassword;
    @NonNull
    public final KeyboardEditText oldPassword;
    @NonNull
    public final LinearLayout buttonLayout;
    @NonNull
    public final TextView title;

    protected PasswordManageActivity activity;

    /**
     * Thirteen views are stored in parameter order. The three KeyboardEditTexts share a type, and
     * so do the three Buttons, so swapping two of them compiles but binds the wrong field.
     */
    protected PasswordManageBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        Button btnConfirm, Button secondButton, Button thirdButton, KeyboardEditText confirmPassword,
        TextView forgetPassword, RecyclerView leftMenu, ConstraintLayout rootLayout, View leftViewBg,
        LinearLayout llBtnVip, KeyboardEditText newPassword, KeyboardEditText oldPassword,
        LinearLayout buttonLayout, TextView title) {
        // localFieldCount goes to ViewDataBinding as the number of fields it may observe.
        super(bindingComponent, root, localFieldCount);
        this.btnConfirm = btnConfirm;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.confirmPassword = confirmPassword;
        this.forgetPassword = forgetPassword;
        this.leftMenu = leftMenu;
        this.rootLayout = rootLayout;
        this.leftViewBg = leftViewBg;
        this.llBtnVip = llBtnVip;
        this.newPassword = newPassword;
        this.oldPassword = oldPassword;
        this.buttonLayout = buttonLayout;
        this.title = title;
    }

    public abstract void setActivity(@Nullable PasswordManageActivity activity);

    /**
     * Returns null until a subclass has stored an activity.
     */
    @Nullable
    public PasswordManageActivity getActivity() {
        return activity;
    }
}
