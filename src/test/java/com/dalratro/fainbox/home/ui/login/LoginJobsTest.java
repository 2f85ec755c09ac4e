/*
 * Drives the login screens of a registered box that has never signed in, through Robolectric,
 * against the backend the base class points the app at. Each test starts a screen, clicks its
 * controls, then asserts on the intent of the screen that opens next and on the token or account
 * the backend and storage hold afterwards. Before each test, setup registers disk space and the
 * box, then sends System.out into a buffer so that pin() can read back a PIN printed during the
 * test. After each test, teardown restores the stream. The bound-login steps are shared by two
 * tests through signsInBound.
 */
package com.dalratro.fainbox.home.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalratro.fainbox.home.AppExecutors;
import com.dalratro.fainbox.home.BackendTest;
import com.dalratro.fainbox.home.BasicApp;
import com.dalratro.fainbox.home.R;
import com.dalratro.fainbox.home.db.AppDatabase;
import com.dalratro.fainbox.home.db.DbQueries;
import com.dalratro.fainbox.home.network.AccountApi;
import com.dalratro.fainbox.home.repository.AccountRepository;
import com.dalratro.fainbox.home.ui.check.CheckActivity;
import com.dalratro.fainbox.home.ui.home.HomeActivity;
import com.dalratro.fainbox.home.ui.custom_view.KeyboardEditText;
import com.dalratro.fainbox.home.ui.member.ForgetPasswordActivity;
import com.dalratro.fainbox.home.ui.member.MemberActivity;
import com.dalratro.fainbox.home.vo.Status;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;

