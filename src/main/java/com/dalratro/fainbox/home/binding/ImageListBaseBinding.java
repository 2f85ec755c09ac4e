package com.dalratro.fainbox.home.binding;

import android.databinding.ViewDataBinding;
import android.databinding.d_2;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.dalratro.fainbox.home.ui.custom_view.ImageListScrollRecycler;

/**
 * Exposes the title, scrolling image list and subtitle views of an image list layout. No variables
 * or observed fields are declared here.
 */
public abstract class ImageListBaseBinding extends ViewDataBinding {
        @NonNull
     public final TextView titleView;
    @NonNull
     public final ImageListScrollRecycler imageList;
    @NonNull
     public final TextView subtitleView;


    protected ImageListBaseBinding(d_2 _bindingComponent, View _root, int _localFieldCount
        , TextView titleView
        , ImageListScrollRecycler imageList
        , TextView subtitleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
            this.titleView = titleView;
            this.imageList = imageList;
            this.subtitleView = subtitleView;
    }



}
