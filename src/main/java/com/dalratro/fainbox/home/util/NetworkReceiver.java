/*
 * Broadcast receiver that checks NetworkUtils.isConnected on each broadcast and calls the
 * listener's available or unavailable method; nothing is reported while no listener is set. The
 * registered flag makes repeated register and unregister calls do nothing.
 */
package com.dalratro.fainbox.home.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class NetworkReceiver extends BroadcastReceiver {
    public boolean registered;
    public interface NetworkStateListener{
        void onNetworkAvailable();
        void onNetworkUnavailable();
    }

    NetworkStateListener listener;

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.logVerbose("isConnected(context):"+NetworkUtils.isConnected(context));

        if (NetworkUtils.isConnected(context) && listener != null) {
            listener.onNetworkAvailable();
        } else if(listener != null){
            listener.onNetworkUnavailable();
        }
    }

    public Intent register(final Context context, final IntentFilter filter) {
        try {
            // A second call returns null without registering again. The finally block marks the
            // receiver registered even if registerReceiver throws.
            return registered ? null : context.registerReceiver(this, filter);
        } finally {
            this.registered = true;
        }
    }

    public boolean unregisterIfRegistered(final Context context) {
        return registered && doUnregister(context);
    }

    public void setOnNetworkReceiverListener(NetworkStateListener listener){
        this.listener = listener;
    }

    /**
     * Clears the flag and returns true even when unregisterReceiver throws.
     */
    private boolean doUnregister(final Context context) {
        try {
            context.unregisterReceiver(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        registered = false;
        return true;
    }
}
