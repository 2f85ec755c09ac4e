package com.google.android.youtube.player;

import android.support.v4.app.Fragment;

/**
 * Stand-in for YouTubePlayerSupportFragment of the YouTube Android Player API (a standalone jar
 * that no registry serves). The real fragment gets its player from the YouTube app's player
 * service; this stand-in has no such service, so initialization always fails with
 * SERVICE_MISSING, as the real API does on a device without it.
 */
public class YouTubePlayerSupportFragment extends Fragment implements YouTubePlayer.Provider {

  public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
    listener.onInitializationFailure(this, YouTubeInitializationResult.SERVICE_MISSING);
  }
}
