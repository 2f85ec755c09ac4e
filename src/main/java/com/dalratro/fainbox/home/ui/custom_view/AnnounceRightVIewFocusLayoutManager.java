/*
 * Keeps D-pad focus from leaving a list at its ends. A focus search upward from the item at
 * adapter position 0, or downward from the item at the last position, returns the focused view
 * itself, so focus stays put; every other search goes to the normal linear layout logic.
 */
package com.dalratro.fainbox.home.ui.custom_view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.View;

//keeps focus on the first item when moving up and on the last item when moving down
public class AnnounceRightVIewFocusLayoutManager extends LinearLayoutManager {

    public AnnounceRightVIewFocusLayoutManager(Context context) {
        super(context);
    }

    public AnnounceRightVIewFocusLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public AnnounceRightVIewFocusLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public View onInterceptFocusSearch(View focused, int direction) {
        if (direction == View.FOCUS_UP) {
            if (getPosition(focused) == 0) {
                return focused;
            }
        } else if (direction == View.FOCUS_DOWN) {
            // The down check runs only when children are laid out; with an empty adapter,
            // getItemCount() - 1 is -1, so no position could match anyway.
            if (getChildCount() > 0) {
                if (getPosition(focused) == getItemCount() - 1) {
                    return focused;
                }
            }
        }
        return super.onInterceptFocusSearch(focused, direction);
    }
}
