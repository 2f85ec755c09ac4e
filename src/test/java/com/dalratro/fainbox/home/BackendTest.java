package com.dalratro.fainbox.home;

import static org.robolectric.Shadows.shadowOf;

import android.arch.lifecycle.LiveData;
import android.os.Looper;

import com.dalratro.fainbox.home.db.AppDatabase;
import com.dalratro.fainbox.home.network.ApiClient;
import com.dalratro.fainbox.home.vo.Resource;
import com.dalratro.fainbox.home.vo.Status;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;

import backend.BackendServer;

/** Runs the backend stand-in for each test, with the app's clients sent to it by fainbox.server. */
public abstract class BackendTest {
  protected BackendServer server;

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
  public void stopServer() {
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

  /** The resource once it has left LOADING. */
  protected static <T> Resource<T> await(LiveData<Resource<T>> data) throws Exception {
    data.observeForever(value -> { });
    until(() -> data.getValue() != null && data.getValue().status != Status.LOADING);
    return data.getValue();
  }
}
