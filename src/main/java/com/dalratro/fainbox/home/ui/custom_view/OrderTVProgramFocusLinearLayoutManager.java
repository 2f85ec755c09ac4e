/*
 * A linear layout manager that shows or hides two arrow views after each scroll state change. Both
 * arrows are made visible first, then the up arrow is hidden when item 0 is fully visible and the
 * down arrow when the last item is. Only the five-argument constructor sets the arrows.
 */
package com.dalratro.fainbox.home.ui.custom_view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.dalratro.fainbox.home.util.Logger;

public class OrderTVProgramFocusLinearLayoutManager extends LinearLayoutManager {
    View upArrow;
    View downArrow;
    public OrderTVProgramFocusLinearLayoutManager(Context context) {
        super(context);
    }

    public OrderTVProgramFocusLinearLayoutManager(Context context, int orientation, boolean reverseLayout, View upArrow, View downArrow) {
        super(context, orientation, reverseLayout);
        this.upArrow= upArrow;
        this.downArrow= downArrow;
    }

    public OrderTVProgramFocusLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);

        int first = findFirstCompletelyVisibleItemPosition();
        int last = findLastCompletelyVisibleItemPosition();
        // Both are reset on every call so that each arrow reflects only the current positions.
        // Example with 10 items: first 0 and last 3 hide the up arrow and keep the down arrow; a
        // position of -1 hides neither.
        upArrow.setVisibility(View.VISIBLE);
        downArrow.setVisibility(View.VISIBLE);
        Logger.logVerbose(first+" "+last);
        if(first==0){
            upArrow.setVisibility(View.GONE);
        }

        if(last==getItemCount()-1){
            downArrow.setVisibility(View.GONE);
        }

    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);

    }
}
