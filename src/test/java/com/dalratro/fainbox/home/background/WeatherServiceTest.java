package com.dalratro.fainbox.home.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.arch.lifecycle.LiveData;
import android.os.Looper;

import com.dalratro.fainbox.home.BasicApp;
import com.dalratro.fainbox.home.db.AppDatabase;
import com.dalratro.fainbox.home.db.WeatherDao;
import com.dalratro.fainbox.home.vo.Address;
import com.dalratro.fainbox.home.vo.CurrentWeather;
import com.dalratro.fainbox.home.vo.Weather;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** The service as the app starts it, fetching the forecast for the stored address. */
@RunWith(RobolectricTestRunner.class)
public class WeatherServiceTest {

  private final AppDatabase database = AppDatabase.getInstance(BasicApp.getAppContext());
  private BackendServer server;

  @Before
  public void setUp() throws Exception {
    server = new BackendServer(0);
    System.setProperty("fainbox.server", "http://127.0.0.1:" + server.port());
    database.clearAllTables();
  }

  @After
  public void tearDown() {
    System.clearProperty("fainbox.server");
    server.stop();
  }

  @Test
  public void forecastIsParsedIntoWeatherAndCurrentWeatherForTheStoredAddress() throws Exception {
    WeatherDao dao = database.getStorageDao();
    dao.saveAddress(new Address(1, "臺北市", "信義區"));
    LiveData<CurrentWeather> current = dao.getCurrentWeatherLiveData();
    current.observeForever(value -> { });

    Robolectric.buildService(WeatherService.class).create().startCommand(0, 1);
    for (int i = 0; i < 1000 && current.getValue() == null; i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }

    // The stand-in gives eight 3-hour slots from the current one; its 信義區 slots alternate
    // 多雲 (icon 04, feels 25, 27 degrees) and 陰 (icon 07, feels 23, 24 degrees).
    List<Weather> slots = dao.getWeatherList();
    assertEquals(8, slots.size());
    for (Weather slot : slots) {
      assertEquals("信義區", slot.getSite());
      assertTrue(slot.getIconUrl(), slot.getIconUrl().matches(".*/(day|night)/0[47]\\.png"));
      if (slot.getStartTime().equals(current.getValue().getStartTime())) {
        assertEquals("27", slot.getHighTemperature());
      }
    }
    assertEquals("臺北市", current.getValue().getCity());
    assertEquals("25", current.getValue().getLowTemperature());
    // Now and three hours on, lower first.
    assertEquals("23~25\u00B0C", current.getValue().getTemperature());
  }
}
