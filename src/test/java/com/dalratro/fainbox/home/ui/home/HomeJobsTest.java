/*
 * Starts screens and background services of the app under Robolectric against BackendTest's server
 * data, and follows what each one shows, starts or stores. data() tailors that data per test by
 * the method name from the TestName rule. A @Before step empties FileProvider's static root cache
 * so each test's files resolve under its own directories. Helpers build HomeActivity with the
 * extras CheckActivity would pass, check and start the activity another one launched, and read a
 * TextView's text. Results that come later are awaited with until, and a service's static timer
 * task is reached by reflection so it can run without waiting.
 */
package com.dalratro.fainbox.home.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.arch.lifecycle.LiveData;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalratro.fainbox.home.BackendTest;
import com.dalratro.fainbox.home.BasicApp;
import com.dalratro.fainbox.home.R;
import com.dalratro.fainbox.home.background.KeepAliveTaskService;
import com.dalratro.fainbox.home.background.WeatherService;
import com.dalratro.fainbox.home.db.AnalyticsLogCache;
import com.dalratro.fainbox.home.db.AppDatabase;
import com.dalratro.fainbox.home.network.DealerApi;
import com.dalratro.fainbox.home.ui.accounting.AtmPageActivity;
import com.dalratro.fainbox.home.ui.custom_view.MenuScaleImageFocusConstraintLayout;
import com.dalratro.fainbox.home.ui.news.NewsActivity;
import com.dalratro.fainbox.home.ui.service.ServiceActivity;
import com.dalratro.fainbox.home.ui.service.ServiceDetailContentActivity;
import com.dalratro.fainbox.home.ui.settings.AppVersionUpdateActivity;
import com.dalratro.fainbox.home.ui.settings.CheckNetworkActivity;
import com.dalratro.fainbox.home.ui.settings.NetworkSettingActivity;
import com.dalratro.fainbox.home.ui.settings.SettingsActivity;
import com.dalratro.fainbox.home.ui.system.SystemActivity;
import com.dalratro.fainbox.home.ui.update.UpdateActivity;
import com.dalratro.fainbox.home.vo.AnalyticsLog;
import com.dalratro.fainbox.home.vo.CurrentWeather;
import com.dalratro.fainbox.home.vo.MainBgImage;
import com.dalratro.fainbox.home.vo.MainMenu;
import com.dalratro.fainbox.home.vo.StbConfig;
import com.dalratro.fainbox.home.vo.TableName;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TimerTask;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

