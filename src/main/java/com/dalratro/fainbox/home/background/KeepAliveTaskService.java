/*
 * Keeps a keep-alive request going while this started service is alive. onStartCommand arms one
 * shared Timer. Each tick of that timer calls the keep-alive endpoint and logs the returned status
 * code. On a 200 it uploads analytics logs and records an entry in the analytics log cache on the
 * disk executor. onDestroy cancels the schedule. Timer and task are static, so repeated starts or
 * service instances share one schedule per process.
 */
package com.dalratro.fainbox.home.background;

import android.app.Service;
import android.arch.lifecycle.LiveData;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.dalratro.fainbox.home.AppExecutors;
import com.dalratro.fainbox.home.db.AnalyticsLogCache;
import com.dalratro.fainbox.home.network.ApiResponse;
import com.dalratro.fainbox.home.network.ApiService;
import com.dalratro.fainbox.home.util.AnalyticsLogUtilsKt;
import com.dalratro.fainbox.home.util.Logger;
import com.dalratro.fainbox.home.vo.HttpStatus;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import dagger.android.AndroidInjection;

public class KeepAliveTaskService extends Service {

    /**
     * Guards only the creation of the static timer in startKeepAlive; stopKeepAlive does not take
     * it.
     */
    private static final Object lock = new Object();

    @Inject
    ApiService apiService;

    @Inject
    AnalyticsLogCache analyticsLogCache;

    @Inject
    AppExecutors appExecutors;

    /**
     * Null means nothing is scheduled; stopKeepAlive resets it to null so a later start can build
     * a fresh Timer.
     */
    static Timer timer;

    static TimerTask timerTask;


    @Override
    public void onCreate() {
        // Injection comes first so apiService, analyticsLogCache and appExecutors are set before
        // anything can schedule the task that reads them.
        AndroidInjection.inject(this);
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startKeepAlive();
        // After the system kills and recreates the service it calls onStartCommand again with a
        // null intent, which re-arms the timer; the intent is never read.
        return Service.START_STICKY;
    }

    @Override
    public void onDestroy() {
        stopKeepAlive();
        super.onDestroy();
    }

    public void startKeepAlive() {
        // The outer check skips locking when a timer already exists. The inner check stops two
        // concurrent callers from both scheduling. A second onStartCommand leaves the running
        // schedule untouched.
        if (timer == null) {
            synchronized (lock) {
                if(timer == null) {
                    timer = new Timer();
                    timerTask = new TimerTask() {
                        @Override
                        public void run() {
                            // Runs on the Timer's own thread; every tick issues a new request and
                            // attaches a new forever-observer to it.
                            LiveData<ApiResponse<HttpStatus>> keepAliveRequest = apiService.keepAliveVisitData();
                            keepAliveRequest.observeForever(response -> {
                                handleResponse(response);
                            });
                        }

                        private void handleResponse(ApiResponse<HttpStatus> apiResponse){
                            // A successful response is not enough: uploads and recording happen
                            // only when the body's status code is exactly 200.
                            if(apiResponse.isSuccessful()){
                                Logger.logVerbose(apiResponse.body.status.code);
                                if(apiResponse.body.status.code == 200) {
                                    AnalyticsLogUtilsKt.uploadLogs();
                                    // The cache write is handed to the disk executor instead of
                                    // running on the observer's thread.
                                    appExecutors.getDiskExecutor().execute(() -> {
                                        recordKeepAlive();
                                    });
                                }
                            } else {
                                // Logs the HTTP code followed by the success flag, which is always
                                // false in this branch.
                                Logger.logError(apiResponse.code + " " + apiResponse.isSuccessful());
                            }
                        }

                        private void recordKeepAlive(){
                            analyticsLogCache.recordLog(null);
                        }
                    };

                    // First run after 40 seconds, then every 4 minutes.
                    timer.schedule(timerTask, 40000, 240000);
                }
            }
        }
    }

    /**
     * A cancelled java.util.Timer cannot schedule again, so the field is cleared and
     * startKeepAlive builds a new one. Purge drops cancelled tasks from the timer's queue.
     */
    public void stopKeepAlive() {
        if (timer != null) {
            timerTask.cancel();
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Start-only service: binding is not supported, so clients get no IBinder.
        return null;
    }
}
