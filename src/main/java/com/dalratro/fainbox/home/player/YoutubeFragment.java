/*
 * Asks the YouTube player service for a player as soon as the fragment is created, and the same
 * object then receives both the player and its state changes. A successful start stores the player
 * in youtubePlayer and registers this fragment for state changes. A failed start is only logged,
 * and youtubePlayer stays null. Only a video end and an UNAUTHORIZED_OVERLAY error are passed on
 * to the listeners.
 */
package com.dalratro.fainbox.home.player;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dalratro.fainbox.home.util.Logger;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;

/**
 * Plays the YouTube video whose id is the "url" argument through the YouTube Android Player API.
 * The end of the video and a stop because a view covers the player go to the listeners.
 */
public class YoutubeFragment extends YouTubePlayerSupportFragment implements
        YouTubePlayer.OnInitializedListener, YouTubePlayer.PlayerStateChangeListener {
    private static final String API_KEY = "YOUR_YOUTUBE_API_KEY";

    /**
     * null until the player service has handed out a player.
     */
    public YouTubePlayer youtubePlayer;
    private YoutubeCompletedListener youtubeCompletedListener;
    private YoutubeOverlayListener youtubeOverlayListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initialize(API_KEY, this);
    }

    /**
     * Each listener has one slot, so a second call replaces the first one; with no listener set,
     * the event is dropped.
     */
    public void addYoutubeCompletedListener(YoutubeCompletedListener listener) {
        youtubeCompletedListener = listener;
    }

    public void addYoutubeOverlaylListener(YoutubeOverlayListener listener) {
        youtubeOverlayListener = listener;
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player,
                                        boolean wasRestored) {
        youtubePlayer = player;
        player.setPlayerStateChangeListener(this);
        // A restored player keeps the video it already had, so only a fresh player loads one;
        // without arguments, nothing is loaded.
        if (!wasRestored && getArguments() != null) {
            player.loadVideo(getArguments().getString("url"));
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider,
                                        YouTubeInitializationResult result) {
        Logger.logError("YouTube player: " + result);
    }

    @Override
    public void onVideoEnded() {
        if (youtubeCompletedListener != null) {
            youtubeCompletedListener.onCompleted();
        }
    }

    @Override
    public void onError(YouTubePlayer.ErrorReason reason) {
        // Every other error reason is ignored here.
        if (reason == YouTubePlayer.ErrorReason.UNAUTHORIZED_OVERLAY && youtubeOverlayListener != null) {
            youtubeOverlayListener.onOverlay();
        }
    }

    public interface YoutubeCompletedListener {
        void onCompleted();
    }

    public interface YoutubeOverlayListener {
        void onOverlay();
    }
}
