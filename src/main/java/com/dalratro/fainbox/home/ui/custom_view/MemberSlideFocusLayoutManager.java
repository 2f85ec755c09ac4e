/*
 * Handles focus for a side list whose right key hands focus to a fixed view and can take it back
 * later. A right press records the focused view and its id, marks it activated, dims the container
 * with setHighlight(false) and returns nextFocusView. refocusView restores the highlight and
 * returns that view, and updateFocusedChild records the current focus the same way. Down stops at
 * the last item, up stops at the first, and other directions use the default search.
 */
package com.dalratro.fainbox.home.ui.custom_view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalratro.fainbox.home.R;

public class MemberSlideFocusLayoutManager extends LinearLayoutManager {
    View itemView;
    View nextFocusView;
    View focusedView;
    int focusedId = -1;
    Context context;

    public MemberSlideFocusLayoutManager(Context context) {
        super(context);
    }

    public MemberSlideFocusLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public MemberSlideFocusLayoutManager(Context context, AttributeSet attrs, int defStyleAttr,
                               int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Only this constructor sets itemView and context, and setHighlight needs both.
     */
    public MemberSlideFocusLayoutManager(Context context, int orientation, boolean reverseLayout, View containerBody, View nextFocusView) {
        super(context, orientation, reverseLayout);
        this.itemView = containerBody;
        this.nextFocusView = nextFocusView;
        this.context = context;

    }

    @Override
    public View onInterceptFocusSearch(View focused, int direction) {
        focusedView = focused;
        if (direction == View.FOCUS_RIGHT) {
            focusedId = focused.getId();
            focused.setActivated(true);
            setHighlight(false);
            return nextFocusView;
        }
        // Any move other than right clears the record, so refocusView then returns null.
        focusedId = -1;
        int currentFocuseItemPosition = getPosition(focused);
        int childCount = getChildCount();
        int itemCount = getItemCount();
        if (direction == View.FOCUS_DOWN) {
            if (childCount <= 0) {
                return focused;
            } else if (currentFocuseItemPosition == (itemCount - 1)) {
                return focused;
            } else if (getChildAt(childCount - 1) == focused)
            {
                // When the focused view is the last attached child but not completely visible,
                // focus stays.
                if (currentFocuseItemPosition > findLastCompletelyVisibleItemPosition()) {
                    return focused;
                }
            }
        }

        if (direction == View.FOCUS_UP) {
            if (currentFocuseItemPosition == 0) {
                return focused;
            }
        }
        return super.onInterceptFocusSearch(focused, direction);
    }

    public View refocusView() {
        // A focused view without an id reports -1, which matches the cleared value, so it can't be
        // refocused.
        if (focusedId != -1) {
            setHighlight(true);
            return focusedView;
        }
        return null;
    }

    public void setHighlight(boolean isHighlight) {
        if (isHighlight) {
            // Highlighted means a black background and full alpha 255 on the item texts and title;
            // dimmed means a color resource and alpha 128.
            itemView.findViewById(R.id.left_view_bg).setBackgroundColor(android.graphics.Color.BLACK);
            setTextAlpha(255);
            ((TextView) itemView.findViewById(R.id.title)).setTextColor(
                    ((TextView) itemView.findViewById(R.id.title)).getTextColors().withAlpha(255));
        } else {
            itemView.findViewById(R.id.left_view_bg).setBackgroundColor(context.getResources().getColor(R.color.black_80000000_transparent, null));
            setTextAlpha(128);
            ((TextView) itemView.findViewById(R.id.title)).setTextColor(
                    ((TextView) itemView.findViewById(R.id.title)).getTextColors().withAlpha(128));
        }
    }

    public void setTextAlpha(int alpha) {
        // Only attached children whose root is a RelativeLayout with a TextView as its first child
        // are changed.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof RelativeLayout) {
                View v = ((RelativeLayout) getChildAt(i)).getChildAt(0);
                if (v instanceof TextView) {
                    ((TextView) v).setTextColor(
                            ((TextView) v).getTextColors().withAlpha(alpha));
                }
            }
        }
    }

    public void updateFocusedChild() {
        if (getFocusedChild() != null){
            getFocusedChild().setActivated(true);
            // getFocusedChild is the list item that holds focus, and findFocus returns the view
            // inside it that has focus.
            focusedId = getFocusedChild().findFocus().getId();
            focusedView = getFocusedChild().findFocus();
            setHighlight(false);
        }
    }
}
