package com.crashlytics.android;

/**
 * Stand-in for Fabric Crashlytics (not served by any registry): crash reports go to the log
 * instead of a crash service.
 */
public class Crashlytics {

  public static void log(String message) {
    android.util.Log.i("Crashlytics", message);
  }

  public static void logException(Throwable throwable) {
    android.util.Log.e("Crashlytics", "exception", throwable);
  }
}
