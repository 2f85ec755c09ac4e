/*
 * Base for activities that show a weather action bar and an inactivity screensaver, and that check
 * for an app update. onCreate wires view-model LiveData, feeding screensaver images into
 * backgroundImages and the set-top-box config into inactivityTime. onOverlay hides the screensaver
 * and schedules a Timer for inactivityTime seconds. The timer's task moves to the UI thread and
 * calls onCompleted, which shows the image view and posts screenSaverRunnable. Any key press calls
 * onOverlay again, and because these methods share the timer and the handler, each restart first
 * cancels whatever is still pending.
 */
package com.dalratro.fainbox.home.ui.base;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.MainThread;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.dalratro.fainbox.home.AppExecutors;
import com.dalratro.fainbox.home.R;
import com.dalratro.fainbox.home.ui.update.UpdateActivity;
import com.dalratro.fainbox.home.util.ImageLoader;
import com.dalratro.fainbox.home.util.LiveDataUtilsKt;
import com.dalratro.fainbox.home.util.Logger;
import com.dalratro.fainbox.home.vo.CurrentWeather;
import com.dalratro.fainbox.home.vo.MainBgImage;
import com.dalratro.fainbox.home.vo.Resource;
import com.dalratro.fainbox.home.vo.Status;
import com.dalratro.fainbox.home.vo.StbConfig;
import com.dalratro.fainbox.home.vo.response.BoxVersionResponse;
import com.dalratro.fainbox.home.vo.response.CustomerInfoResponse;

import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import kotlin.Pair;

public class BaseUIActivity extends BaseActivity {

    @Inject
    BaseUIViewModel viewModel;
    @Inject
    AppExecutors appExecutors;
    public LiveData<CurrentWeather> currentWeather;

    /**
     * Holds at most one pending screensaver task; null until onOverlay first schedules one.
     */
    Timer screenSaverTimer;
    /**
     * Runs screenSaverRunnable on the main thread; removing all its callbacks stops the image
     * cycle.
     */
    final Handler handler = new Handler();
    /**
     * Null until the first emission; while it is null or empty, the default drawable is shown.
     */
    List<MainBgImage> backgroundImages;
    /**
     * Seconds of idle time before the screensaver. It is -1 until the config arrives, and any
     * value at or below 0 keeps the timer off.
     */
    public int inactivityTime = -1;

