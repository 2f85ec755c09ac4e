/*
 * Holds the five text views of the network check screen as public final fields, so code that owns
 * a subclass instance reads or writes them directly. A subclass finds each view in the inflated
 * tree and passes it up through the constructor.
 */
package com.dalratro.fainbox.home.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

/**
 * Base binding for the network check layout: the addresses, the app version and the token and
 * service check results.
 */
public abstract class ActivityCheckNetworkBinding extends ViewDataBinding {

    @NonNull
    public final TextView appVersion;
    @NonNull
    public final TextView gateway;
    @NonNull
    public final TextView ipAddress;
    @NonNull
    public final TextView serviceStatus;
    @NonNull
    public final TextView tokenStatus;

    protected ActivityCheckNetworkBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        TextView appVersion, TextView gateway, TextView ipAddress, TextView serviceStatus,
        TextView tokenStatus) {
        // The base class stores the component, the root view and the count of observed fields
        // first; after that, each view field is assigned once and, being final, never changes.
        super(bindingComponent, root, localFieldCount);
        this.appVersion = appVersion;
        this.gateway = gateway;
        this.ipAddress = ipAddress;
        this.serviceStatus = serviceStatus;
        this.tokenStatus = tokenStatus;
    }
}
