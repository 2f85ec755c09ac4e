package com.dalratro.fainbox.home.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.arch.lifecycle.LiveData;

import com.dalratro.fainbox.home.BackendTest;
import com.dalratro.fainbox.home.BasicApp;
import com.dalratro.fainbox.home.db.AppDatabase;
import com.dalratro.fainbox.home.db.WeatherDao;
import com.dalratro.fainbox.home.vo.Address;
import com.dalratro.fainbox.home.vo.CurrentWeather;
import com.dalratro.fainbox.home.vo.Weather;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

/** The service as the app starts it, fetching the forecast for the stored address. */
@RunWith(RobolectricTestRunner.class)
public class WeatherServiceTest extends BackendTest {

  private final AppDatabase database = AppDatabase.getInstance(BasicApp.getAppContext());
  @Test
  public void forecastIsParsedIntoWeatherAndCurrentWeatherForTheStoredAddress() throws Exception {
    // The database is one process-wide instance, so rows left by another test would break the
    // count of eight.
    database.clearAllTables();
    WeatherDao dao = database.getStorageDao();
    // The service fetches for the address it finds stored, so this must be saved before it starts.
    dao.saveAddress(new Address(1, "臺北市", "信義區"));
    LiveData<CurrentWeather> weather = dao.getCurrentWeatherLiveData();

    // Flags 0 and start id 1, as for a first start by the system.
    Robolectric.buildService(WeatherService.class).create().startCommand(0, 1);
    // value() observes the LiveData and runs the main looper for up to five seconds until a row
    // appears.
    CurrentWeather now = value(weather);

    // The stand-in gives eight 3-hour slots from the current one; its 信義區 slots alternate
    // 多雲 (icon 04, feels 25, 27 degrees) and 陰 (icon 07, feels 23, 24 degrees).
    List<Weather> slots = dao.getWeatherList();
    assertEquals(8, slots.size());
    for (Weather slot : slots) {
      assertEquals("信義區", slot.getSite());
      assertTrue(slot.getIconUrl(), slot.getIconUrl().matches(".*/(day|night)/0[47]\\.png"));
      // The slots alternate, so only the one starting with the current weather is checked for the
      // high of 27.
      if (slot.getStartTime().equals(now.getStartTime())) {
        assertEquals("27", slot.getHighTemperature());
      }
    }
    assertEquals("臺北市", now.getCity());
    assertEquals("25", now.getLowTemperature());
    // Now and three hours on, lower first.
    assertEquals("23~25\u00B0C", now.getTemperature());
  }

  @Test
  public void stoppingTheServiceEndsItsTimersEvenBeforeTheFirstRun() throws Exception {
    // A service destroyed straight after create, never started, must come down without throwing;
    // reaching the next line shows it did.
    Robolectric.buildService(WeatherService.class).create().destroy();
    ServiceController<WeatherService> service = Robolectric.buildService(WeatherService.class).create().startCommand(0, 1);
    // timer is private and read by name, so renaming the field makes this test fail with
    // NoSuchFieldException.
    Field field = WeatherService.class.getDeclaredField("timer");
    field.setAccessible(true);
    Timer timer = (Timer) field.get(service.get());
    // Destroyed before the timer's first run, which is the case the test name covers.
    service.destroy();
    try {
      // Timer.schedule throws IllegalStateException on a cancelled timer, so reaching fail means
      // destroy left it running.
      timer.schedule(new TimerTask() { @Override public void run() {} }, 1);
      fail("the timer still runs");
    } catch (IllegalStateException cancelled) {
    }
  }
}
