/*
 * A linear layout manager that adds smoothScrollTo. That method builds a LinearSmoothScroller
 * aimed at the given position and remembers the target in lastTargetPosition.
 */
package com.dalratro.fainbox.home.ui.custom_view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.util.AttributeSet;

import com.dalratro.fainbox.home.BasicApp;

public class SearchContentLinearLayoutManager extends LinearLayoutManager {
    public SearchContentLinearLayoutManager(Context context) {
        super(context);
    }

    public SearchContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public SearchContentLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
    int lastTargetPosition=0;
    public void smoothScrollTo(int position){
        // A new scroller is made on each call with the application context; startSmoothScroll
        // stops any scroller already running, so the latest call wins.
        LinearSmoothScroller scroller = new LinearSmoothScroller(BasicApp.getAppContext());
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
        // Starts at 0 and holds the most recently requested target.
        lastTargetPosition =position;
    }
}
