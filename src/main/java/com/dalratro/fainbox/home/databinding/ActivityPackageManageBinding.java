/*
 * Keeps one final reference to the RecyclerView that lists packages, set by a protected
 * constructor that hands its first three arguments to ViewDataBinding.
 */
package com.dalratro.fainbox.home.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Base binding for the package management layout: the list of packages.
 */
public abstract class ActivityPackageManageBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerViewList;

    protected ActivityPackageManageBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        RecyclerView recyclerViewList) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerViewList = recyclerViewList;
    }
}
