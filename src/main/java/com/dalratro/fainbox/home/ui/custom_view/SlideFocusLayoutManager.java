/*
 * A linear layout manager that sends every right press to one fixed view given at construction,
 * after telling the key listener, and remembers the view focus left from. getFocusedView returns
 * that view only while the last intercepted direction was right. Moving down from the last
 * attached child keeps focus in place when that child lies past the last fully visible position.
 */
package com.dalratro.fainbox.home.ui.custom_view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.View;

public class SlideFocusLayoutManager extends LinearLayoutManager {
    public SlideFocusLayoutManager(Context context) {
        super(context);
    }

    public SlideFocusLayoutManager(Context context, int orientation, boolean reverseLayout, View nextFocusView) {
        super(context, orientation, reverseLayout);
        this.nextFocusView=nextFocusView;
    }

    View nextFocusView;

    public SlideFocusLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    SlideKeyListener keyListener;


    public interface SlideKeyListener {
        void onRightPressed();
    }

    public void setOnKeyListener(SlideKeyListener _listener) {
        keyListener = _listener;
    }

    View focusedView;
    int focusedId = -1;

    @Override
    public View onInterceptFocusSearch(View focused, int direction) {
        focusedView = focused;
        if (direction == View.FOCUS_RIGHT) {
            // Only a right press keeps the id; any other direction resets it to -1. A view with no
            // id, View.NO_ID (-1), also makes getFocusedView return null.
            focusedId = focused.getId();
            if(keyListener!=null){
                keyListener.onRightPressed();
            }
            return nextFocusView;
        } else {
            focusedId = -1;
        }
        int index = getPosition(focused);
        int count = getChildCount();

        if (direction == View.FOCUS_DOWN) {
            if (count > 0) {
                // The last attached child is only partly shown, so focus stays on it; with no
                // children at all, focus also stays.
                if (getChildAt(count - 1) == focused && index > findLastCompletelyVisibleItemPosition()) {
                    return focused;
                }
            } else {
                return focused;
            }
        }
        return super.onInterceptFocusSearch(focused, direction);
    }

    public View getFocusedView() {
        if (focusedId != -1) {
            return focusedView;
        } else {
            return null;
        }
    }
}
