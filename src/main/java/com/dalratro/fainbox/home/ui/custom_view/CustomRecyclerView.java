package com.dalratro.fainbox.home.ui.custom_view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

//RecyclerView that reports focus state changes to a listener
public class CustomRecyclerView extends RecyclerView {
    /**
     * Holds at most one listener. While it is null, notifications are dropped.
     */
    FocusStateListener listener = null;

    public CustomRecyclerView(Context context) {
        super(context);
    }

    public CustomRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    //notify the listener that the focus status changed inside this recycler view
    public void notifyFocusChange(boolean focused, View view){
        if (listener != null){
            listener.onMyFocusChangeListener(focused);
        }
    }

    /**
     * Lets callers report focus state by hand. It goes through the same listener path.
     */
    public void setMyFocus(boolean focused){
        notifyFocusChange(focused, null);
    }

    //set custom listener
    public void setOnFocuseStateChange(FocusStateListener customListener){
        // Replaces any earlier listener.
        listener = customListener;
    }

    //define listener interface
    interface FocusStateListener {
        void onMyFocusChangeListener(boolean focused);
    }
}
