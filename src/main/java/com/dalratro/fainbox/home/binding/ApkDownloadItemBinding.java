/*
 * Holds the four views of one list item layout as final fields: a ProgressBar, an ImageView, a
 * RelativeLayout and a MenuScaleImageFocusConstraintLayout root. It also holds a MenuAdapter
 * variable, and a concrete subclass finds the views and passes them in through the protected
 * constructor.
 */
package com.dalratro.fainbox.home.binding;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.dalratro.fainbox.home.ui.adapter.MenuAdapter;
import com.dalratro.fainbox.home.ui.custom_view.MenuScaleImageFocusConstraintLayout;

public abstract class ApkDownloadItemBinding extends android.databinding.ViewDataBinding {
  // views
    @NonNull
    public final ProgressBar apkDownloadProgressBar;
    @NonNull
    public final MenuScaleImageFocusConstraintLayout root;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final RelativeLayout item;
  // variables
    protected MenuAdapter mMenuAdapter;

    /**
     * The views arrive already cast from the subclass's bindings array, and _localFieldCount tells
     * the parent how many observable fields to track.
     */
    protected ApkDownloadItemBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ProgressBar apkDownloadProgressBar, MenuScaleImageFocusConstraintLayout root, ImageView icon
        , RelativeLayout item) {
        super(_bindingComponent, _root, _localFieldCount);
        this.apkDownloadProgressBar = apkDownloadProgressBar;
        this.root = root;
        this.icon = icon;
        this.item = item;
    }
}
