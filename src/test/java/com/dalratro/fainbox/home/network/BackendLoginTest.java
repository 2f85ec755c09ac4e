/*
 * Signs in through AccountApi and checks the resulting token with ApiService, both made by
 * BackendTest's api(). A wrong password gets status 400 with error code 00003, and a token the
 * server never issued gets 401 from checkToken. The right password gives a token that checkToken
 * accepts once it is stored.
 */
package com.dalratro.fainbox.home.network;

import static org.junit.Assert.assertEquals;

import com.dalratro.fainbox.home.BackendTest;
import com.dalratro.fainbox.home.BasicApp;
import com.dalratro.fainbox.home.db.AppDatabase;
import com.dalratro.fainbox.home.db.AppStorage;
import com.dalratro.fainbox.home.vo.BoxInfo;
import com.dalratro.fainbox.home.vo.response.TokenResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Signing in at the backend stand-in through AccountApi and ApiService, made as component/ApiServices makes them. */
@RunWith(RobolectricTestRunner.class)
public class BackendLoginTest extends BackendTest {

  @Test
  public void loginRefusesAWrongPasswordAndGivesATokenThatCheckTokenAccepts() throws Exception {
    AccountApi accountApi = api(AccountApi.class);
    ApiService apiService = api(ApiService.class);
    AppStorage storage = AppDatabase.getInstance(BasicApp.getAppContext()).getAppStorage();
    // The box info row is saved before any storeToken call, the same order ApiClientTest's setUp
    // uses.
    storage.saveBoxInfo(new BoxInfo());

    // Even the refused login parses into a body: the 400 and the error code sit inside the JSON.
    TokenResponse refused = value(accountApi.loginWithAccount("886", "0912345678", "9999")).body;
    assertEquals(400, refused.status.code);
    assertEquals("00003", refused.errorCode.code);

    // checkToken sends whatever token is stored, so storing one the server never issued makes it
    // answer 401.
    storage.storeToken("made-up", "2030-01-01 00:00:00");
    assertEquals(401, value(apiService.checkToken()).body.status.code);

    TokenResponse signedIn = value(accountApi.loginWithAccount("886", "0912345678", "1234")).body;
    assertEquals(200, signedIn.status.code);
    // stored as AccountRepository.fetchToken stores it; AuthInterceptor sends it from there
    storage.storeToken(signedIn.data.token, signedIn.data.expiryDate);
    assertEquals(200, value(apiService.checkToken()).body.status.code);
  }
}
