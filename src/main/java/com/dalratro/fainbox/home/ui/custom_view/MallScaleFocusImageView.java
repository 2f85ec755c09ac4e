/*
 * Enlarges the content of a focusable container while it has focus. onFocusChanged scales every
 * child of the first child by 1.2 on gaining focus, and back to 1.0 on losing it.
 */
package com.dalratro.fainbox.home.ui.custom_view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.widget.LinearLayout;

@SuppressLint("AppCompatCustomView")
public class MallScaleFocusImageView extends LinearLayout {
    private Context context;

    public MallScaleFocusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        if(gainFocus)
            scaleChildren(1.2f, 1.2f, new PointF(this.getWidth()/2, this.getHeight()/2));
        else {
            scaleChildren(1.0f, 1.0f, new PointF(this.getWidth()/2, this.getHeight()/2));
        }
    }

    @SuppressLint("NewApi")
    public void scaleChildren(Float x, Float y, PointF pivot) {
        // The first child must be a ConstraintLayout. Each of its children is scaled about its own
        // pivot, which defaults to that view's center.
        int childCount = ((ConstraintLayout) getChildAt(0)).getChildCount();
        for (int i = 0; i < childCount; i++) {
            ((ConstraintLayout) getChildAt(0)).getChildAt(i).setScaleX(x);
            ((ConstraintLayout) getChildAt(0)).getChildAt(i).setScaleY(y);

            ((ConstraintLayout) getChildAt(0)).getChildAt(i).invalidate();
            ((ConstraintLayout) getChildAt(0)).getChildAt(i).requestLayout();
        }
    }
}
