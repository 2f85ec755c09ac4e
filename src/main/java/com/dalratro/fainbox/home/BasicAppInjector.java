package com.dalratro.fainbox.home;

import android.app.Activity;
import android.app.Service;

import dagger.android.DispatchingAndroidInjector;

/**
 * activityInjector() and serviceInjector() on BasicApp return null until these setters have been called for that instance.
 */
public final class BasicAppInjector {

  public static void setActivityInjector(BasicApp app, DispatchingAndroidInjector<Activity> activityInjector) {
    app.activityInjector = activityInjector;
  }

  public static void setServiceInjector(BasicApp app, DispatchingAndroidInjector<Service> serviceInjector) {
    app.serviceInjector = serviceInjector;
  }
}
