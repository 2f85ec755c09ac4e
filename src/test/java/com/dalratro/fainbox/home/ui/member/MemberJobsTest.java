/*
 * Drives the member centre and the screens its tiles open, on a box that signs in before each
 * test. The test data is extended so that one announcement carries more images. open starts the
 * member centre, checks that the tile is shown, clicks it and starts the screen it asked for.
 * drawn polls in the same way as until, but advances the main looper by 20 ms on each check so
 * that layout passes and frame callbacks run. LaidOutSpinner swaps Robolectric's spinner shadow
 * for one test, so that a selection goes through AbsSpinner's own setSelection.
 */
package com.dalratro.fainbox.home.ui.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AbsSpinner;
import android.widget.TextView;

import com.dalratro.fainbox.home.AppExecutors;
import com.dalratro.fainbox.home.BackendTest;
import com.dalratro.fainbox.home.BasicApp;
import com.dalratro.fainbox.home.R;
import com.dalratro.fainbox.home.binding.SiteSelectBinding;
import com.dalratro.fainbox.home.db.AppDatabase;
import com.dalratro.fainbox.home.db.DbQueries;
import com.dalratro.fainbox.home.network.AccountApi;
import com.dalratro.fainbox.home.network.PurchaseApi;
import com.dalratro.fainbox.home.network.SubscriberApi;
import com.dalratro.fainbox.home.repository.AccountRepository;
import com.dalratro.fainbox.home.ui.base.ConfirmDialog;
import com.dalratro.fainbox.home.ui.check.CheckActivity;
import com.dalratro.fainbox.home.ui.settings.LocationSettingActivity;
import com.dalratro.fainbox.home.vo.Status;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAbsSpinner;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/** J22, J24..J26, J28: the member centre and the screens its tiles open, on a bound, signed-in box. */
@RunWith(RobolectricTestRunner.class)
public class MemberJobsTest extends BackendTest {
  private final Context context = BasicApp.getAppContext();
  private final AppDatabase db = AppDatabase.getInstance(context);
  private final AccountRepository accounts = new AccountRepository(api(AccountApi.class), db.getAppStorage(), AppExecutors.getInstance());
  private MemberActivity member;

  @Override
  protected JsonObject data() throws IOException {
    // Takes the base class's test data and changes it before the backend serves it.
    JsonObject data = super.data();
    // "New channels" shows three images
    JsonArray images = data.getAsJsonArray("announcements").get(1).getAsJsonObject().getAsJsonArray("images");
    images.add("announce_offer.jpg");
    images.add("announce_kids.jpg");
    return data;
  }

  /** A box with disk space, registered, signed in and so bound, as Check leaves it. */
  @Before
  public void boundBox() throws Exception {
    ShadowStatFs.registerStats(Environment.getDataDirectory(), 100_000, 100_000, 100_000);
    signIn();
  }

  /** Home's member menu opens the member centre; its tile opens the screen. */
  private <T extends Activity> T open(int tile, Class<T> type) throws Exception {
    // Kept in the field, so a test can go on using the member centre that open started.
    member = start(MemberActivity.class, new Intent(context, MemberActivity.class));
    // The tile must be visible before it is clicked, not just present in the layout.
    assertTrue(member.findViewById(tile).isShown());
    member.findViewById(tile).performClick();
    Intent intent = next(member);
    assertEquals(type.getName(), intent.getComponent().getClassName());
    return start(type, intent);
  }

  /** Waits as until does, letting the display's frames pass too (lists and spinners lay out in them). */
  private static void drawn(Callable<Boolean> done) throws Exception {
    until(() -> {
      // Advancing the paused main looper's clock lets pending frames and layouts run between
      // checks.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
      return done.call();
    });
  }

  private static String text(View view) {
    return ((TextView) view).getText().toString();
  }

