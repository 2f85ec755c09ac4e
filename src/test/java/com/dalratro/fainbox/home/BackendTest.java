package com.dalratro.fainbox.home;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.arch.lifecycle.LiveData;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.dalratro.fainbox.home.db.AppDatabase;
import com.dalratro.fainbox.home.network.AccountApi;
import com.dalratro.fainbox.home.network.ApiClient;
import com.dalratro.fainbox.home.network.ApiService;
import com.dalratro.fainbox.home.repository.AccountRepository;
import com.dalratro.fainbox.home.repository.HomeRepository;
import com.dalratro.fainbox.home.ui.base.ConfirmDialog;
import com.dalratro.fainbox.home.ui.check.CheckActivity;
import com.dalratro.fainbox.home.vo.Resource;
import com.dalratro.fainbox.home.vo.Status;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

/** Runs the backend stand-in for each test, with the app's clients sent to it by fainbox.server. */
public abstract class BackendTest {
  protected BackendServer server;
  private final List<ActivityController<?>> screens = new ArrayList<>();

  /** The stand-in's data; a test may add to it. */
  protected JsonObject data() throws IOException {
    return BackendServer.load(null);
  }

  @Before
  public void startServer() throws IOException {
    server = new BackendServer(0, data());
    System.setProperty("fainbox.server", "http://127.0.0.1:" + server.port());
    // images and music that the app fetches without OkHttp come from the stand-in too
    System.setProperty("http.proxyHost", "127.0.0.1");
    System.setProperty("http.proxyPort", String.valueOf(server.port()));
    // a token of an earlier test's server is unknown to this one
    AppDatabase.getInstance(BasicApp.getAppContext()).getAppStorage().storeToken("", "");
  }

  @After
  public void stopServer() throws InterruptedException {
    // open screens would still observe the shared database and the network in the next test
    for (ActivityController<?> screen : screens) screen.pause().stop().destroy();
    // and the analytics they record on the way out would land after the next test clears the tables
    CountDownLatch written = new CountDownLatch(1);
    AppExecutors.getInstance().getDiskExecutor().execute(written::countDown);
    written.await(5, TimeUnit.SECONDS);
    System.clearProperty("fainbox.server");
    System.clearProperty("http.proxyHost");
    System.clearProperty("http.proxyPort");
    server.stop();
  }

  /** An API client made as component/ApiServices makes them (ApiClient with basic auth). */
  protected static <T> T api(Class<T> type) {
    return ApiClient.createServiceWithBasicAuth(type, "user", "secret");
  }

  /** Runs the main looper until done holds, for at most five seconds. */
  protected static void until(Callable<Boolean> done) throws Exception {
    for (int i = 0; i < 500 && !done.call(); i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
  }

  /** The first value the data holds. */
  protected static <T> T value(LiveData<T> data) throws Exception {
    data.observeForever(value -> { });
    until(() -> data.getValue() != null);
    return data.getValue();
  }

  /** The screen, created and resumed; it is closed after the test. */
  protected <T extends Activity> T start(Class<T> type, Intent intent) {
    screens.add(Robolectric.buildActivity(type, intent).setup());
    return type.cast(screens.get(screens.size() - 1).get());
  }

  /** An intent that names the screen as another app does (the box's voice service): it must be exported. */
  protected static Intent byName(Class<? extends Activity> screen) throws Exception {
    Intent intent = new Intent().setClassName(BasicApp.getAppContext(), screen.getName());
    assertTrue(BasicApp.getAppContext().getPackageManager().getActivityInfo(intent.getComponent(), 0).exported);
    return intent;
  }

  /** Confirms the dialog the screen shows, once it shows; gives that dialog. */
  protected static ConfirmDialog confirmDialog() throws Exception {
    until(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog && ShadowDialog.getLatestDialog().isShowing());
    ConfirmDialog dialog = (ConfirmDialog) ShadowDialog.getLatestDialog();
    dialog.getPositiveButton().performClick();
    return dialog;
  }

  /** The screen that the given one starts next. */
  protected static Intent next(Activity screen) throws Exception {
    Intent[] next = new Intent[1];
    until(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null);
    return next[0];
  }

  /** The screen that the given one starts next, when it starts no other. */
  protected static Intent only(Activity screen) throws Exception {
    Intent first = next(screen);
    until(() -> shadowOf(screen).peekNextStartedActivity() != null);
    assertNull(shadowOf(screen).peekNextStartedActivity());
    return first;
  }

  /** CheckActivity as the launcher starts it; the system's sticky connectivity broadcast starts the check. */
  protected CheckActivity launch() {
    BasicApp.getAppContext().sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    return start(CheckActivity.class, new Intent());
  }

  /** A box this server knows, as the check screen leaves it, with no account; gives its device id. */
  protected static String registerBox() throws Exception {
    AppDatabase database = AppDatabase.getInstance(BasicApp.getAppContext());
    database.clearAllTables();
    HomeRepository box = new HomeRepository(api(ApiService.class), database.getAppStorage(),
        database.getConfigDao(), (BasicApp) BasicApp.getAppContext());
    String deviceId = await(box.fetchDeviceId()).data.deviceId;
    await(box.fetchBoxInfo(deviceId));
    return deviceId;
  }

  /** The stand-in's account signed in on a registered box, whose box info then reads bound. */
  protected static void signIn() throws Exception {
    AppDatabase database = AppDatabase.getInstance(BasicApp.getAppContext());
    String deviceId = registerBox();
    await(new AccountRepository(api(AccountApi.class), database.getAppStorage(), AppExecutors.getInstance())
        .fetchToken("886", "0912345678", "1234"));
    await(new HomeRepository(api(ApiService.class), database.getAppStorage(), database.getConfigDao(),
        (BasicApp) BasicApp.getAppContext()).fetchBoxInfo(deviceId));
  }

  /** The resource once it has left LOADING. */
  protected static <T> Resource<T> await(LiveData<Resource<T>> data) throws Exception {
    data.observeForever(value -> { });
    until(() -> data.getValue() != null && data.getValue().status != Status.LOADING);
    return data.getValue();
  }
}
