/*
 * Holds the single WebView of the credit card web layout as a public final field, set once from a
 * subclass constructor. There is no view model slot.
 */
package com.dalratro.fainbox.home.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.webkit.WebView;

/**
 * Base binding for the credit card web view layout.
 */
public abstract class WebBindingBase extends ViewDataBinding {

    @NonNull
    public final WebView webview;

    /**
     * localFieldCount goes straight to ViewDataBinding.
     */
    protected WebBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
        WebView webview) {
        super(bindingComponent, root, localFieldCount);
        this.webview = webview;
    }
}
