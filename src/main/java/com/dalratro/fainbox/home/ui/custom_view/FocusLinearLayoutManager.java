/*
 * Clamps left and right focus moves in a linear list to valid adapter positions, and scrolls ahead
 * so the next item exists. The target is the current position plus or minus one. A target out of
 * range keeps focus, a target past the last visible item triggers a scroll, and the default search
 * then picks the view.
 */
package com.dalratro.fainbox.home.ui.custom_view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.View;

public class FocusLinearLayoutManager extends LinearLayoutManager {

    public FocusLinearLayoutManager(Context context) {
        super(context);
    }

    public FocusLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public FocusLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr,
                                    int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public View onInterceptFocusSearch(View focused, int direction) {
        int itemCount = getItemCount();
        int nextFocuseItemPosition = getPosition(focused);
        int lastVisibleItemPosition = findLastVisibleItemPosition();
        if (direction == View.FOCUS_RIGHT) {
            nextFocuseItemPosition++;
        } else if (direction == View.FOCUS_LEFT) {
            nextFocuseItemPosition--;
        }

        // At position 0 a left press gives -1, and at the last item a right press gives itemCount,
        // so in both cases focus stays put.
        if (nextFocuseItemPosition < 0 || nextFocuseItemPosition >= itemCount) {
            return focused;
        } else if (nextFocuseItemPosition > lastVisibleItemPosition){
            scrollToPosition(nextFocuseItemPosition);
        }
        return super.onInterceptFocusSearch(focused, direction);
    }
}
