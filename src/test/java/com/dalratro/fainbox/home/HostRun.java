package com.dalratro.fainbox.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalratro.fainbox.home.ui.check.CheckActivity;
import com.dalratro.fainbox.home.ui.home.HomeActivity;
import com.dalratro.fainbox.home.ui.login.LoginActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The host's part of a start: runs the app under Robolectric from its launcher activity against
 * the server that fainbox.server names, signs in on the login screen with fainbox.phone and
 * fainbox.password, and prints each screen it reaches with the texts it shows. Not a test: run it
 * with "mvn -B test -Dtest=HostRun -Dfainbox.server=http://127.0.0.1:8089", adding
 * "-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=8089" for the images and music.
 */
@RunWith(RobolectricTestRunner.class)
public class HostRun {

  @Test
  public void start() throws Exception {
    BasicApp.getAppContext().sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    Activity screen = Robolectric.buildActivity(CheckActivity.class).setup().get();
    while (screen != null && !(screen instanceof HomeActivity)) {
      print(screen);
      if (screen instanceof LoginActivity) {
        ((TextView) screen.findViewById(R.id.phone)).setText(System.getProperty("fainbox.phone", "0912345678"));
        ((TextView) screen.findViewById(R.id.password)).setText(System.getProperty("fainbox.password", "1234"));
        screen.findViewById(R.id.btn_login).performClick();
      }
      screen = next(screen);
    }
    print(screen);
  }

  /** The screen the given one opens, or null when it opens none within ten seconds. */
  private static Activity next(Activity screen) throws Exception {
    for (int i = 0; i < 1000; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Intent intent = shadowOf(screen).getNextStartedActivity();
      if (intent != null) {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
      }
      Thread.sleep(10);
    }
    return null;
  }

  private static void print(Activity screen) {
    if (screen == null) {
      System.out.println("no further screen opened");
      return;
    }
    List<String> texts = new ArrayList<>();
    collectTexts(screen.getWindow().getDecorView(), texts);
    System.out.println(screen.getClass().getSimpleName() + ": " + texts);
  }

  private static void collectTexts(View view, List<String> texts) {
    if (view.getVisibility() != View.VISIBLE) return;
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      texts.add(((TextView) view).getText().toString());
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        collectTexts(((ViewGroup) view).getChildAt(i), texts);
      }
    }
  }
}
