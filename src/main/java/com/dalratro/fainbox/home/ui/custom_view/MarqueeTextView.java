/*
 * Scrolls a single line of text sideways by posting itself as a Runnable on the view's queue. Each
 * run moves scrollOffset by scrollStep, calls scrollTo and reposts after delay ms, wrapping
 * through resetScroll once the text has passed. A text change measures the new width and restarts
 * from the start position. stopScroll and startScroll toggle paused, and attaching or detaching
 * the view starts or cancels the posted runs.
 */
package com.dalratro.fainbox.home.ui.custom_view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public class MarqueeTextView extends TextView implements Runnable {
    /**
     * Read by run(), which returns at once while true. Has no initializer, since the parent
     * constructor may already set it through onTextChanged.
     */
    private volatile boolean paused;
    private boolean singleLineSet = false;
    private int textWidth;
    private int scrollStep = 3;
    /**
     * Explicit initializers like this run after the parent constructor, so values set during
     * construction through onTextChanged are replaced here; text has no initializer and keeps its
     * value.
     */
    private int scrollOffset = 0;
    private int scrollY = 0;

    public enum Direction {
        LEFT, RIGHT
    }

    public int delay = 40;
    public Direction direction = Direction.RIGHT;
    CharSequence text;

    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!singleLineSet) {
            setSingleLine(true); // 单行显示
            singleLineSet = true;
        }
        super.onDraw(canvas);
    }

    private void getTextWidth() {
        Paint paint = this.getPaint();
        String str = this.getText().toString();
        int width = (int) paint.measureText(str);
        this.textWidth = width;
    }

    protected void resetScroll() {
        if (direction == Direction.RIGHT) {
            // RIGHT starts one view width before the text, and LEFT starts just past its end.
            scrollOffset = -getWidth();
        } else {
            scrollOffset = textWidth;
        }
        scrollTo(scrollOffset, scrollY);
    }

    @Override
    public void run() {
        if (paused)
            return;
        if (direction == Direction.RIGHT) {
            scrollOffset += scrollStep;
            if (getScrollX() >= textWidth) {
                resetScroll();
            }
        } else {
            scrollOffset -= scrollStep;
            if (getScrollX() <= -getWidth()) {
                resetScroll();
            }
        }
        scrollTo(scrollOffset, scrollY);

        // A RIGHT pass ends here. With textWidth 300 and step 3, scrollX goes from 297 to 300, so
        // the next run is posted after 15 * 60 * 1000 = 900000 ms, and that run resets to
        // -getWidth().
        if (getScrollX() >= textWidth && direction == Direction.RIGHT) {
            postDelayed(this, 15 * 60 * 1000L);
        } else {
            postDelayed(this, delay);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!paused) {
            // Removing first keeps a single chain of posted runs.
            removeCallbacks(this);
            post(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(this);
        super.onDetachedFromWindow();
    }

    public void startScroll() {
        if (paused) {
            paused = false;
            removeCallbacks(this);
            post(this);
        }
    }

    public void stopScroll() {
        paused = true;
        resetScroll();
        removeCallbacks(this);
        // The posted run returns at once because paused is true, which ends the chain.
        post(this);
    }

    public void setDelay(int ms) {
        delay = ms;
        removeCallbacks(this);
        post(this);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (text.length() > 0) {
            // The same text skips re-measuring, and startScroll only acts when paused, so
            // repeating setText does not restart the scroll.
            if (this.text == null || !text.toString().equals(this.text.toString())) {
                this.text = text;
                stopScroll();
                getTextWidth();
                resetScroll();
            }
            startScroll();
        } else {
            stopScroll();
        }

    }
}
