/*
 * Runs the video-watching screens under Robolectric against the backend server, one flow per test.
 * The setup signs in and records every media player that gets created. Where a flow needs entitled
 * content, pay() redeems a card and marks the order paid. A test then starts a screen, clicks or
 * sends keys, checks the Intent that screen launches with next, and starts that screen in turn.
 * Playback is checked on the first recorded ShadowMediaPlayer, whose data source must equal the
 * stream URL the server builds, while the data() override edits the seed JSON so that guide
 * products and a YouTube channel exist at any hour.
 */
package com.dalratro.fainbox.home.ui.vod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.dalratro.fainbox.home.AppExecutors;
import com.dalratro.fainbox.home.BackendTest;
import com.dalratro.fainbox.home.BasicApp;
import com.dalratro.fainbox.home.R;
import com.dalratro.fainbox.home.db.AppDatabase;
import com.dalratro.fainbox.home.network.DealerApi;
import com.dalratro.fainbox.home.network.PurchaseApi;
import com.dalratro.fainbox.home.network.SubscriberApi;
import com.dalratro.fainbox.home.repository.MainRepository;
import com.dalratro.fainbox.home.ui.accounting.PackagePlansActivity;
import com.dalratro.fainbox.home.ui.base.ConfirmDialog;
import com.dalratro.fainbox.home.ui.livepalyer.LivePlayerActivity;
import com.dalratro.fainbox.home.ui.mall.ProductDetailActivity;
import com.dalratro.fainbox.home.ui.news.NewsActivity;
import com.dalratro.fainbox.home.ui.search.SearchActivity;
import com.dalratro.fainbox.home.ui.search.SearchMoreActivity;
import com.dalratro.fainbox.home.vo.Password;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** J10..J14: from the screens that pick a video to the player given its stream. */
@RunWith(RobolectricTestRunner.class)
public class WatchJobsTest extends BackendTest {
  /**
   * Obtained from AppDatabase.getInstance for the app context; tests seed a password and read the
   * analytics log through it.
   */
  private final AppDatabase database = AppDatabase.getInstance(BasicApp.getAppContext());
  /**
   * Filled by the create listener in creation order; assertPlays looks only at index 0, so the
   * first player a test creates is the one that must get the expected stream.
   */
  private final List<ShadowMediaPlayer> players = new ArrayList<>();
  /** The data the stand-in serves; a test may change it before it opens a screen. */
  private JsonObject served;

  /** Channel One's first guide entry lasts all day: its products show whatever the hour. */
  @Override
  protected JsonObject data() throws IOException {
    JsonObject data = super.data();
    // The path is channels[0].epg[0]; the server's epg() turns these HH:mm values into today's
    // timestamps, so 00:00 to 23:59 spans whatever time the test runs.
    JsonObject entry = data.getAsJsonArray("channels").get(0).getAsJsonObject().getAsJsonArray("epg")
        .get(0).getAsJsonObject();
    entry.addProperty("start", "00:00");
    entry.addProperty("end", "23:59");
    // Sports Plus plays on YouTube
    data.getAsJsonArray("channels").get(1).getAsJsonObject().addProperty("cdnType", 2);
    // The returned object is also kept in served, so later edits through that field act on this
    // same JsonObject.
    return served = data;
  }

  @Before
  public void signedIn() throws Exception {
    signIn();
    // streams can't decode here: a player is known by the source it is given
    ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    // The listener is installed before each test, so every player a screen creates during the test
    // is recorded.
    ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
  }

  /** The Basic package, redeemed by card and paid. */
  private void pay() throws Exception {
    // The server takes only 16-digit numbers listed in its storedCards data and answers with an
    // unpaid plan order priced 0; until markPaid runs, channels and videos stay locked with error
    // 00031.
    value(api(SubscriberApi.class).postStoredCard("1111222233334444"));
    // On a fresh account that order is the only plan order, so it is the first entry of the first
    // page; on the server its paymentId equals the order id that markPaid looks up.
    server.markPaid(value(api(PurchaseApi.class).getPurchaseHistory("plan", 1, 1, 10))
        .body.data.resultData.get(0).resultList.get(0).paymentId);
  }

  private static Intent next(Activity screen, Class<?> expected) throws Exception {
    Intent next = next(screen);
    // Comparing class names makes a wrong target fail here, with both names shown, rather than
    // later when the screen is started.
    assertEquals(expected.getName(), next.getComponent().getClassName());
    return next;
  }

  private void assertPlays(String url) throws Exception {
    // Waits for the player to exist and to have a source, since both may come after start returns.
    until(() -> !players.isEmpty() && players.get(0).getDataSource() != null);
    // The server builds stream URLs as its media host plus vod/<videoId> or live/<channelId> and
    // .m3u8; for example, video 1011 is program 101's first video (1011 / 10 = 101, 1011 % 10 =
    // 1).
    assertEquals(DataSource.toDataSource(url), players.get(0).getDataSource());
  }

