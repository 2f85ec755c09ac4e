package com.google.android.youtube.player;

/**
 * Stand-in for YouTubeInitializationResult of the YouTube Android Player API (a standalone jar
 * that no registry serves): only the result this stand-in reports.
 */
public enum YouTubeInitializationResult {
  // the YouTube player service is not on the device
  SERVICE_MISSING
}
