/*
 * Keeps focus from leaving the end of a linear list on a right key press, and leaves other
 * directions to the default search. When nothing is attached, or when the focused view is the last
 * attached child but not completely visible, FOCUS_RIGHT returns the focused view so focus stays.
 * Every other case falls through to the parent's onInterceptFocusSearch.
 */
package com.dalratro.fainbox.home.ui.custom_view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.View;

public class FocusLinearLayout2Manager extends LinearLayoutManager {

    public FocusLinearLayout2Manager(Context context) {
        super(context);
    }

    public FocusLinearLayout2Manager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public FocusLinearLayout2Manager(Context context, AttributeSet attrs, int defStyleAttr,
                               int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public View onInterceptFocusSearch(View focused, int direction) {
        int currentFocuseItemPosition = getPosition(focused);
        int childCount = getChildCount();
        int itemCount = getItemCount();
        if (direction == View.FOCUS_RIGHT) {


            if (childCount <= 0) {
                return focused;
            }

            // Only the last attached child is examined; childCount is at least 1 here, so i starts
            // at childCount - 1.
            for (int i = ((childCount >= 1) ? childCount - 1 : 0); i < childCount; i++) {
                if (getChildAt(i) == focused) {
                    // A last child that is only partly on screen holds focus, such as position 7
                    // when 6 is the last completely visible item.
                    if (currentFocuseItemPosition > findLastCompletelyVisibleItemPosition()) {
                        return focused;
                    }
                    if (currentFocuseItemPosition >= ((itemCount >= 1) ? itemCount - 1 : 0) && currentFocuseItemPosition < itemCount){
                        return super.onInterceptFocusSearch(focused, direction);
                    } else {
                        break;
                    }

                }
            }

        }
        return super.onInterceptFocusSearch(focused, direction);
    }
}
