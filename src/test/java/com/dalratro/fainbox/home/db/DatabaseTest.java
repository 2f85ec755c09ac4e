/*
 * Checks that rows written through the AppDatabase DAOs are what the static DbQueries readers
 * return, using the database from AppDatabase.getInstance for every test. Each test writes through
 * a DAO and then reads through DbQueries, so the write-then-read order inside a test is what the
 * assertions depend on. The rows persist between tests, so a test clears the tables whose contents
 * it counts on, such as the menu table and the log cache.
 */
package com.dalratro.fainbox.home.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.dalratro.fainbox.home.BasicApp;
import com.dalratro.fainbox.home.vo.Address;
import com.dalratro.fainbox.home.vo.AnalyticsLog;
import com.dalratro.fainbox.home.vo.BoxInfo;
import com.dalratro.fainbox.home.vo.DeviceId;
import com.dalratro.fainbox.home.vo.LastTimeEpisode;
import com.dalratro.fainbox.home.vo.MainMenu;
import com.dalratro.fainbox.home.vo.StbConfig;

import java.io.File;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The database as the app opens it: what the DAOs store is what DbQueries reads back. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

  /**
   * Both the DAOs and DbQueries read these same rows, which is what every assertion in this class
   * relies on.
   */
  private final AppDatabase database = AppDatabase.getInstance(BasicApp.getAppContext());

  @Test
  public void boxInfoGivesTokenBoundStateAndPlatform() {
    BoxInfo boxInfo = new BoxInfo();
    boxInfo.token = "t-1";
    boxInfo.expiryDate = "2030-01-01T00:00:00Z";
    boxInfo.isBound = true;
    boxInfo.platformType = 2;
    database.getAppStorage().saveBoxInfo(boxInfo);
    // storeToken overwrites the token and expiry that saveBoxInfo wrote, so getToken returns t-2,
    // while the bound flag and platform type keep the values from the saved BoxInfo.
    database.getAppStorage().storeToken("t-2", "2031-01-01T00:00:00Z");

    assertEquals("t-2", DbQueries.getToken().token);
    assertEquals("2031-01-01T00:00:00Z", DbQueries.getToken().expiryDate);
    // getEnabledFlag follows the saved isBound: true here, then false once setActivated(false)
    // runs.
    assertTrue(DbQueries.getEnabledFlag());
    assertEquals(2, (int) DbQueries.getPlatformType());

    database.getAppStorage().setActivated(false);
    assertFalse(DbQueries.getEnabledFlag());

    DeviceId deviceId = new DeviceId();
    deviceId.deviceId = "dev-7";
    database.getAppStorage().insertDeviceId(deviceId);
    assertEquals("dev-7", DbQueries.getDeviceId().deviceId);
  }

  @Test
  public void menuConfigAddressAndEpisodeAreReadBack() {
    ArrayList<MainMenu> menus = new ArrayList<>();
    menus.add(new MainMenu(1, "Live", null, 1, null));
    // deleteAll runs first, because menu rows left by an earlier test would otherwise decide the
    // status flag.
    database.getAccountDao().deleteAll();
    database.getAccountDao().insertAll(menus);
    // The status flag is whether the menu holds id 5.
    assertFalse(DbQueries.getStatusFlag());
    menus.add(new MainMenu(5, "YouTube", null, 2, null));
    // The list still holds id 1, and the flag turns true only after the id 5 row is added.
    database.getAccountDao().insertAll(menus);
    assertTrue(DbQueries.getStatusFlag());

    StbConfig config = new StbConfig();
    config.setAdultBlockMode(1);
    config.setDefultPinCode("0000");
    database.getBoxInfoDao().saveConfig(config);
    assertEquals("0000", DbQueries.getStbConfig().getDefultPinCode());

    database.getStorageDao().saveAddress(new Address(1, "Taipei", "Xinyi"));
    // In Address(1, "Taipei", "Xinyi") the third argument is the value getSite returns.
    assertEquals("Xinyi", DbQueries.getAddress().getSite());
    // The generated clearWeather empties the Address table.
    database.getStorageDao().clearWeather();
    assertNull(DbQueries.getAddress());

    LastTimeEpisode episode = new LastTimeEpisode();
    episode.programId = 42;
    episode.videoId = 7;
    database.getRegisterDao().saveLastTimeEpisode(episode);
    // getIntValue looks up the last episode by programId: 42 gives its videoId 7, and 43, with no
    // row, gives 0 rather than null.
    assertEquals(7, (int) DbQueries.getIntValue(42));
    assertEquals(0, (int) DbQueries.getIntValue(43));
  }

  @Test
  public void analyticsLogsAreFlushedToAZipAtFifty() {
    // The property is set for the length of this test and cleared at its end.
    System.setProperty("fainbox.server", "http://127.0.0.1:9");
    AnalyticsLogCache logs = database.getAnalyticsLogDao();
    // The count starts at zero, so 49 records stay one short of the flush.
    logs.clearLogs();
    for (int i = 0; i < 49; i++) {
      AnalyticsLog log = new AnalyticsLog();
      log.action = "CLICK";
      logs.recordLog(log);
    }
    assertEquals(49, logs.getLogCount());

    // The fiftieth record, even an empty AnalyticsLog, empties the table and leaves one file in
    // the private AnalyticsLog directory, as the next two assertions check.
    logs.recordLog(new AnalyticsLog());
    assertEquals(0, logs.getLogCount());
    File dir = BasicApp.getAppContext().getDir("AnalyticsLog", Context.MODE_PRIVATE);
    assertEquals(1, dir.list().length);
    System.clearProperty("fainbox.server");
  }
}
