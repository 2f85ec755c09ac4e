/*
 * Shows the current time as hours:minutes and the date with the weekday name in the default
 * locale, refreshing both once a second by posting itself as a Runnable. The loop starts as soon
 * as the view is built and runs until stop removes the callback.
 */
package com.dalratro.fainbox.home.ui.custom_view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalratro.fainbox.home.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ClockView extends LinearLayout implements Runnable {
    public TextView timeView;
    public TextView dateView;

    public ClockView(Context context) {
        super(context);
        init();
    }

    public ClockView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClockView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        View.inflate(getContext(), R.layout.view_clock, this);
        timeView = findViewById(R.id.clock_time);
        dateView = findViewById(R.id.clock_date);

        if (!running)
            start();
    }

    @Override
    public void run() {
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd  EEEE", Locale.getDefault());
        timeView.setText(simpleDateFormat.format(date));
        dateView.setText(dateFormat.format(date));

        // Reschedules after each update, so the text changes within about a second of the minute
        // turning over.
        postDelayed(this, 1000);
    }

    public boolean running;

    public void start() {
        running = true;
        // Removing pending callbacks first keeps repeated start calls from running two refresh
        // loops side by side.
        removeCallbacks(this);
        post(this);
    }

    public void stop() {
        running = false;
        removeCallbacks(this);
    }
}
