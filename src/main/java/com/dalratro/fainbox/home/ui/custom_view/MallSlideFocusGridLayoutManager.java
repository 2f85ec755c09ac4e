/*
 * Pages a grid two rows at a time and moves focus to the matching cell after the page changes. Up
 * and down presses that would leave a two-row page ask the EdgeListener to change page; if it
 * agrees, the focused position is stored as pending with focusHandled false. Right presses, and
 * left presses when edgeLoopEnabled is set, wrap across row ends. Each onLayoutCompleted calls
 * applyPendingFocus: the first call only sets focusHandled, and the next shifts the pending
 * position by one row, finds its view and requests focus.
 */
package com.dalratro.fainbox.home.ui.custom_view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.dalratro.fainbox.home.util.Logger;

public class MallSlideFocusGridLayoutManager extends GridLayoutManager {
    /**
     * Returning true means the page changed, which keeps the pending focus.
     */
    public interface EdgeListener {
        boolean onForwardEdge();

        boolean onBackwardEdge();
    }

    EdgeListener listener = null;
    boolean edgeLoopEnabled = false;
    int pendingPosition = -1;
    int lastDirection = 0;
    boolean focusHandled = true;

    public MallSlideFocusGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public MallSlideFocusGridLayoutManager(Context context, int spanCount, int orientation,
                                  boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    public MallSlideFocusGridLayoutManager(Context context, int spanCount, EdgeListener listener) {
        super(context, spanCount);
        this.listener = listener;
    }

    public MallSlideFocusGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr,
                                  int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public View onInterceptFocusSearch(View focused, int direction) {
        int currentFocuseItemPosition = getPosition(focused);
        int childCount = getChildCount();
        int itemCount = getItemCount();
        Logger.logVerbose(currentFocuseItemPosition);
        lastDirection = direction;
        if (direction == View.FOCUS_DOWN) {
            Logger.logVerbose(currentFocuseItemPosition);
            // focus is in the second row of a page
            if (currentFocuseItemPosition % (2 * getSpanCount()) >= getSpanCount()) {

                // With spanCount 4 a page holds 8 items, so position 5 (5 % 8 = 5) is in the
                // second row. A null listener leaves pendingPosition as it was.
                if (listener != null) {
                    if (listener.onForwardEdge()) {
                        pendingPosition = currentFocuseItemPosition;
                        focusHandled = false;
                    } else {
                        pendingPosition = -1;
                    }
                }
                return focused;
            } else if (getItemCount()<= getSpanCount()) {
                return focused;
            }
        } else if (direction == View.FOCUS_UP) {
            // focus is in the first row of a page
            if (currentFocuseItemPosition % (2 * getSpanCount()) < getSpanCount()) {

                if (listener != null) {

                    if (listener.onBackwardEdge()) {
                        pendingPosition = currentFocuseItemPosition;
                        focusHandled = false;
                    } else {
                        pendingPosition = -1;
                    }
                }
                return focused;
            }
        } else if (direction == View.FOCUS_RIGHT) {
            if ((currentFocuseItemPosition + 1) % getSpanCount() == 0 && currentFocuseItemPosition < (itemCount - 1 )) {
                return findViewByPosition(currentFocuseItemPosition + 1);
            } else if (currentFocuseItemPosition == (itemCount - 1)) {
                if (listener != null) {
                   listener.onForwardEdge();
                }

                return focused;
            }
        } else if (direction == View.FOCUS_LEFT && edgeLoopEnabled) {
            if (currentFocuseItemPosition % getSpanCount() == 0 && currentFocuseItemPosition > 0) {
                return findViewByPosition(currentFocuseItemPosition - 1);
            } else if (currentFocuseItemPosition == 0) {
                if (listener != null) {
                    // Left at position 0 aims at spanCount - 1, which applyPendingFocus then
                    // shifts a row down: with 4 columns, 3 becomes 7.
                    pendingPosition = getSpanCount() - 1;
                    focusHandled = false;
                    listener.onBackwardEdge();
                }

                return focused;

            }
        }
        return super.onInterceptFocusSearch(focused, direction);
    }

    public void applyPendingFocus() {
        if (pendingPosition != -1 && focusHandled) {
            // Positions at or above spanCount move up a row and the rest move down: with 4
            // columns, 5 becomes 1 and 2 becomes 6.
            if (pendingPosition >= getSpanCount()) {
                pendingPosition -= getSpanCount();
            } else {
                pendingPosition += getSpanCount();
            }

            View target = findPendingFocusView();
            if (target != null) {
                target.requestFocus();
            }

            pendingPosition = -1;
            return;
        }
        // The first layout after an edge event only arms the pending focus, so focus is applied on
        // the following layout.
        focusHandled = true;
    }

    public View findPendingFocusView() {
        // When the view isn't attached, the search steps down one position at a time, stops at 0,
        // and may still return null. With pending 7 and items 0 to 5 attached, it tries 7 and 6,
        // then returns 5.
        View pendingView = findViewByPosition(pendingPosition);
        Logger.logVerbose(pendingPosition);
        if (pendingView == null) {
            if (pendingPosition > 0) {
                pendingPosition--;
                pendingView = findPendingFocusView();
                return pendingView;
            }
        }
        return pendingView;
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        applyPendingFocus();
    }

    @Override
    public View onFocusSearchFailed(View focused, int focusDirection, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Returning null replaces the parent's default, which lays out more items toward the
        // direction, so a failed search brings no new items in.
        return null;
    }
}
