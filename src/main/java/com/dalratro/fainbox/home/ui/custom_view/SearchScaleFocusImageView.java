/*
 * A LinearLayout that grows to 1.1 times its size while focused and returns to 1.0 otherwise,
 * through setFocusScale.
 */
package com.dalratro.fainbox.home.ui.custom_view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.LinearLayout;

@SuppressLint("AppCompatCustomView")
public class SearchScaleFocusImageView extends LinearLayout {
    /**
     * Set by the only constructor, which takes attributes, so this view is meant to be inflated
     * from XML.
     */
    private Context context;

    public SearchScaleFocusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
    }


    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        if (gainFocus) {
            // The centre point uses integer division before becoming float.
            this.setFocusScale(1.1f, 1.1f, new PointF(getWidth() / 2, getHeight() / 2));
        } else {
            this.setFocusScale(1f, 1f, new PointF(getWidth() / 2, getHeight() / 2));
        }

    }

    @SuppressLint("NewApi")
    public void setFocusScale(Float scaleX, Float scaleY, PointF pivot) {
        // pivot is not applied; the view scales around its current pivot
        setScaleX(scaleX);
        setScaleY(scaleY);
        // A redraw and a relayout are requested after every change, even when the scale is already
        // 1.0.
        invalidate();
        requestLayout();
    }

}
