/*
 * Runs HomeRepository, LiveChannelRepository, MainRepository and AccountRepository with services
 * from BackendTest's api() and the app's real database, cleared before each test. finish observes
 * a resource until its newest value is no longer LOADING and returns every value seen. Tests can
 * therefore check both the first LOADING and the final SUCCESS or ERROR. Results are compared with
 * what DbQueries reads afterwards, which shows what each repository stored.
 */
package com.dalratro.fainbox.home.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.arch.lifecycle.LiveData;

import com.dalratro.fainbox.home.AppExecutors;
import com.dalratro.fainbox.home.BackendTest;
import com.dalratro.fainbox.home.BasicApp;
import com.dalratro.fainbox.home.db.AppDatabase;
import com.dalratro.fainbox.home.db.DbQueries;
import com.dalratro.fainbox.home.network.AccountApi;
import com.dalratro.fainbox.home.network.ApiService;
import com.dalratro.fainbox.home.network.DealerApi;
import com.dalratro.fainbox.home.network.LiveChannelApi;
import com.dalratro.fainbox.home.vo.DeviceId;
import com.dalratro.fainbox.home.vo.LiveChannelList;
import com.dalratro.fainbox.home.vo.MainMenu;
import com.dalratro.fainbox.home.vo.Resource;
import com.dalratro.fainbox.home.vo.Status;
import com.dalratro.fainbox.home.vo.response.MainMenuResponse;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The repositories as the view models call them, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RepositoryTest extends BackendTest {

  /**
   * Every test clears this database before it uses it, in clearDatabase.
   */
  private final AppDatabase database = AppDatabase.getInstance(BasicApp.getAppContext());
  private HomeRepository home;

  @Before
  public void clearDatabase() {
    // Starting with no token, menus or config is what the null and false assertions below rely on.
    // HomeRepository is built after the clear, so a new one is used in every test.
    database.clearAllTables();
    home = new HomeRepository(api(ApiService.class), database.getAppStorage(), database.getConfigDao(),
        (BasicApp) BasicApp.getAppContext());
  }

  /** Every value the resource takes until it leaves LOADING. */
  static <T> List<Resource<T>> finish(LiveData<Resource<T>> data) throws Exception {
    // A copy-on-write list lets the condition read the list while the observer adds values,
    // without a concurrent-modification failure.
    List<Resource<T>> seen = new CopyOnWriteArrayList<>();
    data.observeForever(seen::add);
    // The isEmpty check comes first because get(size - 1) on an empty list would throw.
    until(() -> !seen.isEmpty() && seen.get(seen.size() - 1).status != Status.LOADING);
    return seen;
  }

  static <T> T last(List<T> seen) {
    // An empty list throws here.
    return seen.get(seen.size() - 1);
  }

  @Test
  public void resultGoesLoadingThenSuccessOrTheServersError() throws Exception {
    List<Resource<DeviceId>> fetched = finish(home.fetchDeviceId());
    assertEquals(Status.LOADING, fetched.get(0).status);
    assertEquals(Status.SUCCESS, last(fetched).status);
    // SUCCESS carries the same device id that was stored, as DbQueries reads it back.
    assertEquals(DbQueries.getDeviceId().deviceId, last(fetched).data.deviceId);

    // No type: the server answers status 400 with its error code, and the stored lists come along.
    LiveChannelRepository channels = new LiveChannelRepository(database.getProfileDao(),
        api(LiveChannelApi.class), database.getRegisterDao(), AppExecutors.getInstance());
    // An empty type string gets status 400 and error code 00001. The resource still carries the
    // stored channel lists, which are empty here because the tables were cleared.
    List<Resource<List<LiveChannelList>>> failed = finish(channels.fetchLiveChannelList(""));
    assertEquals(Status.LOADING, failed.get(0).status);
    assertEquals(Status.ERROR, last(failed).status);
    assertEquals(400, last(failed).code);
    assertEquals("00001", last(failed).errorCode);
    assertTrue(last(failed).data.isEmpty());
  }

  @Test
  public void menuAndConfigAreSavedAndServedFromTheDatabase() throws Exception {
    MainRepository main = new MainRepository(database.getTokenDao(), database.getBoxInfoDao(),
        database.getAccountDao(), api(DealerApi.class), AppExecutors.getInstance());
    // With false the call ends in SUCCESS yet stores no config. The true call below does store
    // one.
    assertEquals(Status.SUCCESS, last(finish(main.fetchStbConfig(false))).status);
    assertNull(DbQueries.getStbConfig());

    Resource<MainMenuResponse> fetched = last(finish(main.fetchMainMenu(true)));
    assertEquals(Status.SUCCESS, fetched.status);
    assertEquals(Status.SUCCESS, last(finish(main.fetchStbConfig(true))).status);
    List<MainMenu> menus = value(main.loadMainMenu());
    // loadMainMenu reads the menus that fetchMainMenu stored: as many rows as the response held,
    // the first named Live TV.
    assertEquals(fetched.data.data.size(), menus.size());
    assertEquals("Live TV", menus.get(0).getName());
    assertEquals("0000", value(main.loadStbConfig()).getDefultPinCode());
  }

  @Test
  public void boundStateFollowsLoginAndLogout() throws Exception {
    AccountRepository account = new AccountRepository(api(AccountApi.class), database.getAppStorage(),
        AppExecutors.getInstance());
    String deviceId = last(finish(home.fetchDeviceId())).data.deviceId;
    // A box that has not been signed in leaves the enabled flag false after its info is fetched.
    finish(home.fetchBoxInfo(deviceId));
    assertFalse(DbQueries.getEnabledFlag());

    // Signing in binds the box to the account; the check screen then reads the box info again.
    assertEquals(Status.SUCCESS, last(finish(account.fetchToken("886", "0912345678", "1234"))).status);
    // The flag is checked only after a second fetchBoxInfo, which brings the server's bound state
    // into storage.
    finish(home.fetchBoxInfo(deviceId));
    assertTrue(DbQueries.getEnabledFlag());

    // Logout as MemberActivity does it.
    assertEquals(Status.SUCCESS, last(finish(home.fetchStatus())).status);
    // clearSessionData turns the local flag off and leaves an empty token string rather than a
    // null token.
    DbQueries.clearSessionData();
    assertFalse(DbQueries.getEnabledFlag());
    assertEquals("", DbQueries.getToken().token);

    // The box stays bound on the server: BoundLogin signs in with the password alone.
    assertEquals(Status.SUCCESS, last(finish(account.requestToken("1234"))).status);
    // requestToken takes only the password, and afterwards the stored token is no longer empty.
    assertTrue(DbQueries.getToken().token.length() > 0);
  }
}
