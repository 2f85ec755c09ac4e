package com.dalratro.fainbox.home.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

/**
 * Base binding for the app version update layout: the version status text.
 */
public abstract class NewBadgeBinding extends ViewDataBinding {

    @NonNull
    public final TextView newBadge;

    protected NewBadgeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        TextView newBadge) {
        super(bindingComponent, root, localFieldCount);
        this.newBadge = newBadge;
    }
}
