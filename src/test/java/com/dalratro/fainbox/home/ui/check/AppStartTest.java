package com.dalratro.fainbox.home.ui.check;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.dalratro.fainbox.home.BackendTest;
import com.dalratro.fainbox.home.BasicApp;
import com.dalratro.fainbox.home.R;
import com.dalratro.fainbox.home.db.AppDatabase;
import com.dalratro.fainbox.home.ui.home.HomeActivity;
import com.dalratro.fainbox.home.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app from its launcher activity: the checks, then the home screen or the login. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends BackendTest {

  @Test
  public void signedInBoxOpensHomeWithTheServersMenu() throws Exception {
    signIn();

    Intent home = next(launch());
    assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
    HomeActivity activity = start(HomeActivity.class, home);
    RecyclerView menuBar = activity.findViewById(R.id.recycler_view);
    // the server's menus but "More" (id 18), which shows only when they overflow the bar
    assertEquals(data().getAsJsonArray("menu").size() - 1, menuBar.getAdapter().getItemCount());
  }

  @Test
  public void refusedTokenOpensLogin() throws Exception {
    registerBox();
    AppDatabase.getInstance(BasicApp.getAppContext()).getAppStorage().storeToken("stale", "2030-01-01T00:00:00Z");
    Intent login = next(launch());
    assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
  }
}
