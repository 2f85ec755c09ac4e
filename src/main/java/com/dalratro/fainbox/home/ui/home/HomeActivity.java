/*
 * Builds the home screen from the menus, box config and dealer detail passed in the intent extras.
 * It shows those menus at once and redraws the bar whenever the view model's stored menu list
 * changes. Background and screensaver rows from the view model are written to their tables, and
 * the stored images come back through mainBgImages to set the background. The view model's path
 * drives one looping MediaPlayer, which the activity lifecycle pauses, resumes and releases. A
 * connectivity receiver toggles an error icon, and onMenuClick sends each menu id to an app
 * screen, a sub-menu dialog or a partner app.
 */
package com.dalratro.fainbox.home.ui.home;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.dalratro.fainbox.home.AppExecutors;
import com.dalratro.fainbox.home.R;
import com.dalratro.fainbox.home.background.WeatherService;
import com.dalratro.fainbox.home.binding.MainActivityBinding;
import com.dalratro.fainbox.home.ui.adapter.MenuAdapter;
import com.dalratro.fainbox.home.ui.base.BaseUIActivity;
import com.dalratro.fainbox.home.ui.custom_view.MenuScaleImageFocusConstraintLayout;
import com.dalratro.fainbox.home.ui.livepalyer.LivePlayerActivity;
import com.dalratro.fainbox.home.ui.mall.MallActivity;
import com.dalratro.fainbox.home.ui.member.MemberActivity;
import com.dalratro.fainbox.home.ui.news.NewsActivity;
import com.dalratro.fainbox.home.ui.service.ServiceActivity;
import com.dalratro.fainbox.home.ui.settings.SettingsActivity;
import com.dalratro.fainbox.home.ui.vod.AdultPasswordActivity;
import com.dalratro.fainbox.home.ui.vod.VodActivity;
import com.dalratro.fainbox.home.util.ImageLoader;
import com.dalratro.fainbox.home.util.LiveDataUtilsKt;
import com.dalratro.fainbox.home.util.Logger;
import com.dalratro.fainbox.home.util.NetworkReceiver;
import com.dalratro.fainbox.home.util.NetworkUtils;
import com.dalratro.fainbox.home.vo.DealerDetail;
import com.dalratro.fainbox.home.vo.MainBgImage;
import com.dalratro.fainbox.home.vo.MainMenu;
import com.dalratro.fainbox.home.vo.PackageName;
import com.dalratro.fainbox.home.vo.StbConfig;
import com.dalratro.fainbox.home.vo.TableName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import kotlin.Pair;

/**
 * Home screen and task root after start-up: the menu bar, background images, screensaver,
 * marquee and background music. Menu ids open the app's own screens; any other id is a partner
 * app, opened by package name or downloaded and installed from its tile.
 */
