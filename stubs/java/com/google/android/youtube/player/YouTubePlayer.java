package com.google.android.youtube.player;

/**
 * Stand-in for YouTubePlayer of the YouTube Android Player API (a standalone jar that no registry
 * serves): only the members the app calls. A player is only handed out by an initialized
 * YouTubePlayerSupportFragment.
 */
public interface YouTubePlayer {

  void loadVideo(String videoId);

  void pause();

  void release();

  void setPlayerStateChangeListener(PlayerStateChangeListener listener);

  interface Provider {
  }

  interface OnInitializedListener {
    void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

    void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
  }

  interface PlayerStateChangeListener {
    void onVideoEnded();

    void onError(ErrorReason reason);
  }

  enum ErrorReason {
    // playback stopped because a view covers the player
    UNAUTHORIZED_OVERLAY
  }
}
