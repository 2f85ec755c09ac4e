/*
 * Drives ApiService calls built by ApiClient.createServiceWithBasicAuth against a MockWebServer
 * whose address is passed in the fainbox.server system property. setUp starts the server, sets the
 * property and stores a token before the service is created, and tearDown clears the property and
 * stops the server. Responses are queued in the order the client will ask for them. await runs the
 * main looper until the LiveData result arrives, and takeRequest then reads the requests back in
 * the order they were sent.
 */
package com.dalratro.fainbox.home.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.arch.lifecycle.LiveData;
import android.os.Looper;

import com.dalratro.fainbox.home.BasicApp;
import com.dalratro.fainbox.home.R;
import com.dalratro.fainbox.home.db.AppDatabase;
import com.dalratro.fainbox.home.db.DbQueries;
import com.dalratro.fainbox.home.vo.BoxInfo;
import com.dalratro.fainbox.home.vo.HttpStatus;

import okhttp3.Credentials;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Requests through ApiClient's own client, sent to a server on 127.0.0.1 by fainbox.server. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

  /**
   * Each test gets a new server on its own port, which setUp starts.
   */
  private final MockWebServer server = new MockWebServer();
  private ApiService api;

  @Before
  public void setUp() throws Exception {
    server.start();
    // The property is set before the service is created below, so the requests go to this server's
    // port.
    System.setProperty("fainbox.server", "http://127.0.0.1:" + server.getPort());
    BoxInfo boxInfo = new BoxInfo();
    boxInfo.token = "old-token";
    boxInfo.expiryDate = "2030-01-01T00:00:00Z";
    AppDatabase.getInstance(BasicApp.getAppContext()).getAppStorage().saveBoxInfo(boxInfo);
    // The token is stored where the requests take their token header from, so the first request
    // must carry old-token.
    AppDatabase.getInstance(BasicApp.getAppContext()).getAppStorage().storeToken(boxInfo.token, boxInfo.expiryDate);
    api = ApiClient.createServiceWithBasicAuth(ApiService.class, "user", "secret");
  }

  @After
  public void tearDown() throws Exception {
    System.clearProperty("fainbox.server");
    server.shutdown();
  }

  /**
   * The never-removed empty observer keeps the LiveData active. The loop then tries up to 500
   * times, each a 10 ms sleep followed by running the main looper's queued tasks, which is about
   * five seconds in all. If no value has come by then, the method returns null.
   */
  static <T> T await(LiveData<T> data) throws InterruptedException {
    data.observeForever(value -> { });
    for (int i = 0; i < 500 && data.getValue() == null; i++) {
      Thread.sleep(10);
      // Runs the tasks queued on the main looper, which is where the value is delivered.
      shadowOf(Looper.getMainLooper()).idle();
    }
    return data.getValue();
  }

  @Test
  public void requestCarriesAppHeadersAndRenewsAnExpiredToken() throws Exception {
    // Three answers are queued, in order: 410 for the first call, the renewal's new token, then
    // 200 for the replayed call.
    server.enqueue(new MockResponse().setBody("{\"status\":{\"code\":410}}"));
    server.enqueue(new MockResponse().setBody(
        "{\"status\":{\"code\":200},\"data\":{\"token\":\"new-token\",\"expiryDate\":\"2031-01-01T00:00:00Z\"}}"));
    server.enqueue(new MockResponse().setBody("{\"status\":{\"code\":200}}"));

    ApiResponse<HttpStatus> response = await(api.checkToken());

    RecordedRequest first = server.takeRequest();
    assertEquals("/frontend/api/1.0/checkToken", first.getPath());
    assertEquals(Credentials.basic("user", "secret"), first.getHeader("Authorization"));
    assertEquals("old-token", first.getHeader("token"));
    // The User-Agent header holds the box's os marker among its fields, so only a substring is
    // checked.
    assertTrue(first.getHeader("User-Agent").contains(":os=Android Box"));
    assertTrue(first.getHeader("Accept-Language").length() > 0);
    // 410: the interceptor renews the token on the token host, stores it and replays the call
    RecordedRequest renew = server.takeRequest();
    assertEquals("/tv-frontend/tv/api/1.0/renewToken", renew.getPath());
    assertEquals("POST", renew.getMethod());
    RecordedRequest replay = server.takeRequest();
    assertEquals("new-token", replay.getHeader("token"));
    // The renewed token also reaches storage, so DbQueries returns it afterwards.
    assertEquals("new-token", DbQueries.getToken().token);
    assertTrue(response.isSuccessful());
    assertEquals(200, response.body.status.code);
  }

  @Test
  public void errorBodyAndFailedConnectionBecomeErrorResponses() throws Exception {
    // A 500 keeps its status code, and its body text becomes errorMessage rather than a parsed
    // body.
    server.enqueue(new MockResponse().setResponseCode(500).setBody("server broke"));
    ApiResponse<HttpStatus> error = await(api.keepAliveVisitData());
    assertFalse(error.isSuccessful());
    assertEquals(500, error.code);
    assertEquals("server broke", error.errorMessage);

    // With the server stopped the connection fails, and the client turns that into code 604 with
    // the check_internet_connect_fail string as its message.
    server.shutdown();
    ApiResponse<HttpStatus> failed = await(api.keepAliveVisitData());
    assertEquals(604, failed.code);
    assertEquals(BasicApp.getAppContext().getString(R.string.check_internet_connect_fail), failed.errorMessage);
  }
}