    /**
     * Per instance, so a recreated activity checks for an update again on its first start.
     */
    private Long lastStartTime = 0L;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the layout binds: the base_actionbar binding reads currentWeather once, when
        // it first binds. Room queries the LiveData off the main thread when it is observed.
        loadCurrentWeather();
        // Image updates only replace the list; a running cycle picks them up on its next tick.
        viewModel.screenSaverImages.observe(this, this::setBackgroundImages);
        viewModel.getStbConfig().observe(this, new Observer<StbConfig>() {
            @Override
            public void onChanged(@Nullable StbConfig stbConfig) {
                applyConfig(stbConfig);
            }

            public void applyConfig(@Nullable StbConfig stbConfig) {
                if (stbConfig != null) {
                    // A new config restarts the countdown with the new delay through onOverlay.
                    inactivityTime = stbConfig.getInactivityTime();
                    Logger.logVerbose("inactivityTime" + inactivityTime);
                    onOverlay();
                }
            }
        });
    }

    private void loadCurrentWeather() {
        this.currentWeather = viewModel.getCurrentWeather();
    }

    private void setBackgroundImages(List backgroundImages) {
        this.backgroundImages = backgroundImages;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Every start restarts the inactivity countdown from zero.
        onOverlay();
        // Check for an app update at most every 30 minutes.
        if (lastStartTime == 0L || (new Date()).getTime() - lastStartTime > 1800000L) {
            lastStartTime = (new Date()).getTime();
            observeVersion();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancels the timer and the image cycling so the screensaver cannot run while the screen
        // is stopped.
        handler.removeCallbacksAndMessages(null);
        canMoveUp();
    }

    // Shows the screensaver and starts cycling its images.
    @MainThread
    private void onCompleted() {
        // Without the screensaver view nothing is posted, so screens lacking it never start the
        // image cycle.
        if (findViewById(R.id.screenSaverImage) != null) {
            // The posted run draws the first image at once; later ones follow every 60 seconds.
            handler.post(screenSaverRunnable);
            findViewById(R.id.screenSaverImage).setVisibility(View.VISIBLE);
        }
    }

    // Hides the screensaver and restarts the inactivity timer.
    private void onOverlay() {
        // Clearing the handler first stops any running image cycle before the view is hidden.
        handler.removeCallbacksAndMessages(null);
        // Screens without the screensaver view get no timer at all.
        if (findViewById(R.id.screenSaverImage) == null) {
            return;
        }
        if (findViewById(R.id.screenSaverImage) != null) {
            findViewById(R.id.screenSaverImage).setVisibility(View.GONE);
        }
        // An inactivity time of 0 or below cancels any pending timer and schedules none.
        if (inactivityTime <= 0) {
            canMoveUp();
            return;
        }
        TimerTask screenSaverTask = new TimerTask() {
            private void showScreenSaverFromTimer() {
                BaseUIActivity.this.onCompleted();
            }

            @Override
            public void run() {
                // Timer tasks run on the Timer's own thread, so the view work is moved to the UI
                // thread.
                BaseUIActivity.this.runOnUiThread(this::showScreenSaverFromTimer);
            }
        };

        // A cancelled java.util.Timer cannot schedule again, so the old one is cancelled and a new
        // one made, keeping at most one task pending.
        if (screenSaverTimer != null) {
            screenSaverTimer.cancel();
        }
        screenSaverTimer = new Timer();
        Logger.logVerbose(inactivityTime);
        // Seconds are turned into milliseconds, so an inactivityTime of 300 schedules the task
        // 300000 ms ahead.
        screenSaverTimer.schedule(screenSaverTask, inactivityTime * 1000);
    }

    // Stops the inactivity timer.
    private void canMoveUp() {
        if (screenSaverTimer != null) {
            screenSaverTimer.cancel();
            screenSaverTimer.purge();
        }
    }

    // Switches the screensaver image once a minute.
    Runnable screenSaverRunnable = new Runnable() {
        int imageIndex = 0;

        @Override
        public void run() {
            ImageView screenSaver = findViewById(R.id.screenSaverImage);
            if (screenSaver != null) {
                if (backgroundImages != null && backgroundImages.size() > 0) {
                    // Example with 3 images: an index of 3 wraps to 0 before the lookup.
                    imageIndex = imageIndex >= backgroundImages.size() ? 0 : imageIndex;
                    Pair<byte[], Integer> pair =
                            LiveDataUtilsKt.findNearestImage(imageIndex, backgroundImages);
                    byte[] data = pair.getFirst();
                    imageIndex = pair.getSecond();
                    if (data != null) {
                        screenSaver.setImageBitmap(ImageLoader.toBitmap(data));
                    } else {
                        // Null bytes fall back to the bundled screensaver drawable.
                        screenSaver.setImageResource(R.drawable.background_screensaver);
                    }
                    imageIndex += 1;
                } else {
                    screenSaver.setImageResource(R.drawable.background_screensaver);
                }
                // The next tick is scheduled only while the view exists, so a screen without it
                // ends the cycle.
                handler.postDelayed(screenSaverRunnable, 60000);
            }
        }
    };

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-down events reset the countdown; key-up events pass through unchanged.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (findViewById(R.id.screenSaverImage) != null &&
                    findViewById(R.id.screenSaverImage).getVisibility() == View.VISIBLE) {
                // A key press that wakes the screensaver is consumed and does not reach the screen
                // underneath.
                onOverlay();
                return true;
            }
            // Any other key press restarts the idle countdown and is then handled normally.
            onOverlay();
        }
        return super.dispatchKeyEvent(event);
    }

    private void observeVersion() {
        viewModel.getBoxVersion().observe(this, this::handleVersionResponse);
    }

    private void handleVersionResponse(Resource version) {
        if (version.status.equals(Status.SUCCESS)) {
            // The update screen opens only on SUCCESS with non-null data whose hasUpdated is
            // false; loading and error states are ignored.
            if (version.data != null && ((BoxVersionResponse) version.data).data != null &&
                    !((BoxVersionResponse) version.data).data.hasUpdated) {
                Intent intent = new Intent(this, UpdateActivity.class);
                intent.putExtra("url", ((BoxVersionResponse) version.data).data.fileURL);
                // finishAffinity closes this activity and those below it with the same affinity
                // before UpdateActivity starts, so the update screen is not stacked on top of the
                // app.
                finishAffinity();
                startActivityForResult(intent, 1000);
            }
        }
    }

    /**
     * Hands back the view model's customer-info resource; a new resource is built on each call.
     */
    public LiveData<Resource<CustomerInfoResponse>> getCustomerInfo() {
        return viewModel.getCustomerInfo();
    }
}