public class HomeActivity extends BaseUIActivity implements MenuAdapter.MenuClickListener,
        NetworkReceiver.NetworkStateListener {

    @Inject
    HomeViewModel homeViewModel;
    @Inject
    AppExecutors appHelper;

    MainActivityBinding binding;
    MenuAdapter menuAdapter;
    private MediaPlayer musicPlayer;
    private NetworkReceiver networkReceiver;
    private Dialog subMenuDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home);
        binding.setLifecycleOwner(this);
        binding.setActivity(this);
        trackScreenView();

        // What CheckActivity loaded is shown and stored; then the menu bar follows the stored menu.
        Intent intent = getIntent();
        ArrayList<MainMenu> menus = intent.getParcelableArrayListExtra("menus");
        StbConfig stbConfig = intent.getParcelableExtra("stbConfig");
        DealerDetail dealerDetail = intent.getParcelableExtra("dealerDetail");
        homeViewModel.cacheHomeData(menus, stbConfig, dealerDetail);

        // The adapter starts empty and is filled only through updateMenus.
        menuAdapter = new MenuAdapter(new ArrayList<>(), this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerView.setAdapter(menuAdapter);
        // Showing the extras directly fills the bar before the stored list arrives; after that,
        // the observer redraws the bar each time the stored list changes.
        showMenus(menus);
        homeViewModel.getMainMenus().observe(this, this::showMenus);

        homeViewModel.loadBackgrounds();
        // The image rows are downloaded; mainBgImages holds those whose image is stored.
        homeViewModel.mainBackground.observe(this, images -> saveImages(images, TableName.MainBackGround));
        homeViewModel.screenSaver.observe(this, images -> saveImages(images, TableName.MainScreenSaver));
        homeViewModel.mainBgImages.observe(this, this::showBackground);
        homeViewModel.marqueeText.observe(this, binding.marquee::setText);
        homeViewModel.bgMusicPath.observe(this, this::playMusic);
        homeViewModel.loadAll();

        networkReceiver = new NetworkReceiver();
        networkReceiver.setOnNetworkReceiverListener(this);
        networkReceiver.register(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        // The icon is drawn from the current connectivity right away instead of waiting for the
        // first broadcast.
        showNetworkState(NetworkUtils.isConnected(this));

        startService(new Intent(this, WeatherService.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // musicPlayer is set only after a successful start, so any player here is prepared and can
        // be resumed.
        if (musicPlayer != null) {
            musicPlayer.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A player is paused only while it is playing, which skips one that has already stopped.
        if (musicPlayer != null && musicPlayer.isPlaying()) {
            musicPlayer.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only when registered.
        networkReceiver.unregisterIfRegistered(this);
        // The dialog is dismissed before the activity goes away, so it does not outlive its
        // window.
        if (subMenuDialog != null) {
            subMenuDialog.dismiss();
            subMenuDialog = null;
        }
        if (musicPlayer != null) {
            musicPlayer.release();
            musicPlayer = null;
        }
    }

    private void showMenus(@Nullable List<MainMenu> menus) {
        // The table is empty until the first menu is stored.
        if (menus != null && !menus.isEmpty()) {
            // updateMenus changes the list it gets, so it gets a copy, in the server's rank order
            // (the table gives the menus by id).
            List<MainMenu> bar = new ArrayList<>(menus);
            // Integer.compare avoids the overflow that subtracting ranks could cause. For example,
            // ranks 3, 1, 2 give the bar order 1, 2, 3. Equal ranks keep the table's id order
            // because Collections.sort is stable.
            Collections.sort(bar, (a, b) -> Integer.compare(a.getRank(), b.getRank()));
            menuAdapter.updateMenus(bar);
        }
    }

    private void saveImages(@Nullable List<MainBgImage> images, String tableName) {
        // A null or empty download saves nothing, so the images already stored stay in place.
        if (images != null && !images.isEmpty()) {
            homeViewModel.saveBgImages(images, tableName);
        }
    }

    private void showBackground(@Nullable List<MainBgImage> images) {
        if (images != null && !images.isEmpty()) {
            Pair<byte[], Integer> image = LiveDataUtilsKt.findNearestImage(0, images);
            // Only the byte array of the pair is used; a null array leaves the current background
            // as it is.
            if (image.getFirst() != null) {
                binding.background.setImageBitmap(ImageLoader.toBitmap(image.getFirst()));
            }
        }
    }

    /**
     * path is "" when there is no music.
     */
    private void playMusic(@Nullable String path) {
        // The old track is released first, so both a new path and an empty one stop what was
        // playing.
        if (musicPlayer != null) {
            musicPlayer.release();
            musicPlayer = null;
        }
        if (TextUtils.isEmpty(path)) {
            return;
        }
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(path);
            player.setLooping(true);
            // prepare is the blocking call, so the file or stream is opened on the main thread
            // before start.
            player.prepare();
            player.start();
            // The field is assigned only after start succeeds; on any failure the player is
            // released and musicPlayer stays null, so the lifecycle methods never touch a
            // half-built player.
            musicPlayer = player;
        } catch (Exception e) {
            Logger.logError(e);
            player.release();
        }
    }

    @Override
    public void onNetworkAvailable() {
        showNetworkState(true);
    }

    @Override
    public void onNetworkUnavailable() {
        showNetworkState(false);
    }

    private void showNetworkState(boolean connected) {
        // The image is the same each time; only its visibility follows the connection.
        binding.imgNetworkStatus.setImageResource(R.drawable.error_icon);
        binding.imgNetworkStatus.setVisibility(connected ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onMenuClick(MenuScaleImageFocusConstraintLayout view, int id, String packageName,
                            List<MainMenu> subMenus) {
        // Any open sub-menu dialog closes on every click, including a click inside it, before the
        // next screen opens.
        if (subMenuDialog != null) {
            subMenuDialog.dismiss();
        }
        switch (id) {
            // The live player gets the general channel list from every category, starting at the
            // first channel.
            case 1:
                // the live player with the general channels, as PackagePlans and ProductDetail
                // reopen it
                startActivity(new Intent(this, LivePlayerActivity.class)
                        .putExtra("fromType", "general")
                        .putExtra("programType", 0)
                        .putExtra("episodeIndex", 0)
                        .putExtra("isVod", false)
                        .putExtra("isBySearch", false)
                        .putExtra("categoryId", 0));
                break;
            case 2:
                startActivity(new Intent(this, VodActivity.class));
                break;
            case 3:
                startActivity(new Intent(this, AdultPasswordActivity.class));
                break;
            case 6:
                startActivity(new Intent(this, SettingsActivity.class));
                break;
            // ids 7 and 10 share the service tile
            case 7:
            case 10:
                startActivity(new Intent(this, ServiceActivity.class));
                break;
            case 11:
                startActivity(new Intent(this, MallActivity.class));
                break;
            case 12:
                startActivity(new Intent(this, MemberActivity.class));
                break;
            case 19:
                startActivity(new Intent(this, NewsActivity.class));
                break;
            case 18:
                // "more": the menus past the ninth column
                if (subMenus != null) {
                    showSubMenus(subMenus);
                }
                break;
            default:
                // Ids not handled above are partner apps. A package name from the server wins, and
                // PackageName.getPackgeName for the id is the fallback.
                openApp(view, TextUtils.isEmpty(packageName) ? PackageName.getPackgeName(id) : packageName);
                break;
        }
    }

    private void showSubMenus(List<MainMenu> subMenus) {
        RecyclerView list = new RecyclerView(this);
        // Four columns. The adapter gets a copy of the list, and this activity stays the click
        // listener, so a sub-menu click returns through onMenuClick and closes the dialog first.
        list.setLayoutManager(new GridLayoutManager(this, 4));
        list.setAdapter(new MenuAdapter(new ArrayList<>(subMenus), this, true));
        // Each call makes a new dialog, and the field keeps only the latest one for onMenuClick
        // and onDestroy.
        subMenuDialog = new Dialog(this);
        subMenuDialog.setContentView(list);
        subMenuDialog.show();
    }

    /**
     * A partner app opens when installed; otherwise its tile downloads and installs it.
     */
    private void openApp(MenuScaleImageFocusConstraintLayout view, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return;
        }
        // The leanback launch intent is tried first and the ordinary launcher intent second. Null
        // from both means there is no launchable activity, which includes the case where the
        // package is not installed.
        Intent launch = getPackageManager().getLeanbackLaunchIntentForPackage(packageName);
        if (launch == null) {
            launch = getPackageManager().getLaunchIntentForPackage(packageName);
        }
        if (launch != null) {
            startActivity(launch);
        } else {
            // The APK address is the package name plus .apk on the media host, and the tile runs
            // the download and install.
            view.startDownload(this, "http://media.example/" + packageName + ".apk", packageName);
        }
    }
}
