/*
 * Abstract base that holds the two buttons of the network-check layout; subclasses pass them in
 * from their mapped views.
 */
package com.dalratro.fainbox.home.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;

public abstract class NetworkCheckBinding extends ViewDataBinding {
    @android.support.annotation.NonNull
    public final Button checkNetworkButton;
    @android.support.annotation.NonNull
    public final Button wifiButton;

    /**
     * Only stores the buttons; the local field count goes unchanged to ViewDataBinding.
     */
    protected NetworkCheckBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , Button checkNetworkButton, Button wifiButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkNetworkButton = checkNetworkButton;
        this.wifiButton = wifiButton;
    }
}
