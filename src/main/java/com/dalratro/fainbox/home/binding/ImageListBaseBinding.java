/*
 * Holds fixed references to three views of one layout: two TextViews and an
 * ImageListScrollRecycler. Subclasses pass them to the constructor once.
 */
package com.dalratro.fainbox.home.binding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.dalratro.fainbox.home.ui.custom_view.ImageListScrollRecycler;

public abstract class ImageListBaseBinding extends ViewDataBinding {
        @NonNull
     public final TextView title;
    @NonNull
     public final ImageListScrollRecycler images;
    @NonNull
     public final TextView content;


    /**
     * titleView is stored as title, imageList as images and subtitleView as content. None of them
     * is reassigned later.
     */
    protected ImageListBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView titleView
        , ImageListScrollRecycler imageList
        , TextView subtitleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
            this.title = titleView;
            this.images = imageList;
            this.content = subtitleView;
    }



}
