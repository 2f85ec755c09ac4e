/*
 * Declares the screen-side player contract. It receives loaded live, VOD and channel-list results
 * wrapped in Resource, starts VOD or YouTube playback, and shows products, product lists and live
 * EPG data. It also toggles loading and on-screen controls, and reports state such as fullscreen,
 * playing, current position and video id. Key events and the host's back, pause, start and destroy
 * callbacks are passed into it, so an activity can delegate them to the player.
 */
package com.dalratro.fainbox.home.player;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.google.android.youtube.player.YouTubePlayer;
import com.dalratro.fainbox.home.vo.LiveChannelList;
import com.dalratro.fainbox.home.vo.ProductDetail;
import com.dalratro.fainbox.home.vo.Resource;
import com.dalratro.fainbox.home.vo.VodDetail;
import com.dalratro.fainbox.home.vo.response.EpgProductRandomListResponse;
import com.dalratro.fainbox.home.vo.response.LiveEpgResponse;
import com.dalratro.fainbox.home.vo.response.LiveVideoUrlResponse;
import com.dalratro.fainbox.home.vo.response.VodVideoUrlResponse;

import java.util.List;

public interface PlayerView {
    void setYouTubePlayer(YouTubePlayer youTubePlayer);
    void showProductDetail(ProductDetail product);
    void onPlaybackStart();
    void setPosition(int position);
    void loadLiveUrl(Resource<LiveVideoUrlResponse> resource);
    void loadChannelList (Resource<List<LiveChannelList>> resource, int channelId, String videoUrl, int videoType, boolean isVideoToUrl);
    void loadVodUrl(Resource<VodVideoUrlResponse> resource,boolean isYoutubeType, int VideoType);
    void playVod(VodDetail vodList,int currentPosition, boolean isVideoList, String videoId, int videoType);
    void showProductList(EpgProductRandomListResponse epgProductRandomListResponse);
    void showLiveEpg(LiveEpgResponse liveEpgResponse);
    /**
     * Returns a boolean like Android's key callbacks, so the host can return the result straight
     * from its own onKeyDown or onKeyUp.
     */
    boolean handleKeyDown(int keyCode, KeyEvent event);
    boolean handleKeyUp(int keyCode, KeyEvent event);
    void showLoading();
    void hideLoading();
    void release();
    boolean isFullscreen();
    ImageView getImageView();
    View getPlayerView();
    String getVideoId();
    int getCurrentPosition();
    EpgProductRandomListResponse getProductList();
    ProductDetail getProductDetail();
    boolean isPlaying();
    void showControls();
    void onBackPressed();
    void onPause();
    void onStart();
    void onDestroy();
}