  @Test
  public void memberCentreShowsTheAccountAndLogsOut() throws Exception {
    member = start(MemberActivity.class, new Intent(context, MemberActivity.class));
    TextView account = member.findViewById(R.id.account);
    until(() -> account.getText().length() > 0);
    // The account line is the R.string.account text, filled with the country code and the phone.
    assertEquals(context.getString(R.string.account, "886 0912345678"), text(account));

    member.findViewById(R.id.logout).performClick();
    ConfirmDialog logout = confirmDialog();
    // logged out: the dialog closed, the login prompt, and the next request, without a token, restarts at Check
    until(() -> text(member.findViewById(R.id.login)).equals(context.getString(R.string.btn_member_login)));
    // The logout dialog must have closed itself once it was confirmed.
    assertFalse(logout.isShowing());
    assertEquals(context.getString(R.string.login_to_get_points), text(member.findViewById(R.id.points)));
    // Logging out clears the stored token to an empty string.
    assertEquals("", DbQueries.getToken().token);
    assertEquals(CheckActivity.class.getName(), next(member).getComponent().getClassName());

    // the adult area's way in on the unbound box: its one entry is the parental PIN, with no old password or forgot link
    PasswordManageActivity pin = start(PasswordManageActivity.class,
        new Intent(context, PasswordManageActivity.class).putExtra("from", "adult"));
    // The left menu only gets children after layout, so the test waits with drawn instead of
    // until.
    drawn(() -> pin.binding.leftMenu.getChildCount() > 0);
    assertFalse(pin.binding.oldPassword.isShown() || pin.binding.forgetPassword.isShown());
  }

  @Test
  public void packageManageListsThePaidPackage() throws Exception {
    value(api(SubscriberApi.class).postStoredCard("1111222233334444"));
    // Marks the payment of the first plan order in the purchase history as paid, so the package
    // list has a paid package to show.
    server.markPaid(value(api(PurchaseApi.class).getPurchaseHistory("plan", 1, 1, 10))
        .body.data.resultData.get(0).resultList.get(0).paymentId);
    PackageManageActivity packages = open(R.id.tv_package_manage, PackageManageActivity.class);
    RecyclerView list = packages.binding.recyclerViewList;
    drawn(() -> list.getChildCount() > 0);
    assertEquals("Basic", text(list.getChildAt(0).findViewById(R.id.name)));
    // The order date holds a "~" between its two parts.
    assertTrue(text(list.getChildAt(0).findViewById(R.id.order_date)).contains("~"));
  }

  @Test
  public void purchaseHistoryListsThePointsAndOpensAnEntry() throws Exception {
    PurchaseHistoryActivity history = open(R.id.purchase_history, PurchaseHistoryActivity.class);
    RecyclerView categories = history.binding.leftMenu, rows = history.binding.rightContent;
    // Index 2 is focused next, so at least three categories must be laid out.
    drawn(() -> categories.getChildCount() > 2);
    // Focusing a category loads that category's entries into the right-hand list.
    categories.getChildAt(2).requestFocus();
    // row 0 is the header; the newest entry first
    drawn(() -> rows.getChildCount() > 1 && text(rows.getChildAt(1).findViewById(R.id.points_type)).length() > 0);
    // The row shows its point status and its type, joined here by one space.
    assertEquals("used Purchase", text(rows.getChildAt(1).findViewById(R.id.point_status)) + " " + text(rows.getChildAt(1).findViewById(R.id.points_type)));
    rows.getChildAt(1).findViewById(R.id.content).performClick();
    OtherPurchaseDetailActivity detail = start(OtherPurchaseDetailActivity.class, next(history));
    until(() -> text(detail.binding.description).length() > 0);
    assertEquals("Electric Kettle", text(detail.binding.description));
  }

  @Test
  public void passwordManageChangesThePasswordAndTheParentalPin() throws Exception {
    PasswordManageActivity screen = open(R.id.password_manage, PasswordManageActivity.class);
    screen.binding.oldPassword.setText("1234");
    screen.binding.newPassword.setText("5678");
    screen.binding.confirmPassword.setText("5678");
    screen.binding.btnConfirm.performClick();
    confirmDialog();
    // A token requested with "5678" proves the password change reached the backend.
    assertEquals(Status.SUCCESS, await(accounts.requestToken("5678")).status);

    // the adult area's way in: the account password, then the new PIN twice
    PasswordManageActivity pin = start(PasswordManageActivity.class,
        new Intent(context, PasswordManageActivity.class).putExtra("from", "adult"));
    // The first step asks for the account password, which is now "5678".
    pin.binding.newPassword.setText("5678");
    pin.binding.btnConfirm.performClick();
    // The confirmation field appears only once the password is accepted, and the second step
    // begins there.
    until(() -> pin.binding.confirmPassword.isShown());
    pin.binding.newPassword.setText("2468");
    pin.binding.confirmPassword.setText("2468");
    pin.binding.btnConfirm.performClick();
    // Config value 0 is where the new PIN is stored, and it is written asynchronously.
    until(() -> "2468".equals(DbQueries.getConfigValue(0)));
    assertEquals("2468", DbQueries.getConfigValue(0));
  }

