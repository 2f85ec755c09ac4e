/*
 * Holds the views of the purchase history screen as public final fields, each set once by a
 * subclass constructor from views it has already found. It also keeps the PurchaseHistoryViewModel
 * slot that the subclass's setViewModel fills. Callers reach views through the fields and the
 * model through getViewModel, which returns null until a subclass stores one.
 */
package com.dalratro.fainbox.home.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalratro.fainbox.home.ui.member.PurchaseHistoryViewModel;

/**
 * Base binding for the purchase history layout: the member menu on the left (topView), the
 * history list on the right (rightContent), its header and page counter.
 */
public abstract class PurchaseHistoryBaseBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final RecyclerView leftMenu;
    @NonNull
    public final ConstraintLayout topView;
    @NonNull
    public final View leftViewBg;
    @NonNull
    public final TextView countView;
    @NonNull
    public final RecyclerView rightContent;
    @NonNull
    public final TextView title;

    /**
     * Only subclasses write this field. getViewModel returns exactly what is stored here, so a
     * setViewModel that does not write this field leaves the getter returning the older value.
     */
    protected PurchaseHistoryViewModel viewModel;

    /**
     * localFieldCount goes straight to ViewDataBinding as the number of observable fields the
     * subclass watches. None of the view arguments is checked for null here.
     */
    protected PurchaseHistoryBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        LinearLayout headerLayout, RecyclerView leftMenu, ConstraintLayout topView, View leftViewBg,
        TextView countView, RecyclerView rightContent, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.headerLayout = headerLayout;
        this.leftMenu = leftMenu;
        this.topView = topView;
        this.leftViewBg = leftViewBg;
        this.countView = countView;
        this.rightContent = rightContent;
        this.title = title;
    }

    public abstract void setViewModel(@Nullable PurchaseHistoryViewModel viewModel);

    @Nullable
    public PurchaseHistoryViewModel getViewModel() {
        return viewModel;
    }
}
