/*
 * Declares the callbacks that receive playback progress, details of what is being played, and
 * player events such as preparation, seeking, buffering, completion and typed errors.
 * PlayerController receives an implementation through setPlayTarget.
 */
package com.dalratro.fainbox.home.player;

import com.dalratro.fainbox.home.vo.LastTimeEpisode;

import java.util.Date;

public interface PlayTarget {
    void setProgress(int duration, int currentPosition);
    void saveProgress(int duration, int currentPosition, boolean isCompleted, int videoType);
    void restoreEpisode(LastTimeEpisode episode);
    void setEpisode(String imgSrc, int duration);
    void setVideoInfo(String title, String videoId, String currentUrl, int videoType);
    void setScheduleInfo(String title, String subTitle, String url, Date airTime, int sourceType);
    void setFullscreen(boolean full);
    void setAutoPlayWithTitle(boolean autoPlay, String title);
    void onPlaybackCompleted();
    void onPlaybackError(int type);
    void onPrepared();
    void onSeeked();
    void onBuffering();
}
