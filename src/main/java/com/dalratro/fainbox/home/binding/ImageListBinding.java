/*
 * Abstract data-binding base that publishes one ImageListScrollRecycler as the final field images,
 * which subclasses supply from their own inflated layouts.
 */
package com.dalratro.fainbox.home.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.dalratro.fainbox.home.ui.custom_view.ImageListScrollRecycler;

public abstract class ImageListBinding extends ViewDataBinding {

    @NonNull
    public final ImageListScrollRecycler images;

    protected ImageListBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageListScrollRecycler images
        ) {
        super(bindingComponent, root, localFieldCount);
        // Subclasses pass in the recycler cast from their mapped views array; a null slot would be
        // stored as is despite @NonNull.
        this.images = images;
    }
}
