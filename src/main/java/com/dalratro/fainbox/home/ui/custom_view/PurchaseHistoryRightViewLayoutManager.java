/*
 * A linear layout manager that stops focus moving up from position 1 or down from the last item,
 * and records a position to focus after the next layout. The listener decides what happens:
 * canRestoreFocus picks restorePosition on the way up, and canWrapToTop picks position 1 on the
 * way down and also moves focus there at once. onLayoutCompleted calls applyPendingFocus, which
 * focuses the recorded item or the nearest attached item below it, then clears the record.
 */
package com.dalratro.fainbox.home.ui.custom_view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.dalratro.fainbox.home.util.Logger;

public class PurchaseHistoryRightViewLayoutManager extends LinearLayoutManager {
    public PurchaseHistoryRightViewLayoutManager(Context context) {
        super(context);
    }
    PurchaseHistoryFocusListener listener = null;
    int pendingPosition = -1;
    /**
     * Eight unless the four-argument constructor supplies another value.
     */
    int restorePosition=8;
    boolean pendingFocus = false;

    public PurchaseHistoryRightViewLayoutManager(Context context, int orientation, boolean reverseLayout,int restorePosition) {
        super(context, orientation, reverseLayout);
        this.restorePosition=restorePosition;
    }

    public PurchaseHistoryRightViewLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    @Override
    public View onInterceptFocusSearch(View focused, int direction) {
        if (direction == View.FOCUS_UP) {
            // Position 1 is treated as the top, so moving up from it never reaches item 0 through
            // this manager.
            if (getPosition(focused) == 1) {
                if(listener!=null){
                    if(listener.canRestoreFocus()){
                        pendingPosition=restorePosition;
                    }else{
                        pendingPosition =-1;
                    }
                }
                // Focus stays put; without a listener, pendingPosition keeps its earlier value.
                return focused;
            }
        } else if (direction == View.FOCUS_DOWN) {
            if (getPosition(focused) == getItemCount() - 1) {
                if(listener!=null){
                    if(listener.canWrapToTop()){
                        pendingPosition =1;
                        return findViewByPosition(pendingPosition);
                    }else{
                        pendingPosition =-1;
                    }
                }
                return focused;
            }
        }
        return super.onInterceptFocusSearch(focused, direction);
    }

    public void setFocusListener(PurchaseHistoryFocusListener _listener) {
        // Null is ignored, so a listener that has been set cannot be removed.
        if (_listener != null) {
            this.listener = _listener;
        }
    }

    public void applyPendingFocus() {
        if (pendingPosition != -1) {
            View view = findPendingView();
            if (view != null) {
                view.requestFocus();
            }
            pendingPosition = -1;
        } else {
            pendingFocus = true;
        }
    }

    public View findPendingView() {
        View view = findViewByPosition(pendingPosition);
        Logger.logVerbose(pendingPosition);
        // Walks down until an attached view is found or position 0 is reached: with 8 pending and
        // only items 0 to 5 attached, it checks 8, 7 and 6, then returns item 5.
        if (view == null && pendingPosition > 0) {
            pendingPosition--;
            return findPendingView();
        } else {
            return view;
        }
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        // Runs before super.onLayoutCompleted on every layout pass and consumes any pending
        // position.
        applyPendingFocus();
        super.onLayoutCompleted(state);
    }

    public interface PurchaseHistoryFocusListener {
        boolean canRestoreFocus();
        boolean canWrapToTop();
    }

}
