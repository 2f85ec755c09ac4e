/*
 * Abstract holder for a layout with two TextViews: subclasses look the views up and pass them in,
 * and the final fields keep those same views for the binding's life.
 */
package com.dalratro.fainbox.home.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

public abstract class TitleContentBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView contentView;

    @NonNull
    public final TextView titleView;

    protected TitleContentBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView contentView, TextView titleView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.contentView = contentView;
        this.titleView = titleView;
    }
}