  /** The view with that id in the list's item at that position, once shown. */
  private static <T extends View> T item(RecyclerView list, int position, int id) throws Exception {
    // findViewByPosition gives null until the item is laid out, so the wait comes first and the
    // lookup below repeats it once the wait is over.
    until(() -> list.getLayoutManager().findViewByPosition(position) != null);
    return list.getLayoutManager().findViewByPosition(position).findViewById(id);
  }

  private static final KeyEvent CENTER = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER);

  /** The live channels, as the home menu opens them. */
  private static Intent live() {
    return new Intent().putExtra("fromType", "general").putExtra("programType", 0).putExtra("episodeIndex", 0)
        .putExtra("isVod", false).putExtra("isBySearch", false).putExtra("categoryId", 0);
  }

  @Test
  public void vodEpisodePlaysItsFirstVideo() throws Exception {
    pay();
    // VodActivity starts with an empty Intent; the first item of its right_view list leads to
    // EpisodeActivity.
    VodActivity vod = start(VodActivity.class, new Intent());
    item(vod.findViewById(R.id.right_view), 0, R.id.content).performClick();
    EpisodeActivity episode = start(EpisodeActivity.class, next(vod, EpisodeActivity.class));
    // The play click is made only after the detail has loaded, so play acts on a loaded episode.
    until(() -> episode.getVodDetail() != null);
    episode.findViewById(R.id.episode_play).performClick();
    start(LivePlayerActivity.class, next(episode, LivePlayerActivity.class));
    // Program 101's first video, by the server's numbering of videos as programId * 10 + index.
    assertPlays("http://media.example/vod/1011.m3u8");
  }

  @Test
  public void adultPinOpensTheAdultCategories() throws Exception {
    // Stores the same digits that are typed into the gate below.
    database.getAppStorage().insertPassword(new Password("1357", 0));
    AdultPasswordActivity gate = start(AdultPasswordActivity.class, new Intent());
    ((TextView) gate.findViewById(R.id.password)).setText("1357");
    gate.getBinding().deleteButton.performClick();
    Intent adult = next(gate, VodActivity.class);
    // The gate marks the VodActivity intent with from=adult; the first entry of that screen's left
    // drawer must then be the adult category named in the seed data.
    assertEquals("adult", adult.getStringExtra("from"));
    TextView category = item(start(VodActivity.class, adult).findViewById(R.id.left_drawer), 0, R.id.name);
    assertEquals("After Dark", category.getText().toString());
  }

  @Test
  public void liveChannelShowsItsGuideAndMall() throws Exception {
    pay();
    LivePlayerActivity player = start(LivePlayerActivity.class, live());
    // Channel One's stream; without the payment above, the server's playable() would refuse it.
    assertPlays("http://media.example/live/1.m3u8");
    RecyclerView mall = player.findViewById(R.id.mall_list_in_player);
    // The product title is read only once the mall list has its adapter.
    until(() -> mall.getAdapter() != null);
    assertEquals("Rice Cooker", ((TextView) player.findViewById(R.id.tv_product_detail_title)).getText().toString());
    player.onKeyDown(KeyEvent.KEYCODE_DPAD_CENTER, CENTER);
    item(mall, 0, R.id.channel_product_button).performClick();
    // 502 is the productId that the first mall item carries from Channel One's all-day guide
    // entry.
    assertEquals(502, next(player, ProductDetailActivity.class).getIntExtra("productId", 0));
  }

  @Test
  public void channelPlayReachesTheAnalyticsTable() throws Exception {
    pay();
    LivePlayerActivity player = start(LivePlayerActivity.class, live());
    assertPlays("http://media.example/live/1.m3u8");
    // the next channel ends channel One's play: its PLAY on the live play page, then one with an end time
    player.onKeyDown(KeyEvent.KEYCODE_DPAD_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
    // Re-queried on every call; it keeps the PLAY rows of class 8 for channel 1 and maps each row
    // to whether it has an end time, in the order the DAO returns them.
    Callable<List<Boolean>> ended = () -> database.getAnalyticsLogDao().getLogs().stream()
        .filter(log -> log.classId == 8 && "PLAY".equals(log.action) && "1".equals(log.value))
        .map(log -> log.endTime != null).collect(Collectors.toList());
    // Waiting for two rows first keeps the assertion from seeing only the opening row.
    until(() -> ended.call().size() == 2);
    assertEquals(Arrays.asList(false, true), ended.call());
  }

  @Test
  public void aStreamedChannelAfterAYoutubeOneDropsTheYoutubePlayer() throws Exception {
    pay();
    LivePlayerActivity player = start(LivePlayerActivity.class, live());
    assertPlays("http://media.example/live/1.m3u8");
    // Up moves to Sports Plus, which data() set to cdnType 2, so the YouTube fragment container
    // gets a fragment.
    player.onKeyDown(KeyEvent.KEYCODE_DPAD_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
    until(() -> player.getSupportFragmentManager().findFragmentById(R.id.yfragment_container) != null);
    // back on Channel One, its stream plays alone
    player.onKeyDown(KeyEvent.KEYCODE_DPAD_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
    until(() -> player.getSupportFragmentManager().findFragmentById(R.id.yfragment_container) == null);
    assertNull(player.getSupportFragmentManager().findFragmentById(R.id.yfragment_container));
  }

  @Test
  public void blockedChannelOffersThePlans() throws Exception {
    // unpaid, the channel is outside the viewer's packages
    LivePlayerActivity player = start(LivePlayerActivity.class, live());
    // Unpaid, the server answers with error 00031 and its LOCKED text as the alert; the dialog
    // must show exactly that text.
    until(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog
        && ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.exit_option_msg)).getText().toString()
            .equals("Subscribe to a package to watch this."));
    ((ConfirmDialog) ShadowDialog.getLatestDialog()).getPositiveButton().performClick();
    assertEquals("live", next(player, PackagePlansActivity.class).getStringExtra("from"));
  }

  @Test
  public void newsPlaysInThePlayer() throws Exception {
    pay();
    NewsActivity news = start(NewsActivity.class, new Intent());
    // The key is sent only after the news list has entries.
    until(() -> !news.getViewModel().getNewsList().isEmpty());
    news.dispatchKeyEvent(CENTER);
    start(LivePlayerActivity.class, next(news, LivePlayerActivity.class));
    // Program 301's first video, by the same programId * 10 + index numbering.
    assertPlays("http://media.example/vod/3011.m3u8");
  }

  @Test
  public void recommendedProgramWithoutVideosOpensThePlayer() throws Exception {
    pay();
    // With videos set to 0, the server's item() lists no videos for this program; the test checks
    // only that play still leads to LivePlayerActivity.
    served.getAsJsonArray("programs").get(0).getAsJsonObject().addProperty("videos", 0);
    EpisodeRecommendActivity recommend = start(EpisodeRecommendActivity.class,
        new Intent().putExtra("programId", 101).putExtra("from", "general"));
    until(() -> recommend.getVodDetail() != null);
    recommend.findViewById(R.id.play_button).performClick();
    next(recommend, LivePlayerActivity.class);
  }

  @Test
  public void newsWhoseCategoriesAreAllHiddenSaysThereIsNoData() throws Exception {
    for (JsonElement category : served.getAsJsonArray("categories")) {
      // Prefixes every category of every group with YT, not only the news ones; the expected
      // outcome is the no_data toast.
      category.getAsJsonObject().addProperty("categoryName", "YT " + category.getAsJsonObject().get("categoryName").getAsString());
    }
    NewsActivity news = start(NewsActivity.class, new Intent());
    String noData = news.getString(R.string.no_data);
    until(() -> noData.equals(ShadowToast.getTextOfLatestToast()));
    assertEquals(noData, ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void searchedPlaylistPlaysOnYoutube() throws Exception {
    // the menus as the start saves them: the YouTube menu enables its results
    await(new MainRepository(database.getTokenDao(), database.getBoxInfoDao(), database.getAccountDao(),
        api(DealerApi.class), AppExecutors.getInstance()).fetchMainMenu(true));
    // voice_data carries the query text Travel.
    SearchActivity search = start(SearchActivity.class, byName(SearchActivity.class).putExtra("voice_data", "Travel"));
    // the groups VOD, LIVE, YouTube, each a list
    RecyclerView youtube = item(search.findViewById(R.id.recycler_view_list), 2, R.id.recycler_view_list);
    // The first YouTube result leads to SearchMoreActivity, whose first item is played next.
    item(youtube, 0, R.id.content).performClick();
    SearchMoreActivity playlist = start(SearchMoreActivity.class, next(search, SearchMoreActivity.class));
    item(playlist.findViewById(R.id.recycler_view_list), 0, R.id.content).performClick();
    LivePlayerActivity player = start(LivePlayerActivity.class, next(playlist, LivePlayerActivity.class));
    // The YouTubePlayerSupportFragment in this document always fails to initialize, so the test
    // checks the video id the fragment received as its url argument.
    assertEquals("yt0002", player.getSupportFragmentManager().findFragmentById(R.id.yfragment_container)
        .getArguments().getString("url"));
  }
}
