/*
 * A grid layout manager that treats items as pages of two rows and uses position % (2 × span) to
 * tell the first row (below span) from the second. Moving down from a second row or up from a
 * first row keeps focus in place and, if the listener agrees, records the position. A later layout
 * calls applyPendingFocus, which moves that position one row (minus span if it is at least span,
 * plus span otherwise) and focuses the item or the nearest attached one below it. Right at a row
 * end jumps to the next item, and left at a row start jumps back only when interceptLeft is set.
 */
package com.dalratro.fainbox.home.ui.custom_view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class SlideFocusGridPageLayoutManager extends GridLayoutManager {


    public SlideFocusGridPageLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public SlideFocusGridPageLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    public SlideFocusGridPageLayoutManager(Context context, int spanCount, GridFocusListener listener) {
        super(context, spanCount);
        this.listener=listener;
    }

    public SlideFocusGridPageLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
    GridFocusListener listener = null;


    public interface GridFocusListener {

        public boolean onOverlay();

        public boolean canMoveUp();
    }

    @Override
    public View onInterceptFocusSearch(View focused, int direction) {
        int index = getPosition(focused);
        int count = getChildCount();
        int item_count = getItemCount();
        lastDirection = direction;

        if (direction == View.FOCUS_DOWN) {
            // With span 4: index 5 gives 5 % 8 = 5, the second row; index 10 gives 2, the first
            // row.
            if (index % (getSpanCount() * 2) < getSpanCount()) {
                //不是overlay
                if (getItemCount() <= getSpanCount()) {
                    //如果只有一排，焦點停在原處
                    return focused;
                } else {
                    return super.onInterceptFocusSearch(focused, direction);
                }
            } else {
                //如果是在第二排的話
                if (listener != null) {
                    if (listener.onOverlay()) {
                        // allowPendingFocus set to false means the next applyPendingFocus only
                        // re-arms the flag, so the move is applied on the layout pass after that.
                        pendingPosition = index;
                        allowPendingFocus=false;
                    } else {
                        pendingPosition = -1;
                    }

                }
                return focused;
            }
        } else if (direction == View.FOCUS_UP) {
            //第一排的話
            if (index % (getSpanCount() * 2) < getSpanCount()) {
                if (listener != null) {
                    if (listener.canMoveUp()) {
                        pendingPosition = index;
                        allowPendingFocus=false;
                    } else {
                        pendingPosition = -1;
                    }
                }
                return focused;
            } else {
                //如果是再第二排的話
                return super.onInterceptFocusSearch(focused, direction);
            }
        } else if (direction == View.FOCUS_RIGHT) {
            //檢查右邊是否有東西
            if ((index + 1) % getSpanCount() == 0 && index < item_count - 1) {
                return findViewByPosition(index + 1);
            } else if (index == item_count - 1) {
                //最後一個
                if (listener != null) {
                    // The return value of onOverlay is ignored here; focus stays on the last item.
                    listener.onOverlay();
                }
                return focused;
            }
        } else if (direction == View.FOCUS_LEFT) {
            if(!interceptLeft){
                return super.onInterceptFocusSearch(focused, direction);
            }
            if (index==0){
                //最左邊
                if(listener!=null){
                    // Pressing left from index 0 records span - 1; applyPendingFocus then adds
                    // span, so span 4 gives 3 + 4 = 7.
                    pendingPosition = (getSpanCount()-1);
                    allowPendingFocus=false;
                    listener.canMoveUp();
                }
                return focused;
            }
            // First column past index 0 moves to the previous item, the end of the row before.
            if (index % getSpanCount() == 0 && index > 0 ) {
                return findViewByPosition(index - 1);
            }
        }

        return super.onInterceptFocusSearch(focused, direction);
    }

    int lastDirection = 0;
    public void setListener(GridFocusListener _listener) {
        if (_listener != null) {
            this.listener = _listener;
        }
    }

    boolean interceptLeft=false;

    public void setInterceptLeft(boolean interceptLeft) {
        this.interceptLeft = interceptLeft;
    }

    int pendingPosition = -1;
    boolean allowPendingFocus=true;

    public void applyPendingFocus() {
        if (pendingPosition != -1 && allowPendingFocus) {
            // With span 4: pending 6 becomes 2, 1 becomes 5, and 9 becomes 5.
            if (pendingPosition >= getSpanCount()) {
                pendingPosition -= getSpanCount();

            } else {
                pendingPosition += getSpanCount();

            }
            View view = findPendingView();
            if (view != null) {
                view.requestFocus();
            }
            // Cleared whether or not any view took focus.
            pendingPosition = -1;
        }else{
            allowPendingFocus =true;
        }
    }

    public View findPendingView() {
        View view = findViewByPosition(pendingPosition);
        if (view == null && pendingPosition > 0) {
            pendingPosition--;
            return findPendingView();
        } else {
            return view;
        }
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        applyPendingFocus();
    }

    @Override
    public View onFocusSearchFailed(View focused, int focusDirection, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Returning null means no view is offered when focus search runs past the attached items.
        return null;
    }
}
