/*
 * Application subclass that sets up process-wide state when the app starts: it stores the
 * application context, opens the private "doubleCheck" preferences, starts Crashlytics only when
 * HomeUtils.enabled is set, runs Dagger injection and starts KeepAliveTaskService, which
 * onTerminate stops again. Static flags and counters give other classes one shared place to read
 * and write state. recordDailyVisit uses the preferences as a set of date keys plus a running
 * total, so it works only after onCreate has opened them.
 */
package com.dalratro.fainbox.home;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.crashlytics.android.Crashlytics;
import com.dalratro.fainbox.home.background.KeepAliveTaskService;
import com.dalratro.fainbox.home.component.DaggerAppComponent;
import com.dalratro.fainbox.home.util.HomeUtils;
import com.dalratro.fainbox.home.vo.MainMenu;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;
import dagger.android.HasServiceInjector;

import io.fabric.sdk.android.Fabric;

import java.util.Date;
import java.util.List;

public class BasicApp extends Application implements HasActivityInjector, HasServiceInjector {

  public static boolean isDebugMode = false;

  public static boolean isFirstLaunch = false;

  public static boolean isNetworkReady = false;

  public static boolean isScreenOn = false;

  public static boolean isSyncing = false;

  public static int maxRetries = 7;

  /** Platform type a new box reports until the server assigns one. */
  public static int Platform = 0;

  public static List<MainMenu> mainMenus;

  /**
   * Assigned in onCreate; recordDailyVisit reads it, so calling that method before the application
   * is created would use a null reference.
   */
  static SharedPreferences prefs;

  DispatchingAndroidInjector<Activity> activityInjector;
  DispatchingAndroidInjector<Service> serviceInjector;

  private static Context appContext;
  /**
   * Starts at 5 and drops by one on each decrementAttemptCount call; nothing shown here resets it.
   */
  private static int attemptCount = 5;
  Intent keepAliveIntent;

  @Override
  public void onCreate() {
    super.onCreate();
    // Stored first, so getAppContext returns a usable context to anything called during the rest
    // of startup, such as ApiResponse building its error messages.
    appContext = getApplicationContext();
    prefs = appContext.getSharedPreferences("doubleCheck", Context.MODE_PRIVATE);

    if (HomeUtils.enabled) {
      Fabric.with(this, new Crashlytics());
    }

    // Injection runs before the service is started, so the injector fields that activityInjector
    // and serviceInjector return are set by the time any activity or service asks for them.
    DaggerAppComponent.newBuilder().application(this).build().inject(this);
    keepAliveIntent = new Intent(this, KeepAliveTaskService.class);
    startService(keepAliveIntent);
  }

  @Override
  public void onTerminate() {
    super.onTerminate();
    stopService(keepAliveIntent);
  }

  @Override
  public AndroidInjector<Activity> activityInjector() {
    return this.activityInjector;
  }

  @Override
  public AndroidInjector<Service> serviceInjector() {
    return this.serviceInjector;
  }

  public static int getAttemptCount() {
    return attemptCount;
  }

  public static void decrementAttemptCount() {
    attemptCount--;
  }

  public static Context getAppContext() {
    return appContext;
  }

  /**
   * Records the given date once; returns true if it was already recorded. The store is cleared
   * after more than 1000 entries.
   */
  public static boolean recordDailyVisit(Date date) {
    boolean result = false;
    SharedPreferences.Editor editor = prefs.edit();
    // The key is date.toString(), which only goes down to the second, so two Dates differing only
    // in milliseconds count as the same visit: the first call stores the key and returns false,
    // and a second call with that Date returns true.
    if (prefs.getBoolean(date.toString(), false)) {
      result = true;
    } else {
      editor.putBoolean(date.toString(), true);
      // total counts distinct keys stored; it is read back after the commit, so the limit check
      // below sees the new value.
      editor.putInt("total", prefs.getInt("total", 0) + 1);
      editor.commit();
      // When the 1001st distinct date is stored, total reaches 1001 and every key, total included,
      // is removed, so earlier dates read as new again and counting restarts at 1.
      if (prefs.getInt("total", 0) > 1000) {
        editor.clear().commit();
      }
    }
    return result;
  }
}
