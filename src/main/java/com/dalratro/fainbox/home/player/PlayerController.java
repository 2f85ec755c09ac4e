/*
 * Declares the playback operations a player must offer: loading a URL or playing from a cursor,
 * pause, resume, stop, release and volume, plus queries for duration, position and buffer.
 * PlayerFactory hands out implementations.
 */
package com.dalratro.fainbox.home.player;

public interface PlayerController {
    MyMediaPlayer.PlayerState getPlayer();
    void setVolume(int volume);
    void setDataSource(PlayerPanel playerPanel);
    void loadUrl(String url);
    void playFrom(String url, int cursor);
    void setAutoPlay(String url, boolean responseAutoPlay);
    void pause();
    void resume();
    void stop();
    void releasePlayer();
    int getDuration();
    int getPosition();
    int getBufferedPosition();
    boolean isPlayerPlaying();
    void setPlayTarget(PlayTarget playTarget);
}
