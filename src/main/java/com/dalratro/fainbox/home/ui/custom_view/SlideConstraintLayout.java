/*
 * A ConstraintLayout that shifts its content sideways by scrolling itself when focus moves between
 * two CustomRecyclerViews inside it, which are found by id after inflation. Focus activity in the
 * right view means state 0, which scrolls by slideDistance in the configured direction and marks
 * the layout opened. Focus activity in the left drawer means state 1, which scrolls back to 0. The
 * distance and direction come from the MySlide attributes, and the distance is scaled from dp to
 * pixels.
 */
package com.dalratro.fainbox.home.ui.custom_view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dalratro.fainbox.home.R;
import com.dalratro.fainbox.home.util.Logger;

public class SlideConstraintLayout extends ConstraintLayout {
    public SlideConstraintLayout(Context context) {
        super(context);
    }
    /**
     * 0 scrolls to a negative x, shifting content right; 1 scrolls to a positive x, shifting it
     * left; any other value never slides.
     */
    int slideDirection=0;
    int slideDistance=0;
    /**
     * -1 until the first accepted slideTo, then 0 or 1.
     */
    int currentState=-1;
    View leftDrawer,rightView;
    boolean opened=false,initialized=false;

    public SlideConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MySlide);
        // Only this constructor reads the attributes; the others leave distance and direction at
        // 0. At density 2.0, a value of 100 gives 200 pixels.
        slideDistance =a.getInt(1, 0);
        slideDistance=(int) (slideDistance*Resources.getSystem().getDisplayMetrics().density);
        slideDirection =a.getInt(0, 0);
        a.recycle();
    }

    public SlideConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initDrawers();
    }

    public void initDrawers() {
        // The guard makes the lookup and listener binding happen only once, even if this is called
        // again.
        if (!initialized) {
            initialized = true;
            leftDrawer = findRecyclerView(this, R.id.left_drawer);
            rightView = findRecyclerView(this, R.id.right_view);
            if (leftDrawer != null) {
                bindFocusChange(leftDrawer, 1);
            }
            if (rightView != null) {
                bindFocusChange(rightView, 0);
            }
        }

    }

    /**
     * Depth-first search in child order that returns the first CustomRecyclerView with the id, or
     * null if there is none.
     */
    public View findRecyclerView(ViewGroup view, int id) {
        View recyclerView = null;
        int count = view.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = view.getChildAt(i);
            if (child instanceof CustomRecyclerView) {
                Logger.logVerbose(child.getId() + "" + id);
                if (child.getId() == id) {
                    Logger.logVerbose(":" + id);
                    recyclerView = (View) child;
                    break;
                }
            }
            // Any child with children is searched, including a CustomRecyclerView whose id did not
            // match.
            if (child instanceof ViewGroup) {
                if (((ViewGroup) child).getChildCount() > 0) {
                    View found = findRecyclerView(((ViewGroup) child), id);
                    if (found != null) {
                        return found;
                    }
                }

            }
        }
        return recyclerView;
    }

    public void bindFocusChange(View view, int state) {
        // Only a CustomRecyclerView that is focusable in touch mode gets a listener; any other
        // view is skipped without notice.
        if (view != null && view.isFocusableInTouchMode()) {
            if (!(view instanceof LinearLayout)) {
                if (view instanceof CustomRecyclerView) {
                    ((CustomRecyclerView) view).setOnFocuseStateChange((focused) -> {
                        onChildFocusChanged(state, focused);
                    });
                }
            }
        }
    }

    private void onChildFocusChanged(int state, boolean focused) {
        // The focused flag is ignored, so both gaining and losing focus slide to that view's
        // state; leaving the right view asks for state 0 again, and slideTo ignores that because
        // the state has not changed.
        slideTo(state);
    }

    public boolean isOpened() {
        return opened;
    }

    public void slideTo(int state) {
        // Does nothing while either view is missing or gone, and currentState is left unchanged.
        if (leftDrawer == null || rightView == null || leftDrawer.getVisibility() == View.GONE || rightView.getVisibility() == View.GONE) {
            return;
        }
        // A request for the current state returns early, so scrollTo runs only on a change.
        if (currentState == -1) {
            currentState = state;
        } else {
            if (currentState == state) {
                return;
            } else {
                currentState = state;
            }
        }
        if (slideDirection == 0) {
            if (currentState == 0) {
                opened=true;
                scrollTo(-slideDistance, 0);
            } else {
                opened=false;
                scrollTo(0, 0);
            }
        } else if (slideDirection == 1) {
            if (currentState == 0) {
                opened=true;
                scrollTo(slideDistance, 0);
            } else {
                opened=false;
                scrollTo(0, 0);
            }
        }
    }


}
