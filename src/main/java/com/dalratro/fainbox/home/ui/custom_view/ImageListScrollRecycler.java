/*
 * Replaces d-pad up and down with fixed-distance smooth scrolls of a list, and blocks scrolling
 * after left or right keys. dispatchKeyEvent records every key code in lastKeyCode. smoothScrollBy
 * then reads that code to drop scrolls caused by horizontal keys.
 */
package com.dalratro.fainbox.home.ui.custom_view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.KeyEvent;

import com.dalratro.fainbox.home.util.HomeUtils;

public class ImageListScrollRecycler extends RecyclerView {
    /**
     * Runs after the parent constructor, so the context is available; the default step is half the
     * screen height.
     */
    private int offset = HomeUtils.getScreenHeight(getContext())/2;
    private int lastKeyCode = 0;

    public ImageListScrollRecycler(Context context) {
        super(context);
    }

    public ImageListScrollRecycler(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageListScrollRecycler(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The step is the screen height divided by the ratio using integer division: 1080 / 3 gives
     * 360, and a ratio of 0 throws.
     */
    public void setOffset(int offsetRatio) {
        this.offset = HomeUtils.getScreenHeight(this.getContext())/offsetRatio;
    }

    @Override
    public void smoothScrollBy(int dx, int dy) {
        if (lastKeyCode != KeyEvent.KEYCODE_DPAD_LEFT
                && lastKeyCode != KeyEvent.KEYCODE_DPAD_RIGHT) {
            super.smoothScrollBy(dx, dy);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        lastKeyCode = event.getKeyCode();
        if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (canScrollVertically(offset)) {
                smoothScrollBy(0, offset);
            }
            // Up and down key-downs are consumed even when no scroll is possible, so they never
            // move focus.
            return true;
        } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (canScrollVertically(0 - offset)) {
                smoothScrollBy(0, 0 - offset);
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
