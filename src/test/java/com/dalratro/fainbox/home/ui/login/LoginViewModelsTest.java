/*
 * Tests LoginViewModel and RegisterViewModel directly, without any screen. A rejected form sets an
 * error message made of string resources joined by ";", while valid input goes through
 * AccountRepository to the backend. Setup saves an empty BoxInfo row and builds fresh repositories
 * before each test.
 */
package com.dalratro.fainbox.home.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dalratro.fainbox.home.AppExecutors;
import com.dalratro.fainbox.home.BackendTest;
import com.dalratro.fainbox.home.BasicApp;
import com.dalratro.fainbox.home.R;
import com.dalratro.fainbox.home.db.AppDatabase;
import com.dalratro.fainbox.home.db.DbQueries;
import com.dalratro.fainbox.home.network.AccountApi;
import com.dalratro.fainbox.home.network.ApiService;
import com.dalratro.fainbox.home.repository.AccountRepository;
import com.dalratro.fainbox.home.repository.HomeRepository;
import com.dalratro.fainbox.home.vo.BoxInfo;
import com.dalratro.fainbox.home.vo.Country;
import com.dalratro.fainbox.home.vo.Resource;
import com.dalratro.fainbox.home.vo.Status;
import com.dalratro.fainbox.home.vo.response.TokenResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The checks of the login and register forms, and a login against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginViewModelsTest extends BackendTest {
  private final AppDatabase db = AppDatabase.getInstance(BasicApp.getAppContext());
  private AccountRepository accounts;
  private HomeRepository home;

  @Before
  public void setUp() {
    // the box row that Check leaves behind holds the token
    db.getAppStorage().saveBoxInfo(new BoxInfo());
    accounts = new AccountRepository(api(AccountApi.class), db.getAppStorage(), AppExecutors.getInstance());
    home = new HomeRepository(api(ApiService.class), db.getAppStorage(), db.getConfigDao(), (BasicApp) BasicApp.getAppContext());
  }

  /**
   * Resolves a string resource, so expected messages are compared in the app's own wording.
   */
  private static String text(int id) {
    return BasicApp.getAppContext().getString(id);
  }

  @Test
  public void loginChecksTheFormAndAGoodLoginStoresTheToken() throws Exception {
    LoginViewModel viewModel = new LoginViewModel(accounts, home);
    // With an empty phone and password, login sends nothing and returns null.
    assertNull(viewModel.login("886", "", ""));
    // The login message lists the phone error first, then the password-length error.
    assertEquals(text(R.string.txt_phone_null) + ";" + text(R.string.txt_password_length_error), viewModel.errorMessage.getValue());

    Resource<TokenResponse> wrong = await(viewModel.login("886", "0912345678", "9999"));
    assertEquals(Status.ERROR, wrong.status);
    // A wrong password comes back as an error with the code "00003".
    assertEquals("00003", wrong.errorCode);
    // A failed login leaves the stored token empty.
    assertEquals("", DbQueries.getToken().token);

    Resource<TokenResponse> good = await(viewModel.login("886", "0912345678", "1234"));
    // A valid form clears the message to an empty string, not to null.
    assertEquals("", viewModel.errorMessage.getValue());
    assertEquals(Status.SUCCESS, good.status);
    assertEquals(good.data.data.token, DbQueries.getToken().token);
    // The account id is the country code followed by the phone without its leading zero: "886" +
    // "912345678".
    assertEquals("886912345678", db.getAppStorage().getAccount().accountId);
  }

  @Test
  public void registerChecksPhoneAndPasswordsBeforeSending() throws Exception {
    RegisterViewModel viewModel = new RegisterViewModel(accounts, home);
    viewModel.validateInputs();
    // The register form reports in a different order from login: the password length, then the
    // phone, then the country code.
    assertEquals(text(R.string.txt_password_length_error) + ";" + text(R.string.txt_phone_null) + ";"
        + text(R.string.txt_phone_country_code_null), viewModel.getErrorMessage().getValue());
    // Like login, register returns null while the form is invalid.
    assertNull(viewModel.register());

    Country taiwan = new Country();
    taiwan.code = "886";
    viewModel.selectCountry(taiwan);
    viewModel.onPhoneChanged("0987654321", 0, 0, 10);
    viewModel.onPasswordChanged("12", 0, 0, 2);
    viewModel.onConfirmPasswordChanged("12", 0, 0, 2);
    viewModel.validateInputs();
    // A two-character password that matches its confirmation reports only the length error.
    assertEquals(text(R.string.txt_password_length_error), viewModel.getErrorMessage().getValue());

    viewModel.onPasswordChanged("1234", 0, 0, 4);
    viewModel.onConfirmPasswordChanged("4321", 0, 0, 4);
    viewModel.validateInputs();
    // With a valid length, differing passwords ("1234" against "4321") report only the mismatch.
    assertEquals(text(R.string.txt_diff_password), viewModel.getErrorMessage().getValue());

    viewModel.onConfirmPasswordChanged("1234", 0, 0, 4);
    viewModel.validateInputs();
    // Once every check passes, the message is an empty string and register sends the request.
    assertEquals("", viewModel.getErrorMessage().getValue());
    assertEquals(Status.SUCCESS, await(viewModel.register()).status);
  }
}
