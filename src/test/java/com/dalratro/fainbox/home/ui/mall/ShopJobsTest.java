/*
 * Walks the mall and the package purchase flows, the receipt and recipient forms, profile
 * completion and the order history, on a box that signs in before each test. follow asserts which
 * screen a click asked for and starts it, so a chain of follow calls traces one user path. The
 * purchase tests end at the card page, where the payment-id callback is invoked directly and the
 * completed screen must show the order as unpaid. Other helpers save a profile through the
 * repository, open a pay page with one of its pagers clicked on a chosen page, and press Buy with
 * or without points.
 */
package com.dalratro.fainbox.home.ui.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.speech.RecognizerIntent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.dalratro.fainbox.home.*;
import com.dalratro.fainbox.home.db.AppDatabase;
import com.dalratro.fainbox.home.network.*;
import com.dalratro.fainbox.home.repository.AccountRepository;
import com.dalratro.fainbox.home.ui.accounting.*;
import com.dalratro.fainbox.home.ui.member.*;
import com.dalratro.fainbox.home.vo.*;

import java.util.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;

/** J15..J21, J23: the mall, buying up to the card page, receipts, recipients, the profile, the order history. */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest extends BackendTest {
  private final AppDatabase db = AppDatabase.getInstance(BasicApp.getAppContext());
  private final AccountRepository accounts = new AccountRepository(api(AccountApi.class), db.getAppStorage(), AppExecutors.getInstance());

  /** A box with disk space, registered, signed in and so bound, as Check leaves it. */
  @Before
  public void boundBox() throws Exception {
    ShadowStatFs.registerStats(Environment.getDataDirectory(), 100_000, 100_000, 100_000);
    signIn();
  }

  private <T extends Activity> T follow(Activity screen, Class<T> type) throws Exception {
    // The intent comes from the base class's next(screen), that is, the screen the click asked
    // for.
    Intent next = next(screen);
    assertEquals(type.getName(), next.getComponent().getClassName());
    return start(type, next);
  }

  private static void clickRow(RecyclerView list, int row) throws Exception {
    // Rows arrive asynchronously, so the test waits until the row exists, then clicks the row's
    // content view rather than the row itself.
    until(() -> list.getChildCount() > row);
    list.getChildAt(row).findViewById(R.id.content).performClick();
  }

  /** Centre on the city spinner loads the cities, the first one chosen. */
  private static void pickCity(Spinner city) throws Exception {
    city.requestFocus();
    city.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
    // A positive selected id means the cities have loaded and one of them is chosen.
    until(() -> city.getSelectedItemId() > 0);
  }

  private static String text(View view) {
    return ((TextView) view).getText().toString();
  }

  private void completeProfile() throws Exception {
    Profile profile = new Profile();
    // The chained assignment gives the name, the e-mail and the address the same value, "Lin".
    profile.name = profile.email = profile.address = "Lin";
    profile.cityId = 1;
    // Saved through the API rather than the profile form, so the purchase tests do not pass
    // through MemberGeneralInfoActivity.
    await(accounts.updateProfile(profile));
  }

  /** A product's pay page, its pager (receipt type, recipient) clicked on the given page. */
  private PayPageActivity clickPayPage(int pager, int page) throws Exception {
    // A default PurchaseProduct is enough for the pager tests, which only need the receipt and
    // recipient pages.
    PayPageActivity pay = start(PayPageActivity.class, new Intent().putExtra("purchaseProduct", new PurchaseProduct()));
    ViewPager pages = pay.findViewById(pager);
    // The adapter is set once the page's data arrives, and no page can be selected before that.
    until(() -> pages.getAdapter() != null);
    // Without smooth scrolling the page becomes current at once, so the click that follows acts on
    // it.
    pages.setCurrentItem(page, false);
    pages.performClick();
    return pay;
  }

  /** Rice Cooker's page, once the member's points are in. */
  private ProductDetailActivity riceCooker() throws Exception {
    // Product 501 is the one the test data names Rice Cooker.
    ProductDetailActivity detail = start(ProductDetailActivity.class, new Intent().putExtra("productId", 501).putExtra("from", "Mall"));
    // userPointText stays null until the member's points are in, and buy depends on the points
    // popup.
    until(() -> detail.userPointText != null);
    return detail;
  }

  /** Buy on the product page: the member has points, so the points popup asks whether to use them. */
  private static void buy(ProductDetailActivity detail, boolean usePoints) throws Exception {
    detail.findViewById(R.id.rl_product_detail_bill).performClick();
    until(() -> detail.discountPopup != null && detail.discountPopup.isShowing());
    (usePoints ? detail.usePointButton : detail.notUsePointButton).performClick();
  }

  /** The card page loads the order's payment page; its script's callback shows the order as the server has it: unpaid. */
  private void assertUnpaidOrder(Activity payPage) throws Exception {
    CreditCardWebViewActivity card = follow(payPage, CreditCardWebViewActivity.class);
    // Defaults to 0 if the card page was opened without an order id.
    int orderId = card.getIntent().getIntExtra("purchaseId", 0);
    // The web view must have loaded the payment page for this order id.
    assertEquals("https://payment.example/frontend/ECPay/flow/select/" + orderId, shadowOf(card.binding.webview).getLastLoadedUrl());
    // Invoked directly in place of the page script's callback, which would otherwise call it.
    card.setPaymentId();
    OrderCompletedActivity done = follow(card, OrderCompletedActivity.class);
    // The order number is "FB" followed by the order id; an order id of 7 shows "FB7".
    until(() -> text(done.binding.orderNumber).equals("FB" + orderId));
    assertEquals("UNPAID", text(done.binding.orderStatus));
  }

  @Test
  public void mallAndProductSearchOpenTheProduct() throws Exception {
    MallActivity mall = start(MallActivity.class, new Intent());
    clickRow(mall.binding.rightView, 0);
    ProductDetailActivity detail = follow(mall, ProductDetailActivity.class);
    until(() -> text(detail.findViewById(R.id.tv_product_detail_desc_title)).equals("Rice Cooker"));

    ProductSearchActivity search = start(ProductSearchActivity.class, byName(ProductSearchActivity.class).putExtra("voice_data", "speaker"));
    until(() -> search.binding.recyclerViewList.getChildCount() > 0);
    // Each search result row holds its own inner list, and the first product of the first row is
    // opened.
    clickRow(search.binding.recyclerViewList.getChildAt(0).findViewById(R.id.recycler_view_list), 0);
    // The voice query "speaker" leads to product 505.
    assertEquals(505, follow(search, ProductDetailActivity.class).productId);
  }

  @Test
  public void boughtProductStaysUnpaidAtTheCardPage() throws Exception {
    completeProfile();
    ProductDetailActivity detail = riceCooker();
    buy(detail, false);
    PayPageActivity pay = follow(detail, PayPageActivity.class);
    // Pay is pressed only after the recipients have loaded into their pager.
    until(() -> ((ViewPager) pay.findViewById(R.id.recipient_pager)).getAdapter() != null);
    pay.findViewById(R.id.pay).performClick();
    assertUnpaidOrder(pay);
  }

  @Test
  public void pointsTakeTheirDiscountOffTheProduct() throws Exception {
    completeProfile();
    ProductDetailActivity detail = riceCooker();
    buy(detail, true);
    PayPageActivity pay = follow(detail, PayPageActivity.class);
    // the product's most, 200 of the member's 500 points
    assertEquals("-200 points 2,790", text(pay.findViewById(R.id.deducted_points)) + " " + text(pay.findViewById(R.id.order_amount)));
    until(() -> ((ViewPager) pay.findViewById(R.id.recipient_pager)).getAdapter() != null);
    // the first recipient is the member's own, from the profile
    assertEquals("Lin", pay.getRecipients().get(0).name);
    pay.findViewById(R.id.pay).performClick();
    follow(pay, CreditCardWebViewActivity.class);
    // The member started with 500 points and 200 went to the discount, so 300 remain on the
    // server.
    assertEquals(300, value(api(AccountApi.class).getCustomerInfo()).body.data.totalPoints);
  }

  @Test
  public void boughtPackageStaysUnpaidAtTheCardPage() throws Exception {
    completeProfile();
    PackagePlansActivity plans = start(PackagePlansActivity.class, new Intent());
    clickRow(plans.binding.recyclerView, 0);
    PackagePayPageActivity pay = follow(plans, PackagePayPageActivity.class);
    until(() -> pay.binding.receiptPager.getAdapter() != null);
    // The checkbox has to be ticked before Confirm goes on.
    pay.binding.checkbox.performClick();
    pay.binding.confirm.performClick();
    assertUnpaidOrder(pay);
  }

  @Test
  public void redeemTileRedeemsATopUpCard() throws Exception {
    PackagePlansActivity plans = start(PackagePlansActivity.class, new Intent());
    // Row 2 of the plans list is the tile that opens card redemption.
    clickRow(plans.binding.recyclerView, 2);
    RedeemCardActivity redeem = follow(plans, RedeemCardActivity.class);
    int[] fields = {R.id.edt_0, R.id.edt_1, R.id.edt_2, R.id.edt_3};
    // The 16 digits are split into four groups of four: i = 0 gives "1111" and i = 3 gives "4444".
    for (int i = 0; i < 4; i++) ((TextView) redeem.findViewById(fields[i])).setText("1111222233334444".substring(4 * i, 4 * i + 4));
    redeem.findViewById(R.id.confirm).performClick();
    // OK on the success dialog closes the screen too
    confirmDialog();
    assertTrue(redeem.isFinishing());
  }

  @Test
  public void receiptPagerStoresDonationCodeAndCompanyData() throws Exception {
    // Page 1 of the receipt pager opens the donation-code form.
    ReceiptDonationActivity donation = follow(clickPayPage(R.id.receipt_pager, 1), ReceiptDonationActivity.class);
    donation.binding.donationCode.setText("1234567");
    donation.binding.confirmButton.performClick();
    // The form finishes once the code is saved, and the test waits for that before the next form.
    until(donation::isFinishing);

    // Page 4 of the receipt pager opens the company receipt form.
    FillCompanyReceiptInfoActivity company = follow(clickPayPage(R.id.receipt_pager, 4), FillCompanyReceiptInfoActivity.class);
    pickCity(company.binding.spinnerCity);
    company.binding.receiptTitle.setText("Fainbox Ltd");
    company.binding.taxNumber.setText("12345678");
    company.binding.email.setText("tax@fainbox.example");
    company.binding.cellPhoneNumber.setText("0223456789");
    company.binding.address.setText("No. 2");
    company.binding.storeButton.performClick();
    until(company::isFinishing);

    Receipt receipt = value(api(SubscriberApi.class).getReceipt()).body.data;
    // Both saves reach the server's receipt record: the donation code and the company's tax
    // number.
    assertEquals("1234567 12345678", receipt.LOVECODE.code + " " + receipt.COMPANY.taxNumber);
  }

  @Test
  public void recipientPagerEditsARecipient() throws Exception {
    // Page 1 of the recipient pager opens the recipient form.
    FillRecipientInfoAcitiviy form = follow(clickPayPage(R.id.recipient_pager, 1), FillRecipientInfoAcitiviy.class);
    pickCity(form.binding.spinnerCity);
    form.binding.name.setText("Chen");
    form.binding.cellPhone.setText("0987654321");
    form.binding.address.setText("No. 3");
    form.binding.storeButton.performClick();
    until(form::isFinishing);

    // Index 1 is the recipient just saved; index 0 is the member's own.
    Recipient saved = value(api(SubscriberApi.class).getRecipients()).body.data.get(1);
    // no home phone: kept empty as sent
    assertEquals("Chen 1 ", saved.name + " " + saved.cityId + " " + saved.homePhone);
  }

  @Test
  public void buyingAsksForTheProfileFirst() throws Exception {
    // No completeProfile here, so the profile is empty when Buy is pressed.
    ProductDetailActivity detail = riceCooker();
    buy(detail, false);
    // Buying with an empty profile shows a dialog first, and confirming it opens the profile form.
    confirmDialog();
    MemberGeneralInfoActivity profile = follow(detail, MemberGeneralInfoActivity.class);
    // the form once the (empty) profile is in
    until(() -> profile.mViewModel.getProfileData().getValue().status == Status.SUCCESS);
    // A city must be picked before the profile can be stored.
    pickCity(profile.binding.spinnerCity);
    // the name by voice: the record key on the field asks the recognizer, whose answer lands there
    View field = profile.binding.name.findViewById(R.id.active_edit_text);
    field.requestFocus();
    // the host's Activity reads its focus from the shadow
    shadowOf(profile).setCurrentFocus(field);
    profile.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_RECORD));
    // Taking the started intent removes it, so the later peek only sees activities started after
    // this one.
    Intent speech = shadowOf(profile).getNextStartedActivity();
    assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.getAction());
    // Feeds the recognizer's answer back as the activity result, which the screen writes into the
    // focused name field.
    shadowOf(profile).receiveResult(speech, Activity.RESULT_OK,
        new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("Lin"))));
    assertEquals("Lin", profile.binding.name.getText().toString());
    // the e-mail field has its own keyboard and no place for the answer: nothing is started
    Intent last = shadowOf(profile).peekNextStartedActivity();
    shadowOf(profile).setCurrentFocus(profile.binding.email.findViewById(R.id.active_edit_text_hide_keyboard));
    profile.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_RECORD));
    assertSame(last, shadowOf(profile).peekNextStartedActivity());
    profile.binding.email.setText("lin@example.com");
    profile.binding.address.setText("No. 1");
    profile.binding.storeButton.performClick();
    confirmDialog();
    assertTrue(profile.isFinishing());

    // With the profile now complete, Buy goes straight to the pay page.
    buy(detail, false);
    follow(detail, PayPageActivity.class);
  }

  @Test
  public void purchaseHistoryOpensAPlanOrder() throws Exception {
    // a redeemed card makes a plan order
    value(api(SubscriberApi.class).postStoredCard("1111222233334444"));
    PurchaseHistoryActivity history = start(PurchaseHistoryActivity.class, new Intent());
    // plans first; row 0 is the header
    clickRow(history.binding.rightContent, 1);
    PackagePurchaseDetailActivity detail = follow(history, PackagePurchaseDetailActivity.class);
    until(() -> text(detail.binding.packageName).equals("Basic"));
    // A redeemed card's order is still unpaid.
    assertEquals("UNPAID", text(detail.binding.orderStatus));
  }
}
