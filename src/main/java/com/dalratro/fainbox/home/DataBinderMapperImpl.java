/*
 * Maps data-binding layout ids to concrete binding classes and back, for a set of 45 layouts. The
 * single-view getDataBinder turns the R.layout id into a dense local number through layoutIds and
 * reads the root view's tag. It then compares that tag with the strings listed in the layout's
 * case and constructs one binding; a known layout whose tag is missing or unlisted throws, and an
 * unknown layout returns null. The View-array overload shares the same table and tag check, but
 * returns null whenever it does not throw. getLayoutId goes the other way through LayoutTags,
 * convertBrIdToString names BR ids through BrNames, and both nested classes are initialized on
 * their first use.
 */
package com.dalratro.fainbox.home;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Turns a layout resource id and its inflated root view into the binding class for the variant
 * named by the root's tag. It also turns such a tag back into the layout id. One layout maps to
 * one to three binding classes, one per resource directory: default, hdpi and xhdpi.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * These are local layout numbers, dense from 1 to 45. 0 is left unused because
   * SparseIntArray.get reports a missing key as 0. Adding a layout means a new constant, a put in
   * the static block, a switch case, and its tags in LayoutTags, all kept in step.
   */
  private static final int LAYOUT_ACTIVITYADULTPASSWORD = 1;

  private static final int LAYOUT_ACTIVITYANNOUNCEITEMCONTENT = 2;

  private static final int LAYOUT_ACTIVITYAPPVERSIONUPDATE = 3;

  private static final int LAYOUT_ACTIVITYBOUNDLOGIN = 4;

  private static final int LAYOUT_ACTIVITYCHECK = 5;

  private static final int LAYOUT_ACTIVITYCHECKNETWORK = 6;

  private static final int LAYOUT_ACTIVITYCREDITCARDWEBVIEW = 7;

  private static final int LAYOUT_ACTIVITYEPISODE = 8;

  private static final int LAYOUT_ACTIVITYEPISODERECOMMEND = 9;

  private static final int LAYOUT_ACTIVITYEPISODETYPE2 = 10;

  private static final int LAYOUT_ACTIVITYEPISODETYPE3 = 11;

  private static final int LAYOUT_ACTIVITYFILLCOMPANYRECEIPTINFO = 12;

  private static final int LAYOUT_ACTIVITYFILLRECIPIENTINFO = 13;

  private static final int LAYOUT_ACTIVITYFORGETPASSWORD = 14;

  private static final int LAYOUT_ACTIVITYHOME = 15;

  private static final int LAYOUT_ACTIVITYLIVEPLAYER = 16;

  private static final int LAYOUT_ACTIVITYLOCATIONSETTING = 17;

  private static final int LAYOUT_ACTIVITYLOGIN = 18;

  private static final int LAYOUT_ACTIVITYMALL = 19;

  private static final int LAYOUT_ACTIVITYMEMBERGENERALINFO = 20;

  private static final int LAYOUT_ACTIVITYNETWORKSETTING = 21;

  private static final int LAYOUT_ACTIVITYORDERCOMPLETED = 22;

  private static final int LAYOUT_ACTIVITYOTHERPURCHASEDETAIL = 23;

  private static final int LAYOUT_ACTIVITYPACKAGEMANAGE = 24;

  private static final int LAYOUT_ACTIVITYPACKAGEPAYPAGE = 25;

  private static final int LAYOUT_ACTIVITYPACKAGEPLANS = 26;

  private static final int LAYOUT_ACTIVITYPACKAGEPURCHASEDETAIL = 27;

  private static final int LAYOUT_ACTIVITYPASSWORDMANAGE = 28;

  private static final int LAYOUT_ACTIVITYPRIVATEPOLICY = 29;

  private static final int LAYOUT_ACTIVITYPRODUCTDETAIL = 30;

  private static final int LAYOUT_ACTIVITYPRODUCTDETAILITEMCONTENT = 31;

  private static final int LAYOUT_ACTIVITYPURCHASEDETAIL = 32;

  private static final int LAYOUT_ACTIVITYPURCHASEHISTORY = 33;

  private static final int LAYOUT_ACTIVITYRECEIPTDONATION = 34;

  private static final int LAYOUT_ACTIVITYRECEIPTVEHICLE = 35;

  private static final int LAYOUT_ACTIVITYREGISTER = 36;

  private static final int LAYOUT_ACTIVITYSEARCH = 37;

  private static final int LAYOUT_ACTIVITYSEARCHMORE = 38;

  private static final int LAYOUT_ACTIVITYSERVICE = 39;

  private static final int LAYOUT_ACTIVITYSERVICEDETAILCONTENT = 40;

  private static final int LAYOUT_ACTIVITYSMSPINCODE = 41;

  private static final int LAYOUT_ACTIVITYVODMAIN = 42;

  private static final int LAYOUT_BASEACTIONBAR = 43;

  private static final int LAYOUT_KEYBOARDEMAIL = 44;

  /**
   * 45 is the highest local number and equals the capacity given to layoutIds below. A new layout
   * would take 46, and SparseIntArray grows on put, so the only cost of leaving the capacity
   * unchanged is one reallocation.
   */
  private static final int LAYOUT_LISTITEMMAINMENU = 45;

  /**
   * The array is sized for exactly the 45 layouts put below, so the static block never grows it.
   * Keys are R.layout resource ids; values are the local constants 1 to 45 that the switch cases
   * use.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(45);

  static {
    // Runs once, when DataBinderMapperImpl is loaded, so both getDataBinder overloads read a fully
    // populated table. Each R.layout id is put once. If two layouts shared a key, the later put
    // would replace the earlier local number, and one case would become unreachable.
    layoutIds.put(R.layout.activity_adult_password, LAYOUT_ACTIVITYADULTPASSWORD);
    layoutIds.put(R.layout.activity_announce_item_content, LAYOUT_ACTIVITYANNOUNCEITEMCONTENT);
    layoutIds.put(R.layout.activity_app_version_update, LAYOUT_ACTIVITYAPPVERSIONUPDATE);
    layoutIds.put(R.layout.activity_bound_login, LAYOUT_ACTIVITYBOUNDLOGIN);
    layoutIds.put(R.layout.activity_check, LAYOUT_ACTIVITYCHECK);
    layoutIds.put(R.layout.activity_check_network, LAYOUT_ACTIVITYCHECKNETWORK);
    layoutIds.put(R.layout.activity_credit_card_webview, LAYOUT_ACTIVITYCREDITCARDWEBVIEW);
    layoutIds.put(R.layout.activity_episode, LAYOUT_ACTIVITYEPISODE);
    layoutIds.put(R.layout.activity_episode_recommend, LAYOUT_ACTIVITYEPISODERECOMMEND);
    layoutIds.put(R.layout.activity_episode_type2, LAYOUT_ACTIVITYEPISODETYPE2);
    layoutIds.put(R.layout.activity_episode_type3, LAYOUT_ACTIVITYEPISODETYPE3);
    layoutIds.put(R.layout.activity_fill_company_receipt_info, LAYOUT_ACTIVITYFILLCOMPANYRECEIPTINFO);
    layoutIds.put(R.layout.activity_fill_recipient_info, LAYOUT_ACTIVITYFILLRECIPIENTINFO);
    layoutIds.put(R.layout.activity_forget_password, LAYOUT_ACTIVITYFORGETPASSWORD);
    layoutIds.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    layoutIds.put(R.layout.activity_live_player, LAYOUT_ACTIVITYLIVEPLAYER);
    layoutIds.put(R.layout.activity_location_setting, LAYOUT_ACTIVITYLOCATIONSETTING);
    layoutIds.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    layoutIds.put(R.layout.activity_mall, LAYOUT_ACTIVITYMALL);
    layoutIds.put(R.layout.activity_member_general_info, LAYOUT_ACTIVITYMEMBERGENERALINFO);
    layoutIds.put(R.layout.activity_network_setting, LAYOUT_ACTIVITYNETWORKSETTING);
    layoutIds.put(R.layout.activity_order_completed, LAYOUT_ACTIVITYORDERCOMPLETED);
    layoutIds.put(R.layout.activity_other_purchase_detail, LAYOUT_ACTIVITYOTHERPURCHASEDETAIL);
    layoutIds.put(R.layout.activity_package_manage, LAYOUT_ACTIVITYPACKAGEMANAGE);
    layoutIds.put(R.layout.activity_package_pay_page, LAYOUT_ACTIVITYPACKAGEPAYPAGE);
    layoutIds.put(R.layout.activity_package_plans, LAYOUT_ACTIVITYPACKAGEPLANS);
    layoutIds.put(R.layout.activity_package_purchase_detail, LAYOUT_ACTIVITYPACKAGEPURCHASEDETAIL);
    layoutIds.put(R.layout.activity_password_manage, LAYOUT_ACTIVITYPASSWORDMANAGE);
    layoutIds.put(R.layout.activity_private_policy, LAYOUT_ACTIVITYPRIVATEPOLICY);
    layoutIds.put(R.layout.activity_product_detail, LAYOUT_ACTIVITYPRODUCTDETAIL);
    layoutIds.put(R.layout.activity_product_detail_item_content, LAYOUT_ACTIVITYPRODUCTDETAILITEMCONTENT);
    layoutIds.put(R.layout.activity_purchase_detail, LAYOUT_ACTIVITYPURCHASEDETAIL);
    layoutIds.put(R.layout.activity_purchase_history, LAYOUT_ACTIVITYPURCHASEHISTORY);
    layoutIds.put(R.layout.activity_receipt_donation, LAYOUT_ACTIVITYRECEIPTDONATION);
    layoutIds.put(R.layout.activity_receipt_vehicle, LAYOUT_ACTIVITYRECEIPTVEHICLE);
    layoutIds.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    layoutIds.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    layoutIds.put(R.layout.activity_search_more, LAYOUT_ACTIVITYSEARCHMORE);
    layoutIds.put(R.layout.activity_service, LAYOUT_ACTIVITYSERVICE);
    layoutIds.put(R.layout.activity_service_detail_content, LAYOUT_ACTIVITYSERVICEDETAILCONTENT);
    layoutIds.put(R.layout.activity_sms_pin_code, LAYOUT_ACTIVITYSMSPINCODE);
    layoutIds.put(R.layout.activity_vod_main, LAYOUT_ACTIVITYVODMAIN);
    layoutIds.put(R.layout.base_actionbar, LAYOUT_BASEACTIONBAR);
    layoutIds.put(R.layout.keyboard_email, LAYOUT_KEYBOARDEMAIL);
    layoutIds.put(R.layout.list_item_main_menu, LAYOUT_LISTITEMMAINMENU);
  }

  // Picks the binding class for the layout variant named by the root view's tag
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The R.layout value is an arbitrary resource integer, so it cannot index the switch directly;
    // this lookup turns it into the dense local number. Example: passing R.layout.activity_home
    // yields 15 and selects the LAYOUT_ACTIVITYHOME case.
    int localizedLayoutId = layoutIds.get(layoutId);
    // SparseIntArray.get returns 0 for a key it lacks, and the local constants start at 1. So 0
    // means the id is not one of this mapper's 45 layouts. That case skips the tag check entirely
    // and ends in the null return at the bottom.
    if(localizedLayoutId > 0) {
      // Only the root view's tag is read. Its directory prefix (layout, layout-hdpi or
      // layout-xhdpi) picks among the binding classes that a case offers, so the same layout id
      // can produce different classes for different roots.
      final Object tag = view.getTag();
      if(tag == null) {
        // For a layout known to this mapper, a missing tag throws a RuntimeException, while an
        // unknown layout returns null below. A caller therefore sees two distinct outcomes for
        // these two situations.
        throw new RuntimeException("view must have a tag");
      }
      // Every case must end in a return or a throw; otherwise control would fall into the next
      // layout's checks. There is no default branch because layoutIds only ever yields the values
      // 1 to 45, and each has a case.
      switch(localizedLayoutId) {
        // All three variants bind, each to its own class. The tag strings are distinct, so at most
        // one test can match, and the order of the tests does not change the result. Example: a
        // tag of "layout-xhdpi/activity_adult_password_0" fails the first test and returns
        // AdultPasswordBinding3.
        case  LAYOUT_ACTIVITYADULTPASSWORD: {
          // equals is called on the literal, so any tag object is accepted as the argument. A tag
          // of another type, such as an Integer, compares false here and ends at the throw below.
          if ("layout-hdpi/activity_adult_password_0".equals(tag)) {
            return new com.dalratro.fainbox.home.binding.AdultPasswordBinding2(component, view);
          }
          if ("layout-xhdpi/activity_adult_password_0".equals(tag)) {
            return new com.dalratro.fainbox.home.binding.AdultPasswordBinding3(component, view);
          }
          if ("layout/activity_adult_password_0".equals(tag)) {
            return new com.dalratro.fainbox.home.binding.AdultPasswordBindingImpl(component, view);
          }
          // String concatenation uses the tag's toString, so the message shows exactly which value
          // was found on the root.
          throw new IllegalArgumentException("The tag for activity_adult_password is invalid. Received: " + tag);
        }
        // Only the default tag binds. LayoutTags also lists hdpi and xhdpi tags for this layout,
        // so getLayoutId resolves those two tags to this layout, while a root carrying either of
        // them throws here.
        case  LAYOUT_ACTIVITYANNOUNCEITEMCONTENT: {
          if ("layout/activity_announce_item_content_0".equals(tag)) {
            return new com.dalratro.fainbox.home.binding.ImageListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_announce_item_content is invalid. Received: " + tag);
        }
        // Only the default variant is built. A root tagged
        // "layout-hdpi/activity_app_version_update_0" throws below.
        case  LAYOUT_ACTIVITYAPPVERSIONUPDATE: {
          // LayoutTags holds both the default and the hdpi tag of this layout, so getLayoutId
          // returns the same id for a tag that this case turns down.
          if ("layout/activity_app_version_update_0".equals(tag)) {
            return new com.dalratro.fainbox.home.binding.NewBadgeBindingImpl2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_app_version_update is invalid. Received: " + tag);
        }
        // Only "layout/activity_bound_login_0" builds LoginBindingImpl22. The hdpi and xhdpi tags
        // that LayoutTags lists for this layout reach the IllegalArgumentException.
        case  LAYOUT_ACTIVITYBOUNDLOGIN: {
          if ("layout/activity_bound_login_0".equals(tag)) {
            return new com.dalratro.fainbox.home.binding.LoginBindingImpl22(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bound_login is invalid. Received: " + tag);
        }
        // One accepted tag, the default one, produces CheckRetryBinding. Example: a root tagged
        // "layout-xhdpi/activity_check_0" maps to local number 5, fails the single test and
        // throws.
        case  LAYOUT_ACTIVITYCHECK: {
          if ("layout/activity_check_0".equals(tag)) {
            return new com.dalratro.fainbox.home.binding.CheckRetryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_check is invalid. Received: " + tag);
        }
        // Only the default variant is built; an hdpi tag for activity_check_network falls through
        // to the exception.
        case  LAYOUT_ACTIVITYCHECKNETWORK: {
          // Both tags of this layout appear in LayoutTags, so the two lookup directions accept
          // different sets here: getLayoutId accepts two, and this case accepts one.
          if ("layout/activity_check_network_0".equals(tag)) {
            return new com.dalratro.fainbox.home.binding.NetworkInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_check_network is invalid. Received: " + tag);
        }
        // Only the default tag binds; any other tag for this layout is rejected.
        case  LAYOUT_ACTIVITYCREDITCARDWEBVIEW: {
          // LayoutTags pairs this layout with two tags, the default one tested here and an hdpi
          // one, and both resolve to R.layout.activity_credit_card_webview in getLayoutId.
          if ("layout/activity_credit_card_webview_0".equals(tag)) {
            return new com.dalratro.fainbox.home.binding.WebHelpBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_credit_card_webview is invalid. Received: " + tag);
        }
        // The default tag yields EpisodeRecommendTabletBinding; this is the only class built for
        // activity_episode. The hdpi and xhdpi tags that LayoutTags carries for it fall to the
        // throw.
        case  LAYOUT_ACTIVITYEPISODE: {
          if ("layout/activity_episode_0".equals(tag)) {
            return new com.dalratro.fainbox.home.binding.EpisodeRecommendTabletBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_episode is invalid. Received: " + tag);
        }
        // Only the default tag binds, producing EpisodeInfoTabletBinding. A root tagged for either
        // density directory throws, although getLayoutId still maps those tags to this layout.
        case  LAYOUT_ACTIVITYEPISODERECOMMEND: {
          if ("layout/activity_episode_recommend_0".equals(tag)) {
            return new com.dalratro.fainbox.home.binding.EpisodeInfoTabletBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_episode_recommend is invalid. Received: " + tag);
        }
        // Here the single accepted tag is the xhdpi one, not the default. Example: a root tagged
        // "layout/activity_episode_type2_0" reaches local number 10, fails the one test and
        // throws, while "layout-xhdpi/activity_episode_type2_0" returns EpisodeType2Binding.
        case  LAYOUT_ACTIVITYEPISODETYPE2: {
          if ("layout-xhdpi/activity_episode_type2_0".equals(tag)) {
            return new com.dalratro.fainbox.home.binding.EpisodeType2Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_episode_type2 is invalid. Received: " + tag);
        }
        // Three tags, three classes: default gives EpisodeType3AltBinding, xhdpi gives
        // EpisodeType3Binding2 and hdpi gives EpisodeType3Binding. The tests run default first,
        // which only saves comparisons for that tag.
        case  LAYOUT_ACTIVITYEPISODETYPE3: {
          if ("layout/activity_episode_type3_0".equals(tag)) {
            return new com.dalratro.fainbox.home.binding.EpisodeType3AltBinding(component, view);
          }
          if ("layout-xhdpi/activity_episode_type3_0".equals(tag)) {
            return new com.dalratro.fainbox.home.binding.EpisodeType3Binding2(component, view);
          }
          if ("layout-hdpi/activity_episode_type3_0".equals(tag)) {
            return new com.dalratro.fainbox.home.binding.EpisodeType3Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_episode_type3 is invalid. Received: " + tag);
        }
        // All three directories bind. xhdpi produces ReceiptFormAltBindingImpl2, default produces
        // ReceiptFormAltBindingImpl and hdpi produces ReceiptFormBindingImpl. Any other string for
        // this layout throws.
        case  LAYOUT_ACTIVITYFILLCOMPANYRECEIPTINFO: {
          if ("layout-xhdpi/activity_fill_company_receipt_info_0".equals(tag)) {
            return new com.dalratro.fainbox.home.binding.ReceiptFormAltBindingImpl2(component, view);
          }
          if ("layout/activity_fill_company_receipt_info_0".equals(tag)) {
            return new com.dalratro.fainbox.home.binding.ReceiptFormAltBindingImpl(component, view);
          }
          if ("layout-hdpi/activity_fill_company_receipt_info_0".equals(tag)) {
            return new com.dalratro.fainbox.home.binding.ReceiptFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fill_company_receipt_info is invalid. Received: " + tag);
        }
        // Each of the three tags gets a different class. Example:
        // "layout-xhdpi/activity_fill_recipient_info_0" fails the hdpi test, matches the next one
        // and returns AddressFormBinding.
        case  LAYOUT_ACTIVITYFILLRECIPIENTINFO: {
          if ("layout-hdpi/activity_fill_recipient_info_0".equals(tag)) {
            return new com.dalratro.fainbox.home.binding.NameFormBindingImpl(component, view);
          }
          if ("layout-xhdpi/activity_fill_recipient_info_0".equals(tag)) {
            return new com.dalratro.fainbox.home.binding.AddressFormBinding(component, view);
          }
          if ("layout/activity_fill_recipient_info_0".equals(tag)) {
            return new com.dalratro.fainbox.home.binding.NameFormAltBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fill_recipient_info is invalid. Received: " + tag);
        }
        // The default tag returns ForgetPasswordBinding2, hdpi returns ForgetPasswordBindingImpl
        // and xhdpi returns ForgetPasswordBinding3. These are the same three tags that LayoutTags
        // lists for this layout.
        case  LAYOUT_ACTIVITYFORGETPASSWORD: {
          if ("layout/activity_forget_password_0".equals(tag)) {
            return new com.dalratro.fainbox.home.binding.ForgetPasswordBinding2(component, view);
          }
          if ("layout-hdpi/activity_forget_password_0".equals(tag)) {
            return new com.dalratro.fainbox.home.binding.ForgetPasswordBindingImpl(component, view);
          }
          if ("layout-xhdpi/activity_forget_password_0".equals(tag)) {
            return new com.dalratro.fainbox.home.binding.ForgetPasswordBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget_password is invalid. Received: " + tag);
        }
        // Local number 15. A root tagged "layout-hdpi/activity_home_0" returns
        // MainActivityBindingImpl, the default tag returns ScreenSaverBindingImpl and xhdpi
        // returns NetworkStatusBindingImpl.
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            return new com.dalratro.fainbox.home.binding.ScreenSaverBindingImpl(component, view);
          }
          if ("layout-hdpi/activity_home_0".equals(tag)) {
            return new com.dalratro.fainbox.home.binding.MainActivityBindingImpl(component, view);
          }
          if ("layout-xhdpi/activity_home_0".equals(tag)) {
            return new com.dalratro.fainbox.home.binding.NetworkStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        // Three variants bind, each to a separate class. The hdpi test comes first, and then
        // default and xhdpi; because the strings differ, the order of the tests does not affect
        // the outcome.
        case  LAYOUT_ACTIVITYLIVEPLAYER: {
          if ("layout-hdpi/activity_live_player_0".equals(tag)) {
            return new com.dalratro.fainbox.home.binding.LivePlayerFragmentBinding(component, view);
          }
          if ("layout/activity_live_player_0".equals(tag)) {
            return new com.dalratro.fainbox.home.binding.LivePlayerMallBinding(component, view);
          }
          if ("layout-xhdpi/activity_live_player_0".equals(tag)) {
            return new com.dalratro.fainbox.home.binding.LivePlayerMallDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_live_player is invalid. Received: " + tag);
        }
        // This layout has only default and hdpi tags, both here and in LayoutTags, so both lookup
        // directions agree. A tag naming the xhdpi directory throws.
        case  LAYOUT_ACTIVITYLOCATIONSETTING: {
          if ("layout/activity_location_setting_0".equals(tag)) {
            return new com.dalratro.fainbox.home.binding.SiteSelectDialogBinding(component, view);
          }
          if ("layout-hdpi/activity_location_setting_0".equals(tag)) {
            return new com.dalratro.fainbox.home.binding.SiteSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_location_setting is invalid. Received: " + tag);
        }
        // The default tag gives LoginFormBinding, hdpi gives LoginBindingImpl and xhdpi gives
        // LoginScreenBinding. A tag for activity_bound_login is a different string and does not
        // match here, even though the bound-login class name also starts with LoginBindingImpl.
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new com.dalratro.fainbox.home.binding.LoginFormBinding(component, view);
          }
          if ("layout-hdpi/activity_login_0".equals(tag)) {
            return new com.dalratro.fainbox.home.binding.LoginBindingImpl(component, view);
          }
          if ("layout-xhdpi/activity_login_0".equals(tag)) {
            return new com.dalratro.fainbox.home.binding.LoginScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // Three tags bind. Example: "layout-hdpi/activity_mall_0" fails the default and xhdpi
        // tests and returns MallHomeBindingImpl.
        case  LAYOUT_ACTIVITYMALL: {
          if ("layout/activity_mall_0".equals(tag)) {
            return new com.dalratro.fainbox.home.binding.MallHomeAltBindingImpl(component, view);
          }
          if ("layout-xhdpi/activity_mall_0".equals(tag)) {
            return new com.dalratro.fainbox.home.binding.MallHomeSecondBindingImpl(component, view);
          }
          if ("layout-hdpi/activity_mall_0".equals(tag)) {
            return new com.dalratro.fainbox.home.binding.MallHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mall is invalid. Received: " + tag);
        }
        // Three variants: default returns ProfileEditBindingSecondImpl, xhdpi returns
        // ProfileEditBindingThirdImpl and hdpi returns ProfileEditBindingImpl.
        case  LAYOUT_ACTIVITYMEMBERGENERALINFO: {
          if ("layout/activity_member_general_info_0".equals(tag)) {
            return new com.dalratro.fainbox.home.binding.ProfileEditBindingSecondImpl(component, view);
          }
          if ("layout-xhdpi/activity_member_general_info_0".equals(tag)) {
            return new com.dalratro.fainbox.home.binding.ProfileEditBindingThirdImpl(component, view);
          }
          if ("layout-hdpi/activity_member_general_info_0".equals(tag)) {
            return new com.dalratro.fainbox.home.binding.ProfileEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_member_general_info is invalid. Received: " + tag);
        }
        // Two tags, hdpi and default, matching the two in LayoutTags. An xhdpi tag for this layout
        // throws, and getLayoutId returns 0 for it.
        case  LAYOUT_ACTIVITYNETWORKSETTING: {
          if ("layout-hdpi/activity_network_setting_0".equals(tag)) {
            return new com.dalratro.fainbox.home.binding.NetworkCheckBindingImpl(component, view);
          }
          if ("layout/activity_network_setting_0".equals(tag)) {
            return new com.dalratro.fainbox.home.binding.NetworkCheckBindingAltImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_network_setting is invalid. Received: " + tag);
        }
        // Only the hdpi tag binds, to OrderDetailBindingImpl. LayoutTags also maps the default and
        // xhdpi tags to this layout, and roots carrying those tags throw here.
        case  LAYOUT_ACTIVITYORDERCOMPLETED: {
          if ("layout-hdpi/activity_order_completed_0".equals(tag)) {
            return new com.dalratro.fainbox.home.binding.OrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_completed is invalid. Received: " + tag);
        }
        // The default tag alone produces DeviceItemAltBindingImpl. The other two tags that
        // LayoutTags lists for this layout throw.
        case  LAYOUT_ACTIVITYOTHERPURCHASEDETAIL: {
          if ("layout/activity_other_purchase_detail_0".equals(tag)) {
            return new com.dalratro.fainbox.home.binding.DeviceItemAltBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_other_purchase_detail is invalid. Received: " + tag);
        }
        // Only "layout/activity_package_manage_0" is accepted; its binding is
        // TitleHintListBindingImpl.
        case  LAYOUT_ACTIVITYPACKAGEMANAGE: {
          if ("layout/activity_package_manage_0".equals(tag)) {
            return new com.dalratro.fainbox.home.binding.TitleHintListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_package_manage is invalid. Received: " + tag);
        }
        // Only the default tag binds, to CardPagerBindingImpl, while LayoutTags carries three tags
        // for this layout.
        case  LAYOUT_ACTIVITYPACKAGEPAYPAGE: {
          if ("layout/activity_package_pay_page_0".equals(tag)) {
            return new com.dalratro.fainbox.home.binding.CardPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_package_pay_page is invalid. Received: " + tag);
        }
        // Only the default tag binds for activity_package_plans.
        case  LAYOUT_ACTIVITYPACKAGEPLANS: {
          if ("layout/activity_package_plans_0".equals(tag)) {
            // LayoutTags lists a default and an hdpi tag for activity_package_plans, and both
            // resolve there, but only the default one is matched here.
            return new com.dalratro.fainbox.home.binding.RecyclerCopyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_package_plans is invalid. Received: " + tag);
        }
        // A single default tag yields OrderDetailCopyBindingImpl. A tag naming layout-hdpi or
        // layout-xhdpi ends at the throw.
        case  LAYOUT_ACTIVITYPACKAGEPURCHASEDETAIL: {
          if ("layout/activity_package_purchase_detail_0".equals(tag)) {
            return new com.dalratro.fainbox.home.binding.OrderDetailCopyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_package_purchase_detail is invalid. Received: " + tag);
        }
        // All three directories bind. Example: "layout-hdpi/activity_password_manage_0" fails the
        // first two tests and returns PasswordManageBinding2.
        case  LAYOUT_ACTIVITYPASSWORDMANAGE: {
          if ("layout/activity_password_manage_0".equals(tag)) {
            return new com.dalratro.fainbox.home.binding.PasswordManageAltBinding(component, view);
          }
          if ("layout-xhdpi/activity_password_manage_0".equals(tag)) {
            return new com.dalratro.fainbox.home.binding.PasswordManageVariantBinding(component, view);
          }
          if ("layout-hdpi/activity_password_manage_0".equals(tag)) {
            return new com.dalratro.fainbox.home.binding.PasswordManageBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_password_manage is invalid. Received: " + tag);
        }
        // Default returns TitleContentBinding2, xhdpi returns TitleContentAltBinding and hdpi
        // returns TitleContentBinding.
        case  LAYOUT_ACTIVITYPRIVATEPOLICY: {
          if ("layout/activity_private_policy_0".equals(tag)) {
            return new com.dalratro.fainbox.home.binding.TitleContentBinding2(component, view);
          }
          if ("layout-xhdpi/activity_private_policy_0".equals(tag)) {
            return new com.dalratro.fainbox.home.binding.TitleContentAltBinding(component, view);
          }
          if ("layout-hdpi/activity_private_policy_0".equals(tag)) {
            return new com.dalratro.fainbox.home.binding.TitleContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_private_policy is invalid. Received: " + tag);
        }
        // Local number 30, three variants. The xhdpi test runs first and returns
        // ProductDetailTertiaryBinding; default returns ProductDetailSecondaryBinding and hdpi
        // returns ProductDetailBinding.
        case  LAYOUT_ACTIVITYPRODUCTDETAIL: {
          if ("layout-xhdpi/activity_product_detail_0".equals(tag)) {
            return new com.dalratro.fainbox.home.binding.ProductDetailTertiaryBinding(component, view);
          }
          if ("layout/activity_product_detail_0".equals(tag)) {
            return new com.dalratro.fainbox.home.binding.ProductDetailSecondaryBinding(component, view);
          }
          if ("layout-hdpi/activity_product_detail_0".equals(tag)) {
            return new com.dalratro.fainbox.home.binding.ProductDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_product_detail is invalid. Received: " + tag);
        }
        // Two tags, default and hdpi, the same two that LayoutTags lists, so an xhdpi tag is
        // unknown in both directions.
        case  LAYOUT_ACTIVITYPRODUCTDETAILITEMCONTENT: {
          if ("layout/activity_product_detail_item_content_0".equals(tag)) {
            return new com.dalratro.fainbox.home.binding.ImageListItemAltBinding(component, view);
          }
          if ("layout-hdpi/activity_product_detail_item_content_0".equals(tag)) {
            return new com.dalratro.fainbox.home.binding.ImageListItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_product_detail_item_content is invalid. Received: " + tag);
        }
        // Only the hdpi tag binds, to OrderDetailBinding. The default and xhdpi tags are in
        // LayoutTags but throw here.
        case  LAYOUT_ACTIVITYPURCHASEDETAIL: {
          if ("layout-hdpi/activity_purchase_detail_0".equals(tag)) {
            return new com.dalratro.fainbox.home.binding.OrderDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_purchase_detail is invalid. Received: " + tag);
        }
        // The only accepted tag is the xhdpi one. Example: "layout/activity_purchase_history_0"
        // maps to local number 33, fails the test and throws.
        case  LAYOUT_ACTIVITYPURCHASEHISTORY: {
          if ("layout-xhdpi/activity_purchase_history_0".equals(tag)) {
            return new com.dalratro.fainbox.home.binding.PurchaseHistoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_purchase_history is invalid. Received: " + tag);
        }
        // Three tags, three classes: xhdpi gives DonationCodeThirdBinding, default gives
        // DonationCodeSecondBinding and hdpi gives DonationCodeFirstBinding.
        case  LAYOUT_ACTIVITYRECEIPTDONATION: {
          if ("layout-xhdpi/activity_receipt_donation_0".equals(tag)) {
            return new com.dalratro.fainbox.home.binding.DonationCodeThirdBinding(component, view);
          }
          if ("layout/activity_receipt_donation_0".equals(tag)) {
            return new com.dalratro.fainbox.home.binding.DonationCodeSecondBinding(component, view);
          }
          if ("layout-hdpi/activity_receipt_donation_0".equals(tag)) {
            return new com.dalratro.fainbox.home.binding.DonationCodeFirstBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_receipt_donation is invalid. Received: " + tag);
        }
        // Default returns VehicleSecondBinding, hdpi returns VehicleFirstBinding and xhdpi returns
        // VehicleThirdBinding.
        case  LAYOUT_ACTIVITYRECEIPTVEHICLE: {
          if ("layout/activity_receipt_vehicle_0".equals(tag)) {
            return new com.dalratro.fainbox.home.binding.VehicleSecondBinding(component, view);
          }
          if ("layout-hdpi/activity_receipt_vehicle_0".equals(tag)) {
            return new com.dalratro.fainbox.home.binding.VehicleFirstBinding(component, view);
          }
          if ("layout-xhdpi/activity_receipt_vehicle_0".equals(tag)) {
            return new com.dalratro.fainbox.home.binding.VehicleThirdBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_receipt_vehicle is invalid. Received: " + tag);
        }
        // All three directories bind. The hdpi test is first and returns RegisterFormBinding;
        // default returns RegisterFormAltBinding and xhdpi returns RegisterBinding.
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout-hdpi/activity_register_0".equals(tag)) {
            return new com.dalratro.fainbox.home.binding.RegisterFormBinding(component, view);
          }
          if ("layout/activity_register_0".equals(tag)) {
            return new com.dalratro.fainbox.home.binding.RegisterFormAltBinding(component, view);
          }
          if ("layout-xhdpi/activity_register_0".equals(tag)) {
            return new com.dalratro.fainbox.home.binding.RegisterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        // This layout has two tags, hdpi and default, and both lookup directions agree on them. A
        // root tagged for xhdpi throws.
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout-hdpi/activity_search_0".equals(tag)) {
            return new com.dalratro.fainbox.home.binding.HomeScreenBinding(component, view);
          }
          if ("layout/activity_search_0".equals(tag)) {
            return new com.dalratro.fainbox.home.binding.HomeScreenAltBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        // Two tags, hdpi and default. Example: "layout/activity_search_more_0" fails the hdpi test
        // and returns RecyclerListAltBinding.
        case  LAYOUT_ACTIVITYSEARCHMORE: {
          if ("layout-hdpi/activity_search_more_0".equals(tag)) {
            return new com.dalratro.fainbox.home.binding.RecyclerListBinding(component, view);
          }
          if ("layout/activity_search_more_0".equals(tag)) {
            return new com.dalratro.fainbox.home.binding.RecyclerListAltBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_more is invalid. Received: " + tag);
        }
        // Local number 39. Default gives ServiceScreenLandBindingImpl, xhdpi gives
        // ServiceScreenAltBindingImpl and hdpi gives ServiceScreenBindingImpl.
        case  LAYOUT_ACTIVITYSERVICE: {
          if ("layout/activity_service_0".equals(tag)) {
            return new com.dalratro.fainbox.home.binding.ServiceScreenLandBindingImpl(component, view);
          }
          if ("layout-xhdpi/activity_service_0".equals(tag)) {
            return new com.dalratro.fainbox.home.binding.ServiceScreenAltBindingImpl(component, view);
          }
          if ("layout-hdpi/activity_service_0".equals(tag)) {
            return new com.dalratro.fainbox.home.binding.ServiceScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_service is invalid. Received: " + tag);
        }
        // Only the default tag binds, to HomeStandbyBinding. LayoutTags also holds the hdpi and
        // xhdpi tags for this layout, and those throw here.
        case  LAYOUT_ACTIVITYSERVICEDETAILCONTENT: {
          if ("layout/activity_service_detail_content_0".equals(tag)) {
            return new com.dalratro.fainbox.home.binding.HomeStandbyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_service_detail_content is invalid. Received: " + tag);
        }
        // One accepted tag, the default one, producing SmsPinCodeDialogBinding. The two density
        // tags listed in LayoutTags reach the throw.
        case  LAYOUT_ACTIVITYSMSPINCODE: {
          if ("layout/activity_sms_pin_code_0".equals(tag)) {
            return new com.dalratro.fainbox.home.binding.SmsPinCodeDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sms_pin_code is invalid. Received: " + tag);
        }
        // Three variants: default returns VodHomeBindingImpl2, xhdpi returns VodHomeBindingImpl3
        // and hdpi returns VodHomeBindingImpl.
        case  LAYOUT_ACTIVITYVODMAIN: {
          if ("layout/activity_vod_main_0".equals(tag)) {
            return new com.dalratro.fainbox.home.binding.VodHomeBindingImpl2(component, view);
          }
          if ("layout-xhdpi/activity_vod_main_0".equals(tag)) {
            return new com.dalratro.fainbox.home.binding.VodHomeBindingImpl3(component, view);
          }
          if ("layout-hdpi/activity_vod_main_0".equals(tag)) {
            return new com.dalratro.fainbox.home.binding.VodHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vod_main is invalid. Received: " + tag);
        }
        // One of the three layouts whose names do not start with activity_. All three directories
        // bind, each to a WeatherClockBindingImpl class with a different letter.
        case  LAYOUT_BASEACTIONBAR: {
          if ("layout/base_actionbar_0".equals(tag)) {
            return new com.dalratro.fainbox.home.binding.WeatherClockBindingImplB(component, view);
          }
          if ("layout-hdpi/base_actionbar_0".equals(tag)) {
            return new com.dalratro.fainbox.home.binding.WeatherClockBindingImplA(component, view);
          }
          if ("layout-xhdpi/base_actionbar_0".equals(tag)) {
            return new com.dalratro.fainbox.home.binding.WeatherClockBindingImplC(component, view);
          }
          throw new IllegalArgumentException("The tag for base_actionbar is invalid. Received: " + tag);
        }
        // Two tags, default and hdpi, the same pair that LayoutTags holds. An xhdpi tag is unknown
        // in both directions.
        case  LAYOUT_KEYBOARDEMAIL: {
          if ("layout/keyboard_email_0".equals(tag)) {
            return new com.dalratro.fainbox.home.binding.EmailKeyboardAltBindingImpl(component, view);
          }
          if ("layout-hdpi/keyboard_email_0".equals(tag)) {
            return new com.dalratro.fainbox.home.binding.EmailKeyboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for keyboard_email is invalid. Received: " + tag);
        }
        // The last case, local number 45. Only the hdpi tag builds ApkDownloadItemBindingImpl; the
        // default and xhdpi tags that LayoutTags carries for this layout throw.
        case  LAYOUT_LISTITEMMAINMENU: {
          if ("layout-hdpi/list_item_main_menu_0".equals(tag)) {
            return new com.dalratro.fainbox.home.binding.ApkDownloadItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_main_menu is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  // No merged layouts exist; only the tag of the first view is validated
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns before layoutIds is read, so no tag check runs for it.
    if(views == null || views.length == 0) {
      return null;
    }
    // This is the same translation as in the single-view method; 0 again means the layout is not
    // one of the 45 listed here.
    int localizedLayoutId = layoutIds.get(layoutId);
    // The positive test works as in the single-view method: a layout that this mapper does not
    // know skips the tag check and falls straight to null.
    if(localizedLayoutId > 0) {
      // Only the first element's tag is read. Example: three views for R.layout.activity_login,
      // with a tagged first view and untagged others, return null without throwing.
      final Object tag = views[0].getTag();
      // The same RuntimeException as in the single-view method, so a known layout with an untagged
      // first root fails in both overloads.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Each path through this method that does not throw ends with null, whether the layout is
    // known or not, because no branch here constructs a binding.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the HashMap is touched, so this call does not load LayoutTags.
    if (tag == null) {
      return 0;
    }
    // The first call that reaches this line runs LayoutTags' static block. Keys must match
    // exactly, including the directory prefix and the suffix, so a tag that differs in case or
    // spacing finds no entry.
    Integer tmpVal = LayoutTags.layoutIdsByTag.get(tag);
    // The Integer is unboxed only after the null test, so a missing key yields 0 rather than a
    // NullPointerException. Example: "layout-hdpi/activity_home_0" returns R.layout.activity_home,
    // and "layout-land/activity_home_0" returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  // Names a variable id from BR, or null for an id this mapper does not know
  @Override
  public String convertBrIdToString(int localId) {
    // The first call loads BrNames and fills its six entries. Example: passing BR.model returns
    // "model".
    return BrNames.namesById.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single mapper added. Each call builds a new list and a new
    // mapper instance, and no field holds them between calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is needed because the library's mapper shares the simple name
    // DataBinderMapperImpl with this class, and the unqualified name would refer to this class
    // itself.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  // Maps each layout variant tag to its layout resource id
  private static class LayoutTags {
    /**
     * Because this map lives in a nested class, it is built only when LayoutTags is first touched.
     * In this file that is the first call to the tag lookup method, not the loading of
     * DataBinderMapperImpl. Creating bindings through the View-taking method never builds the
     * 125-entry map.
     */
    static final HashMap<String, Integer> layoutIdsByTag;

    static {
      // The map holds 125 tags: 35 layouts with three variants (105) plus 10 layouts with two
      // (20). An initial capacity of 130 gives a 256-slot table. At the default load factor of
      // 0.75 its resize threshold is 192, so the static block never rehashes. More than 192
      // entries would cost one resize and nothing else.
      layoutIdsByTag = new HashMap<String, Integer>(130);
      // Each put keys a full tag string to its layout's R.layout id, so every variant of one
      // layout returns the same integer from getLayoutId. Put order within a layout's group varies
      // and does not affect HashMap lookups.
      layoutIdsByTag.put("layout-hdpi/activity_adult_password_0", R.layout.activity_adult_password);
      layoutIdsByTag.put("layout-xhdpi/activity_adult_password_0", R.layout.activity_adult_password);
      layoutIdsByTag.put("layout/activity_adult_password_0", R.layout.activity_adult_password);
      // This table is kept apart from the switch in getDataBinder. A tag that resolves here, such
      // as this hdpi one, may still have no test in the matching case, and getDataBinder throws
      // for such a root.
      layoutIdsByTag.put("layout-hdpi/activity_announce_item_content_0", R.layout.activity_announce_item_content);
      layoutIdsByTag.put("layout/activity_announce_item_content_0", R.layout.activity_announce_item_content);
      layoutIdsByTag.put("layout-xhdpi/activity_announce_item_content_0", R.layout.activity_announce_item_content);
      layoutIdsByTag.put("layout-hdpi/activity_app_version_update_0", R.layout.activity_app_version_update);
      layoutIdsByTag.put("layout/activity_app_version_update_0", R.layout.activity_app_version_update);
      layoutIdsByTag.put("layout/activity_bound_login_0", R.layout.activity_bound_login);
      layoutIdsByTag.put("layout-xhdpi/activity_bound_login_0", R.layout.activity_bound_login);
      layoutIdsByTag.put("layout-hdpi/activity_bound_login_0", R.layout.activity_bound_login);
      layoutIdsByTag.put("layout-hdpi/activity_check_0", R.layout.activity_check);
      layoutIdsByTag.put("layout/activity_check_0", R.layout.activity_check);
      layoutIdsByTag.put("layout-xhdpi/activity_check_0", R.layout.activity_check);
      layoutIdsByTag.put("layout/activity_check_network_0", R.layout.activity_check_network);
      layoutIdsByTag.put("layout-hdpi/activity_check_network_0", R.layout.activity_check_network);
      layoutIdsByTag.put("layout-hdpi/activity_credit_card_webview_0", R.layout.activity_credit_card_webview);
      layoutIdsByTag.put("layout/activity_credit_card_webview_0", R.layout.activity_credit_card_webview);
      layoutIdsByTag.put("layout/activity_episode_0", R.layout.activity_episode);
      layoutIdsByTag.put("layout-xhdpi/activity_episode_0", R.layout.activity_episode);
      layoutIdsByTag.put("layout-hdpi/activity_episode_0", R.layout.activity_episode);
      layoutIdsByTag.put("layout-hdpi/activity_episode_recommend_0", R.layout.activity_episode_recommend);
      layoutIdsByTag.put("layout/activity_episode_recommend_0", R.layout.activity_episode_recommend);
      layoutIdsByTag.put("layout-xhdpi/activity_episode_recommend_0", R.layout.activity_episode_recommend);
      layoutIdsByTag.put("layout/activity_episode_type2_0", R.layout.activity_episode_type2);
      layoutIdsByTag.put("layout-xhdpi/activity_episode_type2_0", R.layout.activity_episode_type2);
      layoutIdsByTag.put("layout-hdpi/activity_episode_type2_0", R.layout.activity_episode_type2);
      layoutIdsByTag.put("layout/activity_episode_type3_0", R.layout.activity_episode_type3);
      layoutIdsByTag.put("layout-xhdpi/activity_episode_type3_0", R.layout.activity_episode_type3);
      layoutIdsByTag.put("layout-hdpi/activity_episode_type3_0", R.layout.activity_episode_type3);
      layoutIdsByTag.put("layout-xhdpi/activity_fill_company_receipt_info_0", R.layout.activity_fill_company_receipt_info);
      layoutIdsByTag.put("layout/activity_fill_company_receipt_info_0", R.layout.activity_fill_company_receipt_info);
      layoutIdsByTag.put("layout-hdpi/activity_fill_company_receipt_info_0", R.layout.activity_fill_company_receipt_info);
      layoutIdsByTag.put("layout-hdpi/activity_fill_recipient_info_0", R.layout.activity_fill_recipient_info);
      layoutIdsByTag.put("layout-xhdpi/activity_fill_recipient_info_0", R.layout.activity_fill_recipient_info);
      layoutIdsByTag.put("layout/activity_fill_recipient_info_0", R.layout.activity_fill_recipient_info);
      layoutIdsByTag.put("layout/activity_forget_password_0", R.layout.activity_forget_password);
      layoutIdsByTag.put("layout-hdpi/activity_forget_password_0", R.layout.activity_forget_password);
      layoutIdsByTag.put("layout-xhdpi/activity_forget_password_0", R.layout.activity_forget_password);
      layoutIdsByTag.put("layout/activity_home_0", R.layout.activity_home);
      layoutIdsByTag.put("layout-hdpi/activity_home_0", R.layout.activity_home);
      layoutIdsByTag.put("layout-xhdpi/activity_home_0", R.layout.activity_home);
      layoutIdsByTag.put("layout-hdpi/activity_live_player_0", R.layout.activity_live_player);
      layoutIdsByTag.put("layout/activity_live_player_0", R.layout.activity_live_player);
      layoutIdsByTag.put("layout-xhdpi/activity_live_player_0", R.layout.activity_live_player);
      layoutIdsByTag.put("layout/activity_location_setting_0", R.layout.activity_location_setting);
      layoutIdsByTag.put("layout-hdpi/activity_location_setting_0", R.layout.activity_location_setting);
      layoutIdsByTag.put("layout/activity_login_0", R.layout.activity_login);
      layoutIdsByTag.put("layout-hdpi/activity_login_0", R.layout.activity_login);
      layoutIdsByTag.put("layout-xhdpi/activity_login_0", R.layout.activity_login);
      layoutIdsByTag.put("layout/activity_mall_0", R.layout.activity_mall);
      layoutIdsByTag.put("layout-xhdpi/activity_mall_0", R.layout.activity_mall);
      layoutIdsByTag.put("layout-hdpi/activity_mall_0", R.layout.activity_mall);
      layoutIdsByTag.put("layout/activity_member_general_info_0", R.layout.activity_member_general_info);
      layoutIdsByTag.put("layout-xhdpi/activity_member_general_info_0", R.layout.activity_member_general_info);
      layoutIdsByTag.put("layout-hdpi/activity_member_general_info_0", R.layout.activity_member_general_info);
      layoutIdsByTag.put("layout-hdpi/activity_network_setting_0", R.layout.activity_network_setting);
      layoutIdsByTag.put("layout/activity_network_setting_0", R.layout.activity_network_setting);
      // activity_order_completed gets three tags here; in getDataBinder only the hdpi one builds a
      // binding.
      layoutIdsByTag.put("layout-hdpi/activity_order_completed_0", R.layout.activity_order_completed);
      layoutIdsByTag.put("layout/activity_order_completed_0", R.layout.activity_order_completed);
      layoutIdsByTag.put("layout-xhdpi/activity_order_completed_0", R.layout.activity_order_completed);
      layoutIdsByTag.put("layout/activity_other_purchase_detail_0", R.layout.activity_other_purchase_detail);
      layoutIdsByTag.put("layout-hdpi/activity_other_purchase_detail_0", R.layout.activity_other_purchase_detail);
      layoutIdsByTag.put("layout-xhdpi/activity_other_purchase_detail_0", R.layout.activity_other_purchase_detail);
      layoutIdsByTag.put("layout-hdpi/activity_package_manage_0", R.layout.activity_package_manage);
      layoutIdsByTag.put("layout-xhdpi/activity_package_manage_0", R.layout.activity_package_manage);
      layoutIdsByTag.put("layout/activity_package_manage_0", R.layout.activity_package_manage);
      layoutIdsByTag.put("layout/activity_package_pay_page_0", R.layout.activity_package_pay_page);
      layoutIdsByTag.put("layout-xhdpi/activity_package_pay_page_0", R.layout.activity_package_pay_page);
      layoutIdsByTag.put("layout-hdpi/activity_package_pay_page_0", R.layout.activity_package_pay_page);
      layoutIdsByTag.put("layout/activity_package_plans_0", R.layout.activity_package_plans);
      layoutIdsByTag.put("layout-hdpi/activity_package_plans_0", R.layout.activity_package_plans);
      layoutIdsByTag.put("layout/activity_package_purchase_detail_0", R.layout.activity_package_purchase_detail);
      layoutIdsByTag.put("layout-hdpi/activity_package_purchase_detail_0", R.layout.activity_package_purchase_detail);
      layoutIdsByTag.put("layout-xhdpi/activity_package_purchase_detail_0", R.layout.activity_package_purchase_detail);
      layoutIdsByTag.put("layout/activity_password_manage_0", R.layout.activity_password_manage);
      layoutIdsByTag.put("layout-xhdpi/activity_password_manage_0", R.layout.activity_password_manage);
      layoutIdsByTag.put("layout-hdpi/activity_password_manage_0", R.layout.activity_password_manage);
      layoutIdsByTag.put("layout/activity_private_policy_0", R.layout.activity_private_policy);
      layoutIdsByTag.put("layout-xhdpi/activity_private_policy_0", R.layout.activity_private_policy);
      layoutIdsByTag.put("layout-hdpi/activity_private_policy_0", R.layout.activity_private_policy);
      layoutIdsByTag.put("layout-xhdpi/activity_product_detail_0", R.layout.activity_product_detail);
      layoutIdsByTag.put("layout/activity_product_detail_0", R.layout.activity_product_detail);
      layoutIdsByTag.put("layout-hdpi/activity_product_detail_0", R.layout.activity_product_detail);
      layoutIdsByTag.put("layout/activity_product_detail_item_content_0", R.layout.activity_product_detail_item_content);
      layoutIdsByTag.put("layout-hdpi/activity_product_detail_item_content_0", R.layout.activity_product_detail_item_content);
      layoutIdsByTag.put("layout/activity_purchase_detail_0", R.layout.activity_purchase_detail);
      layoutIdsByTag.put("layout-xhdpi/activity_purchase_detail_0", R.layout.activity_purchase_detail);
      layoutIdsByTag.put("layout-hdpi/activity_purchase_detail_0", R.layout.activity_purchase_detail);
      // All three purchase-history tags resolve to one id here, while getDataBinder builds a
      // binding only for the xhdpi root.
      layoutIdsByTag.put("layout/activity_purchase_history_0", R.layout.activity_purchase_history);
      layoutIdsByTag.put("layout-xhdpi/activity_purchase_history_0", R.layout.activity_purchase_history);
      layoutIdsByTag.put("layout-hdpi/activity_purchase_history_0", R.layout.activity_purchase_history);
      layoutIdsByTag.put("layout-xhdpi/activity_receipt_donation_0", R.layout.activity_receipt_donation);
      layoutIdsByTag.put("layout/activity_receipt_donation_0", R.layout.activity_receipt_donation);
      layoutIdsByTag.put("layout-hdpi/activity_receipt_donation_0", R.layout.activity_receipt_donation);
      layoutIdsByTag.put("layout/activity_receipt_vehicle_0", R.layout.activity_receipt_vehicle);
      layoutIdsByTag.put("layout-hdpi/activity_receipt_vehicle_0", R.layout.activity_receipt_vehicle);
      layoutIdsByTag.put("layout-xhdpi/activity_receipt_vehicle_0", R.layout.activity_receipt_vehicle);
      layoutIdsByTag.put("layout-hdpi/activity_register_0", R.layout.activity_register);
      layoutIdsByTag.put("layout/activity_register_0", R.layout.activity_register);
      layoutIdsByTag.put("layout-xhdpi/activity_register_0", R.layout.activity_register);
      layoutIdsByTag.put("layout-hdpi/activity_search_0", R.layout.activity_search);
      layoutIdsByTag.put("layout/activity_search_0", R.layout.activity_search);
      layoutIdsByTag.put("layout-hdpi/activity_search_more_0", R.layout.activity_search_more);
      layoutIdsByTag.put("layout/activity_search_more_0", R.layout.activity_search_more);
      layoutIdsByTag.put("layout/activity_service_0", R.layout.activity_service);
      layoutIdsByTag.put("layout-xhdpi/activity_service_0", R.layout.activity_service);
      layoutIdsByTag.put("layout-hdpi/activity_service_0", R.layout.activity_service);
      layoutIdsByTag.put("layout-hdpi/activity_service_detail_content_0", R.layout.activity_service_detail_content);
      layoutIdsByTag.put("layout/activity_service_detail_content_0", R.layout.activity_service_detail_content);
      layoutIdsByTag.put("layout-xhdpi/activity_service_detail_content_0", R.layout.activity_service_detail_content);
      layoutIdsByTag.put("layout-xhdpi/activity_sms_pin_code_0", R.layout.activity_sms_pin_code);
      layoutIdsByTag.put("layout-hdpi/activity_sms_pin_code_0", R.layout.activity_sms_pin_code);
      layoutIdsByTag.put("layout/activity_sms_pin_code_0", R.layout.activity_sms_pin_code);
      layoutIdsByTag.put("layout/activity_vod_main_0", R.layout.activity_vod_main);
      layoutIdsByTag.put("layout-xhdpi/activity_vod_main_0", R.layout.activity_vod_main);
      layoutIdsByTag.put("layout-hdpi/activity_vod_main_0", R.layout.activity_vod_main);
      layoutIdsByTag.put("layout/base_actionbar_0", R.layout.base_actionbar);
      layoutIdsByTag.put("layout-hdpi/base_actionbar_0", R.layout.base_actionbar);
      layoutIdsByTag.put("layout-xhdpi/base_actionbar_0", R.layout.base_actionbar);
      layoutIdsByTag.put("layout/keyboard_email_0", R.layout.keyboard_email);
      layoutIdsByTag.put("layout-hdpi/keyboard_email_0", R.layout.keyboard_email);
      // The final layout group brings the total to 125 puts. A duplicated key string would
      // silently replace the earlier id and lower the count, since HashMap.put overwrites.
      layoutIdsByTag.put("layout/list_item_main_menu_0", R.layout.list_item_main_menu);
      layoutIdsByTag.put("layout-xhdpi/list_item_main_menu_0", R.layout.list_item_main_menu);
      layoutIdsByTag.put("layout-hdpi/list_item_main_menu_0", R.layout.list_item_main_menu);
    }
  }

  // Maps each BR variable id to its name
  private static class BrNames {
    /**
     * The capacity of 6 fits the six puts below, so filling the array needs no growth.
     */
    static final SparseArray<String> namesById = new SparseArray<String>(6);

    static {
      // SparseArray keeps its keys sorted, so the order of these puts does not affect lookups. If
      // two BR fields held the same id, the later put would replace the earlier name.
      namesById.put(BR._all, "_all");
      namesById.put(BR.activity, "activity");
      namesById.put(BR.editText, "editText");
      namesById.put(BR.menuAdapter, "menuAdapter");
      namesById.put(BR.model, "model");
      namesById.put(BR.viewModel, "viewModel");
    }
  }
}