/** J5..J8: skip, bound login (also after a replaced token), register with SMS activation, forgotten password; each from its starter's screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest extends BackendTest {
  private final AppDatabase db = AppDatabase.getInstance(BasicApp.getAppContext());
  private final AccountRepository accounts = new AccountRepository(api(AccountApi.class), db.getAppStorage(), AppExecutors.getInstance());
  /**
   * Keeps the console stream that freshBox replaces, so restoreOut can put it back.
   */
  private final PrintStream out = System.out;
  // the stand-in prints the SMS PIN it would send
  private final ByteArrayOutputStream printed = new ByteArrayOutputStream();

  /** A registered box with disk space, never signed in. */
  @Before
  public void freshBox() throws Exception {
    // Robolectric's StatFs shadow reports these block counts for the data directory, so the app's
    // disk-space check passes.
    ShadowStatFs.registerStats(Environment.getDataDirectory(), 100_000, 100_000, 100_000);
    registerBox();
    // Redirected only after registerBox, so output from the box registration goes to the console
    // and not into the buffer pin() searches.
    System.setOut(new PrintStream(printed, true));
  }

  @After
  public void restoreOut() {
    // Restored first, so that echoing the buffer goes to the real console and not back into the
    // buffer.
    System.setOut(out);
    // Echoes everything captured during the test, so the run's log still shows it.
    out.print(printed);
  }

  private String pin() throws Exception {
    // Built once on an empty input and reset on each poll with a fresh snapshot of the buffer; it
    // captures exactly four digits after "SMS PIN for <word>: ".
    Matcher m = Pattern.compile("SMS PIN for \\S+: (\\d{4})").matcher("");
    // find() returns the first match in the whole buffer, so if two PINs had been printed the
    // earlier one would be returned.
    until(() -> m.reset(printed.toString()).find());
    // group(1) is valid here because the last find() inside until returned true.
    return m.group(1);
  }

  private static Intent login() {
    return new Intent(BasicApp.getAppContext(), LoginActivity.class).putExtra("canBack", false);
  }

  @Test
  public void skipTakesAGuestTokenAndOpensCheck() throws Exception {
    LoginActivity login = start(LoginActivity.class, login());
    login.findViewById(R.id.btn_ignore).performClick();
    assertEquals(CheckActivity.class.getName(), next(login).getComponent().getClassName());
    // Skip still stores a token, so the stored token is no longer empty.
    assertNotEquals("", DbQueries.getToken().token);
    // the check stores the box info beside the token and opens home; Skip opened it once
    assertEquals(HomeActivity.class.getName(), only(launch()).getComponent().getClassName());
  }

  @Test
  public void boundBoxShowsItsAccountAndSignsInWithThePasswordAlone() throws Exception {
    // Fetching a token with the password binds this account to the box, which makes launch choose
    // the bound login later.
    await(accounts.fetchToken("886", "0912345678", "1234"));
    // a token the server refuses at start
    db.getAppStorage().storeToken("stale", "2030-01-01T00:00:00Z");
    // The intent launch asked for must be the bound login, with "stale" as the token that must be
    // replaced.
    signsInBound(next(launch()), "stale");
  }

  /** The bound login that opened shows the box's account, and its password alone replaces the refused token. */
  private void signsInBound(Intent bound, String refused) throws Exception {
    assertEquals(BoundLoginActivity.class.getName(), bound.getComponent().getClassName());
    BoundLoginActivity screen = start(BoundLoginActivity.class, bound);
    // The title is filled asynchronously once the box's account is loaded, so it is awaited before
    // it is compared.
    until(() -> screen.binding.title.getText().length() > 0);
    // The title is the country code and the phone number, separated by one space.
    assertEquals("886 0912345678", screen.binding.title.getText().toString());
    screen.binding.password.setText("1234");
    screen.binding.loginButton.performClick();
    assertEquals(CheckActivity.class.getName(), next(screen).getComponent().getClassName());
    // Comparing against the refused token proves the password login stored a new one, rather than
    // leaving the old one in place.
    assertNotEquals(refused, DbQueries.getToken().token);
  }

  @Test
  public void aReplacedTokenOpensTheBoundLoginWithItsAccount() throws Exception {
    signIn();
    String old = DbQueries.getToken().token;
    // renewed behind the box's back: the new token never reaches it, and the stand-in answers the old one 412
    new OkHttpClient().newCall(new Request.Builder().url(System.getProperty("fainbox.server") + "/tv-frontend/tv/api/1.0/renewToken")
        .header("token", old).post(RequestBody.create(null, new byte[0])).build()).execute().close();
    // the member centre's requests get 412, and it opens the bound login
    signsInBound(next(start(MemberActivity.class, new Intent(BasicApp.getAppContext(), MemberActivity.class))), old);
  }

  @Test
  public void registerAndActivateBySmsThenSignIn() throws Exception {
    LoginActivity login = start(LoginActivity.class, login());
    login.findViewById(R.id.btn_register).performClick();
    RegisterActivity register = start(RegisterActivity.class, next(login));
    // The fields are filled only after the view model has its country code.
    until(() -> "886".equals(register.viewModel.getCountryCode().getValue()));
    // Collected in layout order, so indexes 0, 1 and 2 are the phone, the password and the
    // confirmation.
    List<KeyboardEditText> fields = fields(register.getWindow().getDecorView(), new ArrayList<>());
    fields.get(0).setText("0987654321");
    fields.get(1).setText("1234");
    // The confirmation differs on purpose ("1234" against "4321"), so the check has to show the
    // mismatch message.
    fields.get(2).setText("4321");
    // focus on Register checks the form; the line under the fields shows the message
    View submit = register.findViewById(R.id.btn_register);
    submit.requestFocus();
    ViewGroup form = (ViewGroup) fields.get(2).getParent();
    // The message view is the sibling directly after the confirmation field in the same parent.
    TextView message = (TextView) form.getChildAt(form.indexOfChild(fields.get(2)) + 1);
    String differ = register.getString(R.string.txt_diff_password);
    // The message is set asynchronously after the focus change, so it is polled for before the
    // assertion.
    until(() -> differ.contentEquals(message.getText()));
    assertEquals(differ, message.getText().toString());
    // The password now matches the confirmation "4321", which is the password the sign-in at the
    // end has to use.
    fields.get(1).setText("4321");
    // Moving focus away from Register and back again makes the form check run once more before the
    // click.
    fields.get(2).requestFocus();
    submit.requestFocus();
    submit.performClick();

    SMSPinCodeActivity sms = start(SMSPinCodeActivity.class, next(register));
    // The PIN is read from the printed output that the registration's SMS step produced.
    sms.binding.pincode.setText(pin());
    sms.binding.verifySmsButton.performClick();
    confirmDialog();
    Intent back = next(sms);
    assertEquals(LoginActivity.class.getName(), back.getComponent().getClassName());
    // The "from" extra tells the login screen it was reached from the PIN screen.
    assertEquals("smspincode", back.getStringExtra("from"));
    // Signing in with "4321" succeeds, so the account was created with the corrected password.
    assertEquals(Status.SUCCESS, await(accounts.fetchToken("886", "0987654321", "4321")).status);
  }

  /** The screen's phone and password fields, in order. */
  private static List<KeyboardEditText> fields(View view, List<KeyboardEditText> found) {
    // Pre-order, depth-first walk: a view is added before its children are visited, so the list
    // follows the layout order. The same list is filled at every level and returned.
    if (view instanceof KeyboardEditText) found.add((KeyboardEditText) view);
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      fields(((ViewGroup) view).getChildAt(i), found);
    }
    return found;
  }

  @Test
  public void forgottenPasswordIsResetWithTheSmsPin() throws Exception {
    LoginActivity login = start(LoginActivity.class, login());
    login.findViewById(R.id.forget_password).performClick();
    ForgetPasswordActivity forget = start(ForgetPasswordActivity.class, next(login));
    until(() -> "886".equals(forget.forgetPasswordViewModel.getCountryCode().getValue()));
    forget.binding.phoneEdit.setText("0912345678");
    forget.binding.sendSmsButton.performClick();
    // Read after Send, because the PIN is only printed once the send request has run.
    String pin = pin();
    forget.binding.pincode.setText(pin);
    forget.binding.newPassword.setText("5678");
    forget.binding.confirmPassword.setText("5678");
    forget.binding.confirm.performClick();
    confirmDialog();
    // A successful reset finishes the screen with RESULT_OK for the login screen that opened it.
    assertEquals(Activity.RESULT_OK, shadowOf(forget).getResultCode());
    // The old password was "1234"; a token for "5678" proves the reset reached the backend.
    assertEquals(Status.SUCCESS, await(accounts.fetchToken("886", "0912345678", "5678")).status);
  }
}
