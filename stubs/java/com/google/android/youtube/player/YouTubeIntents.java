package com.google.android.youtube.player;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Stand-in for YouTubeIntents of the YouTube Android Player API (a standalone jar that no
 * registry serves): builds the intent that opens a video in the YouTube app.
 */
public final class YouTubeIntents {

  private YouTubeIntents() {
  }

  public static Intent createPlayVideoIntentWithOptions(Context context, String videoId,
      boolean fullscreen, boolean finishOnEnd) {
    return new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=" + videoId))
        .setPackage("com.google.android.youtube")
        .putExtra("force_fullscreen", fullscreen)
        .putExtra("finish_on_ended", finishOnEnd);
  }
}
