package com.dalratro.fainbox.home.ui.check;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;

import com.dalratro.fainbox.home.AppExecutors;
import com.dalratro.fainbox.home.BackendTest;
import com.dalratro.fainbox.home.BasicApp;
import com.dalratro.fainbox.home.R;
import com.dalratro.fainbox.home.db.AppDatabase;
import com.dalratro.fainbox.home.network.AccountApi;
import com.dalratro.fainbox.home.network.ApiService;
import com.dalratro.fainbox.home.repository.AccountRepository;
import com.dalratro.fainbox.home.repository.HomeRepository;
import com.dalratro.fainbox.home.ui.home.HomeActivity;
import com.dalratro.fainbox.home.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The app from its launcher activity: the checks, then the home screen or the login. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends BackendTest {

  /** Launches CheckActivity as the launcher does and returns the screen it opens. */
  static Intent launch() throws Exception {
    // the system's sticky connectivity broadcast, which starts the check
    BasicApp.getAppContext().sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    ShadowActivity check = shadowOf(Robolectric.buildActivity(CheckActivity.class).setup().get());
    Intent[] next = new Intent[1];
    until(() -> (next[0] = check.getNextStartedActivity()) != null);
    return next[0];
  }

  private final AppDatabase database = AppDatabase.getInstance(BasicApp.getAppContext());

  /** A box this server knows, as an earlier start leaves it. */
  private void registerBox() throws Exception {
    database.clearAllTables();
    HomeRepository box = new HomeRepository(api(ApiService.class), database.getAppStorage(),
        database.getConfigDao(), (BasicApp) BasicApp.getAppContext());
    await(box.fetchBoxInfo(await(box.fetchDeviceId()).data.deviceId));
  }

  @Test
  public void signedInBoxOpensHomeWithTheServersMenu() throws Exception {
    registerBox();
    await(new AccountRepository(api(AccountApi.class), database.getAppStorage(), AppExecutors.getInstance())
        .fetchToken("886", "0912345678", "1234"));

    Intent home = launch();
    assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
    HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
    RecyclerView menuBar = activity.findViewById(R.id.recycler_view);
    // the server's menus but "More" (id 18), which shows only when they overflow the bar
    assertEquals(data().getAsJsonArray("menu").size() - 1, menuBar.getAdapter().getItemCount());
  }

  @Test
  public void refusedTokenOpensLogin() throws Exception {
    registerBox();
    database.getAppStorage().storeToken("stale", "2030-01-01T00:00:00Z");
    Intent login = launch();
    assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
  }
}
