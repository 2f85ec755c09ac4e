package com.dalratro.fainbox.home.ui.custom_view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.util.AttributeSet;
import android.view.View;

import com.dalratro.fainbox.home.util.Logger;

/**
 * Customise {@link GridLayoutManager} to Implement Edges' Focus Moving correctly
 */
public class FocusGridLayoutManager extends GridLayoutManager {

    /**
     * Both DOWN and RIGHT/LEFT rules below assume adapter positions are laid out row by row,
     * spanCount per row.
     */
    public FocusGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public FocusGridLayoutManager(Context context, int spanCount, int orientation,
                                  boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    public FocusGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr,
                                  int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     *
     * Calling when a child of RecyclerView wants to move focus
     * Here Overriding this method to perform Edges' focus moving Control down to specific item position.
     *
     * @param focused The view child that currently has focus.
     * @param direction One of {@link View#FOCUS_UP}, {@link View#FOCUS_DOWN},
     *       {@link View#FOCUS_LEFT}, {@link View#FOCUS_RIGHT}, {@link View#FOCUS_FORWARD},
     *       {@link View#FOCUS_BACKWARD} or 0 for not applicable.
     * @return the view that should take focus next, or
     * <code>super.onInterceptFocusSearch(view, direction)</code>
     */
    @Override
    public View onInterceptFocusSearch(View focused, int direction) {

        Logger.logVerbose(getItemCount());
        int currentFocuseItemPosition = getPosition(focused);
        int childCount = getChildCount();
        int itemCount = getItemCount();

        if (direction == View.FOCUS_DOWN) {

            // With no attached children DOWN keeps focus where it is.
            if (childCount <= 0) {
                return focused;
            }

            // Only the last row of attached children is scanned. Example: 10 children with span 4
            // gives indices 6..9; fewer than span scans all.
            for (int i = ((childCount >= getSpanCount()) ? childCount - getSpanCount() : 0); i < childCount; i++) {
                if (getChildAt(i) == focused) {
                    // A last-row item lying past the last completely visible position keeps focus
                    // on DOWN.
                    if (currentFocuseItemPosition > findLastCompletelyVisibleItemPosition()) {
                        return focused;
                    }
                    // Last-row range in the adapter. Example: 10 items with span 4 gives positions
                    // 6..9.
                    if (currentFocuseItemPosition >= ((itemCount >= getSpanCount()) ? itemCount - getSpanCount() : 0) && currentFocuseItemPosition < itemCount){
                        return super.onInterceptFocusSearch(focused, direction);
                    } else {
                       break;
                    }

                }
            }
        } else if (direction == View.FOCUS_RIGHT) {
            // At the last column RIGHT moves to the first item of the next row. Example: span 4,
            // position 3 goes to 4. At the final item focus stays.
            if ((currentFocuseItemPosition + 1) % getSpanCount() == 0 && currentFocuseItemPosition < (itemCount - 1 )) {
                return findViewByPosition(currentFocuseItemPosition + 1);
            } else if (currentFocuseItemPosition == (itemCount - 1)) {
                return focused;
            }
        } else if (direction == View.FOCUS_LEFT) {
            // At the first column LEFT moves to the previous row's last item. Example: span 4,
            // position 4 goes to 3. A null view lets the default search continue.
            if (currentFocuseItemPosition % getSpanCount() == 0 && currentFocuseItemPosition > 0) {
                return findViewByPosition(currentFocuseItemPosition - 1);
            }
        }
        return super.onInterceptFocusSearch(focused, direction);
    }
}
