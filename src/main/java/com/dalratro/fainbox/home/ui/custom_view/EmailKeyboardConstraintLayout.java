/*
 * Gives a ConstraintLayout a single key hook that sees every key event dispatched to it before its
 * children do. A true result from the listener consumes the event, while false or no listener
 * falls back to normal dispatch.
 */
package com.dalratro.fainbox.home.ui.custom_view;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.KeyEvent;

//passes key events to a listener before normal dispatch
public class EmailKeyboardConstraintLayout extends ConstraintLayout {

    public EmailKeyboardConstraintLayout(Context context) {
        super(context);
    }

    public EmailKeyboardConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmailKeyboardConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public KeyEventListener keyEventListener;

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (keyEventListener != null){
            if (keyEventListener.handleKeyEvent(event))
                return true;
        }

        return super.dispatchKeyEvent(event);
    }

    /**
     * The listener receives every key event, not only back, and a new one replaces the previous
     * one.
     */
    public void setOnPressBackListener(KeyEventListener listener){
        keyEventListener = listener;
    }

    public interface KeyEventListener{
        boolean handleKeyEvent(KeyEvent event);
    }
}