  @Test
  public void announcementsOpenTheChosenOnesText() throws Exception {
    AnnounceActivity announce = open(R.id.announcement, AnnounceActivity.class);
    RecyclerView categories = announce.findViewById(R.id.left_menu), items = announce.findViewById(R.id.right_content);
    drawn(() -> categories.getChildCount() > 0);
    // Focusing the first category fills the right-hand list with its announcements.
    categories.getChildAt(0).requestFocus();
    drawn(() -> items.getChildCount() > 0);
    assertEquals("Maintenance on Sunday", text(items.getChildAt(0).findViewById(R.id.title)));
    items.getChildAt(0).performClick();
    TextView content = start(AnnounceItemContentActivity.class, next(announce)).binding.content;
    until(() -> content.getText().length() > 0);
    // The item's content is loaded after the screen starts, so the test waits for it.
    assertEquals("Service pauses 02:00-04:00.", text(content));
  }

  @Test
  @Config(qualifiers = "h1200dp")
  public void imageAnnouncementGoesDownAndBackUpImageByImage() throws Exception {
    // Announcement 12 is opened directly, without going through the member centre.
    RecyclerView images = start(AnnounceItemContentActivity.class, new Intent().putExtra("id", 12)).binding.images;
    drawn(() -> images.getChildCount() > 0);
    View focused = images.getChildAt(0);
    // Down, down, up moves focus from position 0 to 1, then to 2, then back to 1.
    for (int direction : new int[] {View.FOCUS_DOWN, View.FOCUS_DOWN, View.FOCUS_UP}) {
      focused = images.focusSearch(focused, direction);
      focused.requestFocus();
      // Each step lets 100 ms of frames run, so scrolling and focus settle before the next search.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
    // Focus ends on adapter position 1, one image below the first.
    assertEquals(1, images.getChildAdapterPosition(focused));
  }

  /** A spinner reports a new selection after its next layout, as on a device (Robolectric's shadow: at once, with no view). */
  @Implements(AbsSpinner.class)
  public static class LaidOutSpinner extends ShadowAbsSpinner {
    /**
     * The spinner this shadow is attached to, injected by Robolectric.
     */
    @RealObject AbsSpinner spinner;

    @Implementation @Override
    protected void setSelection(int position) {
      // The reflector calls AbsSpinner's own setSelection directly, so the call neither re-enters
      // this shadow nor runs the parent shadow's version.
      reflector(Select.class, spinner).setSelection(position);
    }

    @ForType(AbsSpinner.class)
    interface Select {
      @Direct void setSelection(int position);
    }
  }

  @Test
  @Config(shadows = LaidOutSpinner.class)
  public void locationSettingStoresTheChosenCityAndDistrict() throws Exception {
    LocationSettingActivity location = open(R.id.location_setting, LocationSettingActivity.class);
    SiteSelectBinding spinners = location.binding;
    // Recorded before the city changes, so a change of site list can be detected.
    Object firstSite = spinners.spinnerSite.getSelectedItem();
    spinners.spinnerCity.setSelection(1);
    // A new city reloads the sites, and the first selected site changes once the new list is laid
    // out.
    drawn(() -> !firstSite.equals(spinners.spinnerSite.getSelectedItem()));
    spinners.spinnerSite.setSelection(2);
    // Built from the selected items' string forms, which must equal the city and site that are
    // stored.
    String chosen = spinners.spinnerCity.getSelectedItem() + " " + spinners.spinnerSite.getSelectedItem();
    spinners.confirmButton.performClick();
    // The address is saved asynchronously after Confirm, so the test waits until it exists.
    until(() -> DbQueries.getAddress() != null);
    assertEquals(chosen, DbQueries.getAddress().getCity() + " " + DbQueries.getAddress().getSite());
    // Storing the address also finishes the screen.
    assertTrue(location.isFinishing());
  }
}