/** The home screen and the screens around it: service info, settings, update, system, background. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest extends BackendTest {
  /**
   * JUnit requires rule fields to be public. The current method name is what data() reads to
   * decide what to add.
   */
  @Rule public TestName test = new TestName();
  private final AppDatabase database = AppDatabase.getInstance(BasicApp.getAppContext());

  @Override
  protected JsonObject data() throws IOException {
    // The base data is changed only for tests whose names start with update or serviceContent, and
    // every other test gets it unchanged.
    JsonObject data = super.data();
    // a newer app on the server for the update job
    if (test.getMethodName().startsWith("update")) data.getAsJsonObject("app").addProperty("version", "2.0");
    // a service video that is not on YouTube, after the others of its category
    if (test.getMethodName().startsWith("serviceContent")) {
      // The copy is made from the third service content and appended after the others, so it
      // becomes the fourth item the detail screen lists, at position 3.
      JsonObject vimeo = data.getAsJsonArray("svcContents").get(2).getAsJsonObject().deepCopy();
      vimeo.addProperty("videoUrl", "https://vimeo.com/123456");
      data.getAsJsonArray("svcContents").add(vimeo);
    }
    return data;
  }

  /** FileProvider keeps each authority's root in a static map: an earlier test's files directory. */
  @Before
  public void forgetFileProviderRoots() throws Exception {
    // The field is private and static, so it is made accessible and read with get(null). Clearing
    // it makes the provider read its paths again for this test's context.
    Field roots = FileProvider.class.getDeclaredField("sCache");
    roots.setAccessible(true);
    ((Map<?, ?>) roots.get(null)).clear();
  }

  /** HomeActivity with what CheckActivity loads and sends. */
  private HomeActivity home() throws Exception {
    // Menus, config and dealer detail are fetched and waited for through value, then put into the
    // intent under the keys HomeActivity reads.
    DealerApi dealer = api(DealerApi.class);
    return start(HomeActivity.class, new Intent(BasicApp.getAppContext(), HomeActivity.class)
        .putParcelableArrayListExtra("menus", new ArrayList<>(value(dealer.getMainMenu()).body.data))
        .putExtra("stbConfig", value(dealer.getStbConfig()).body.data)
        .putExtra("dealerDetail", value(dealer.getDealerDetail()).body.data));
  }

  /**
   * Fails the test if the launched activity is of another type, then starts the expected activity
   * with that same intent.
   */
  private <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
    Intent intent = next(from);
    assertEquals(type.getName(), intent.getComponent().getClassName());
    return start(type, intent);
  }

  private static String text(Activity screen, int id) {
    // Casts the view to TextView, so an id that belongs to another kind of view throws
    // ClassCastException.
    return ((TextView) screen.findViewById(id)).getText().toString();
  }

  @Test
  public void homeShowsMarqueeBackgroundScreensaverImagesAndMusic() throws Exception {
    HomeActivity home = home();
    File music = new File(home.getDir("Music", 0), "bg_music.mp3");
    LiveData<List<MainBgImage>> saver = database.getTokenDao().observeImages(TableName.MainScreenSaver);
    saver.observeForever(images -> { });
    // The home screen counts as shown when the music file exists, the background image is set and
    // the screensaver table holds two images. The condition is called again after until, so a
    // timeout fails as an assertion.
    Callable<Boolean> shown = () -> music.exists() && home.binding.background.getDrawable() != null
        && saver.getValue() != null && saver.getValue().size() == 2;
    until(shown);
    assertTrue(shown.call());
    assertEquals(data().get("marquee").getAsString(), text(home, R.id.marquee));
  }

  @Test
  public void headerShowsTheStoredWeatherThoughDiskWorkIsQueuedAtStart() throws Exception {
    // The first home() only supplies its disk executor, which gets a task that blocks on the
    // latch. The second home() therefore starts with its disk work queued behind that task until
    // countDown releases it.
    CountDownLatch busy = new CountDownLatch(1);
    home().appHelper.getDiskExecutor().execute(() -> {
      try { busy.await(); } catch (InterruptedException e) { }
    });
    HomeActivity home = home();
    busy.countDown();
    // The row is saved after the latch is released, so the header has to pick it up from the table
    // rather than at start.
    database.getStorageDao().saveCurrentWeather(new CurrentWeather(1, "", "27", "25", "臺北市", "信義區", "", "", "25~27"));
    // the stored row: another test's weather service may store its own
    LiveData<CurrentWeather> stored = database.getStorageDao().getCurrentWeatherLiveData();
    TextView city = home.binding.baseActionbar.cityText;
    // value waits for the stored row, so stored.getValue() is not null in the condition below.
    value(stored);
    // contentEquals compares the city with the CharSequence the TextView holds without first
    // turning it into a String.
    until(() -> stored.getValue().getCity().contentEquals(city.getText()));
    assertEquals(stored.getValue().getCity(), city.getText().toString());
  }

  @Test
  public void menuBarKeepsTheServersRankWhenRefilledFromTheTable() throws Exception {
    HomeActivity home = home();
    // the bar is refilled once the menus are stored (the table gives them by id): the stored
    // menus, then half a second for the screen's own observer of the table
    LiveData<List<MainMenu>> stored = database.getAccountDao().getAll();
    stored.observeForever(menus -> { });
    // A one-element array lets the lambda count its calls. Going past 50 checks after the menus
    // appear gives the screen's own observer time to refill the bar.
    int[] idles = {0};
    until(() -> stored.getValue() != null && !stored.getValue().isEmpty() && ++idles[0] > 50);
    // the fourth by rank is News (id 19); by id it would be YouTube (id 5)
    home.binding.recyclerView.getChildAt(3).performClick();
    // next(home) is the intent that the click started.
    assertEquals(new ComponentName(home, NewsActivity.class), next(home).getComponent());
  }

  @Test
  public void partnerTileInstallsItsAppThenOpensIt() throws Exception {
    HomeActivity home = home();
    // a tile's click for the YouTube menu (id 5)
    MenuScaleImageFocusConstraintLayout tile = (MenuScaleImageFocusConstraintLayout) home.binding.recyclerView.getChildAt(0);
    // On the first click the app is not installed, so the screen saves the package's apk under
    // external files and starts an installer for a package-archive.
    home.onMenuClick(tile, 5, "com.google.android.youtube.tv", null);
    assertEquals("application/vnd.android.package-archive", next(home).getType());
    assertTrue(new File(home.getExternalFilesDir(null), "com.google.android.youtube.tv.apk").exists());
    ComponentName app = new ComponentName("com.google.android.youtube.tv", "tv.Shell");
    // Registering a launcher activity for the package makes the second click find the app
    // installed and open it.
    shadowOf(home.getPackageManager()).addActivityIfNotPresent(app);
    shadowOf(home.getPackageManager()).addIntentFilterForActivity(app,
        new IntentFilter(Intent.ACTION_MAIN) {{ addCategory(Intent.CATEGORY_LAUNCHER); }});
    home.onMenuClick(tile, 5, "com.google.android.youtube.tv", null);
    assertEquals(app, next(home).getComponent());
  }

  @Test
  public void serviceContentOpensItsDetailWhoseVideoPlaysInYouTube() throws Exception {
    // The config is stored before ServiceActivity starts.
    database.getBoxInfoDao().saveConfig(value(api(DealerApi.class).getStbConfig()).body.data);
    ServiceActivity service = start(ServiceActivity.class, new Intent());
    RecyclerView grid = service.findViewById(R.id.right_view);
    // Waits for the grid to be filled from the server before clicking its first item.
    until(() -> grid.getChildCount() > 0);
    grid.getChildAt(0).performClick();
    ServiceDetailContentActivity detail = next(service, ServiceDetailContentActivity.class);
    // The description arrives after the detail screen starts, so the test waits for it.
    until(() -> text(detail, R.id.desc).length() > 0);
    assertEquals("The keys of the remote.", text(detail, R.id.desc));
    // the third item is the video
    RecyclerView list = detail.findViewById(R.id.recycler_view_list);
    list.scrollToPosition(2);
    until(() -> list.findViewHolderForAdapterPosition(2) != null);
    list.findViewHolderForAdapterPosition(2).itemView.performClick();
    Intent video = next(detail);
    // The video intent is aimed at the YouTube package and carries the watch link as its data.
    assertEquals("com.google.android.youtube", video.getPackage());
    assertEquals("https://www.youtube.com/watch?v=fainboxPIN1", video.getDataString());
    // the last item's link is not a YouTube one: the screen says so and opens nothing
    list.scrollToPosition(3);
    until(() -> list.findViewHolderForAdapterPosition(3) != null);
    list.findViewHolderForAdapterPosition(3).itemView.performClick();
    // Clicking the non-YouTube link shows the url_invalid toast, and no activity is started.
    assertEquals(detail.getString(R.string.url_invalid), ShadowToast.getTextOfLatestToast());
    assertNull(shadowOf(detail).getNextStartedActivity());
  }

  @Test
  public void updateFoundByTheVersionCheckIsDownloadedForTheInstaller() throws Exception {
    // data() reports version 2.0 for this test, so the version check starts UpdateActivity, whose
    // url extra is the server's fileURL.
    UpdateActivity update = next(start(AppVersionUpdateActivity.class, new Intent()), UpdateActivity.class);
    assertEquals(data().getAsJsonObject("app").get("fileURL").getAsString(), update.getIntent().getStringExtra("url"));
    assertEquals("application/vnd.android.package-archive", next(update).getType());
    // The download is saved as FainBox.apk under external files before the installer intent is
    // started.
    assertTrue(new File(update.getExternalFilesDir(null), "FainBox.apk").exists());
  }

  @Test
  public void networkCheckFromSettingsReachesTheServer() throws Exception {
    SettingsActivity settings = start(SettingsActivity.class, new Intent());
    settings.findViewById(R.id.network_setting).performClick();
    Activity network = next(settings, NetworkSettingActivity.class);
    network.findViewById(R.id.wifi).performClick();
    // The wifi button starts the system WifiSettings component, named by its class.
    assertEquals("com.android.settings.wifi.WifiSettings", next(network).getComponent().getClassName());
    network.findViewById(R.id.checkNetwork).performClick();
    Activity check = next(network, CheckNetworkActivity.class);
    String success = check.getString(R.string.success);
    // Waiting is on the service status only. The next assertion then requires both the token
    // status and the service status to read success.
    until(() -> success.equals(text(check, R.id.service_status)));
    assertEquals(success + success, text(check, R.id.token_status) + text(check, R.id.service_status));
  }

  @Test
  public void screensaverShowsAfterTheInactivityTimeAndAKeyWakesIt() throws Exception {
    StbConfig config = value(api(DealerApi.class).getStbConfig()).body.data;
    // The inactivity time is set to 1 and saved before the screen starts, so the screensaver comes
    // after a short idle.
    config.setInactivityTime(1);
    database.getBoxInfoDao().saveConfig(config);
    ServiceActivity service = start(ServiceActivity.class, new Intent());
    View saver = service.findViewById(R.id.screenSaverImage);
    until(() -> saver.getVisibility() == View.VISIBLE);
    assertEquals(View.VISIBLE, saver.getVisibility());
    // the key only wakes it
    assertTrue(service.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN)));
    assertEquals(View.GONE, saver.getVisibility());
  }

  @Test
  public void screensaverShowsAgainAfterTheScreenIsLeftAndComeBackTo() throws Exception {
    StbConfig config = value(api(DealerApi.class).getStbConfig()).body.data;
    config.setInactivityTime(1);
    database.getBoxInfoDao().saveConfig(config);
    // setup runs create, start, postCreate, resume and visible on the screen.
    ActivityController<ServiceActivity> screen = Robolectric.buildActivity(ServiceActivity.class, new Intent()).setup();
    try {
      // Waits until the configured inactivity time has been loaded into the screen before leaving
      // it.
      until(() -> screen.get().inactivityTime == 1);
      // another screen over it and back, with no key pressed
      screen.pause().stop().restart().start().resume();
      View saver = screen.get().findViewById(R.id.screenSaverImage);
      until(() -> saver.getVisibility() == View.VISIBLE);
      assertEquals(View.VISIBLE, saver.getVisibility());
    } finally {
      // The finally block pauses, stops and destroys the screen even when an assertion fails, so
      // the activity does not outlive the test.
      screen.pause().stop().destroy();
    }
  }

  @Test
  public void weatherServiceIsStartedAgainWhenDestroyed() throws Exception {
    // clearWeather runs first, and the condition then waits for getWeatherList to hold rows once
    // the service has started.
    database.getStorageDao().clearWeather();
    ServiceController<WeatherService> weather = Robolectric.buildService(WeatherService.class).create().startCommand(0, 1);
    until(() -> !database.getStorageDao().getWeatherList().isEmpty());
    ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
    // Forgets the services started so far, so the check sees only a start made when the service is
    // destroyed.
    app.clearStartedServices();
    weather.destroy();
    until(() -> app.peekNextStartedService() != null);
    assertEquals(WeatherService.class.getName(), app.getNextStartedService().getComponent().getClassName());
  }

  @Test
  public void heartbeatUploadsTheLogsAndDeletesTheSentZip() throws Exception {
    AnalyticsLogCache logs = database.getAnalyticsLogDao();
    logs.clearLogs();
    logs.recordLog(new AnalyticsLog());
    ServiceController<KeepAliveTaskService> keepAlive = Robolectric.buildService(KeepAliveTaskService.class).create().startCommand(0, 1);
    // the timer's run, now rather than after its first 40 s
    Field task = KeepAliveTaskService.class.getDeclaredField("timerTask");
    // timerTask is static, since get(null) reads it. Running it directly does one heartbeat on
    // this thread.
    task.setAccessible(true);
    ((TimerTask) task.get(null)).run();
    // the log goes into a zip, which is uploaded and deleted once the stand-in names it
    File zips = BasicApp.getAppContext().getDir("AnalyticsLog", Context.MODE_PRIVATE);
    // The test is done when both the log table and the zip directory are empty.
    until(() -> logs.getLogCount() == 0 && zips.list().length == 0);
    keepAlive.destroy();
    assertEquals(0, logs.getLogCount() + zips.list().length);
  }

  @Test
  public void heartbeatIsScheduledAgainWhenTheServiceIsStartedAgain() throws Exception {
    // A first service is created and destroyed, then a second one is started. TimerTask.cancel
    // returns true only if it stops a run that is still to come, so true here shows the second
    // start scheduled a task.
    Robolectric.buildService(KeepAliveTaskService.class).create().startCommand(0, 1).destroy();
    ServiceController<KeepAliveTaskService> keepAlive = Robolectric.buildService(KeepAliveTaskService.class).create().startCommand(0, 1);
    Field task = KeepAliveTaskService.class.getDeclaredField("timerTask");
    task.setAccessible(true);
    // only a task still scheduled can be cancelled
    assertTrue(((TimerTask) task.get(null)).cancel());
    keepAlive.destroy();
  }

  @Test
  public void lowDiskSpaceWarnsAndClearsTheCache() throws Exception {
    File cached = new File(BasicApp.getAppContext().getCacheDir(), "old");
    assertTrue(cached.createNewFile());
    // getAttemptCount supplies the threshold used here, and the screen lowers it by one when it
    // warns, as checked below.
    int threshold = BasicApp.getAttemptCount();
    // free space at the threshold, in MB of 256 blocks
    ShadowStatFs.registerStats(Environment.getDataDirectory(), 1024, threshold * 256, threshold * 256);
    Activity screen = start(NetworkSettingActivity.class, new Intent());
    // The warning is the latest dialog shown, and its title view carries the not_enough_disk_space
    // text.
    TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.exit_option_title);
    assertEquals(screen.getString(R.string.not_enough_disk_space), title.getText().toString());
    assertEquals(threshold - 1, BasicApp.getAttemptCount());
    // The cache file may be deleted after the screen has started, so the test waits for it to go.
    until(() -> !cached.exists());
    assertTrue(!cached.exists());
  }

  @Test
  public void systemPageShowsTheAndroidVersionAndTheRegistrationQrCode() throws Exception {
    SystemActivity system = start(SystemActivity.class, new Intent());
    assertEquals(Build.VERSION.RELEASE, text(system, R.id.page_system_android));
    system.findViewById(R.id.page_system_button_more).performClick();
    assertEquals(Settings.ACTION_SETTINGS, next(system).getAction());
    system.findViewById(R.id.function_account_qrcode_button).performClick();
    // Clicking the account button puts a QR image 400 wide into page_ivQRcode.
    assertEquals(400, ((ImageView) system.findViewById(R.id.page_ivQRcode)).getDrawable().getIntrinsicWidth());
  }

  @Test
  public void atmPageShowsTheTransferInfo() throws Exception {
    Activity atm = start(AtmPageActivity.class, new Intent());
    ViewGroup page = (ViewGroup) shadowOf(atm).getContentView();
    // The first child of the content view is the label that shows label_atm.
    assertEquals(atm.getString(R.string.label_atm), ((TextView) page.getChildAt(0)).getText().toString());
  }
}
