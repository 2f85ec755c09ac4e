/*
 * Moves focus in a linear list by jumping just past the completely visible range instead of to the
 * nearest item. Down targets the item after the last completely visible one. Up scrolls to and
 * targets the item before the first. Both keep focus at the ends of the list.
 */
package com.dalratro.fainbox.home.ui.custom_view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.View;

public class ImagelistScrollLayoutManager extends LinearLayoutManager {
    public ImagelistScrollLayoutManager(Context context) {
        super(context);
    }

    public ImagelistScrollLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public ImagelistScrollLayoutManager(Context context, AttributeSet attrs, int defStyleAttr,
                               int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public View onInterceptFocusSearch(View focused, int direction) {
        int currentFocuseItemPosition = getPosition(focused);
        // With items 2 to 5 completely visible, these give 6 and 1.
        int lastDisplayItemPosition = findLastCompletelyVisibleItemPosition()+1;
        int firstDisplayItemPosition = findFirstCompletelyVisibleItemPosition()-1;
        if (direction == View.FOCUS_DOWN) {
                if (lastDisplayItemPosition < getItemCount()-1) {
                    // findViewByPosition returns null for an item that isn't attached, and a null
                    // result lets RecyclerView run its normal focus search.
                    return findViewByPosition(lastDisplayItemPosition);
                } else if (currentFocuseItemPosition == getItemCount()-1) {
                    return focused;
                }
        } else if (direction == View.FOCUS_UP) {
                if (currentFocuseItemPosition <= getItemCount()-1){
                    if (firstDisplayItemPosition >= 0){
                        scrollToPosition(firstDisplayItemPosition);
                        return findViewByPosition(firstDisplayItemPosition);
                    } else {
                        return focused;
                    }
                }
        }
        return super.onInterceptFocusSearch(focused, direction);
    }
}
