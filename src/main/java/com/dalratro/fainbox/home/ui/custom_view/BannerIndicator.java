/*
 * Draws a horizontally centered row of filled circles, one per page, painting the circle at
 * position in the active color and the rest in the inactive one. Colors, radius and spacing come
 * from styleable attributes read by index, with defaults of 10 px radius and 20 px spacing.
 */
package com.dalratro.fainbox.home.ui.custom_view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.dalratro.fainbox.home.R;

public class BannerIndicator extends View {
    private Paint paint;
    private int activeColor;
    private int inactiveColor;
    private float radius;
    private float spacing;
    private int number;
    private int position = 0;

    public BannerIndicator(Context context) {
        super(context);
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
    }

    public BannerIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.bannerIndicator);
        activeColor = array.getColor(1, 0xFFFF0000);
        inactiveColor = array.getColor(3, Color.BLACK);

        radius = array.getDimension(0, 10);
        spacing = array.getDimension(2, 20);
        array.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Total row width is the diameters plus the gaps between them, centered on the view; e.g.
        // 3 dots, radius 10 and spacing 20 give 100 px, so a 300 px wide view starts at 100 and
        // the centers fall at 110, 150 and 190.
        float allwidth = radius * 2 * number + spacing * (number - 1);
        float startX = getWidth() / 2 - allwidth / 2;
        canvas.save();
        for (int i = 0; i < number; i++) {
            if (i == position) {
                paint.setColor(activeColor);
            } else {
                paint.setColor(inactiveColor);
            }
            canvas.drawCircle(startX + radius * (i * 2 + 1) + spacing * i, getHeight() / 2, radius, paint);
        }
        canvas.restore();
    }

    /**
     * Only stores the count; nothing redraws until the next invalidate, such as the one from
     * setPosition.
     */
    public void setNumber(int number) {
        this.number = number;
    }

    public void setPosition(int pos) {
        position = pos;
        invalidate();
    }
}
