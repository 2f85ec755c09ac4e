package com.dalratro.fainbox.home.network;

import static com.dalratro.fainbox.home.network.ApiClientTest.await;
import static org.junit.Assert.assertEquals;

import backend.BackendServer;

import com.dalratro.fainbox.home.BasicApp;
import com.dalratro.fainbox.home.db.AppDatabase;
import com.dalratro.fainbox.home.db.AppStorage;
import com.dalratro.fainbox.home.vo.BoxInfo;
import com.dalratro.fainbox.home.vo.response.TokenResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Signing in at the backend stand-in through AccountApi and ApiService, made as component/ApiServices makes them. */
@RunWith(RobolectricTestRunner.class)
public class BackendLoginTest {

  private BackendServer backend;

  @Before
  public void setUp() throws Exception {
    backend = new BackendServer(0);
    System.setProperty("fainbox.server", "http://127.0.0.1:" + backend.port());
  }

  @After
  public void tearDown() {
    System.clearProperty("fainbox.server");
    backend.stop();
  }

  @Test
  public void loginRefusesAWrongPasswordAndGivesATokenThatCheckTokenAccepts() throws Exception {
    AccountApi accountApi = ApiClient.createServiceWithBasicAuth(AccountApi.class, "user", "secret");
    ApiService apiService = ApiClient.createServiceWithBasicAuth(ApiService.class, "user", "secret");
    AppStorage storage = AppDatabase.getInstance(BasicApp.getAppContext()).getAppStorage();
    storage.saveBoxInfo(new BoxInfo());

    TokenResponse refused = await(accountApi.loginWithAccount("886", "0912345678", "9999")).body;
    assertEquals(400, refused.status.code);
    assertEquals("00003", refused.errorCode.code);

    storage.storeToken("made-up", "2030-01-01 00:00:00");
    assertEquals(401, await(apiService.checkToken()).body.status.code);

    TokenResponse signedIn = await(accountApi.loginWithAccount("886", "0912345678", "1234")).body;
    assertEquals(200, signedIn.status.code);
    // stored as AccountRepository.fetchToken stores it; AuthInterceptor sends it from there
    storage.storeToken(signedIn.data.token, signedIn.data.expiryDate);
    assertEquals(200, await(apiService.checkToken()).body.status.code);
  }
}
