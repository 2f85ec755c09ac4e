/*
 * Wraps one android.media.MediaPlayer, created with this object and let go only by releasePlayer,
 * and mirrors its progress in a PlayerState field that guards pause, resume and the position
 * getters. playFrom resets the player, sets the URI and starts asynchronous preparation;
 * onPrepared then seeks to the stored start position and either starts playback or stays in
 * PAUSED, as autoPlay says. The constructor registers this object for every player callback, and
 * each callback updates state or bufferedPercent before notifying the PlayTarget, if one is set.
 * Surface callbacks attach and detach the display as the PlayerPanel's surface comes and goes.
 */
package com.dalratro.fainbox.home.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.SurfaceHolder;

import com.dalratro.fainbox.home.util.Logger;

import java.io.IOException;

/**
 * PlayerController over android.media.MediaPlayer. Prepared, completion, error, buffering and
 * seek events go to the PlayTarget.
 */
public class MyMediaPlayer implements PlayerController, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener,
        MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnBufferingUpdateListener, SurfaceHolder.Callback {

    public enum PlayerState {
        IDLE, PREPARING, PLAYING, PAUSED, COMPLETED, ERROR
    }

    private final Context context;
    private final MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Written both by the control methods and by the player callbacks; hasMedia reads it to decide
     * whether duration and position may be queried.
     */
    private PlayerState state = PlayerState.IDLE;
    private PlayTarget playTarget;
    private SurfaceHolder holder;
    /**
     * Stays as set by the last setAutoPlay call, so it also governs later loadUrl and playFrom
     * calls.
     */
    private boolean autoPlay = true;
    private int startCursor;
    /**
     * Last percent from onBufferingUpdate, 0 to 100; playFrom and stop leave it as it is until the
     * next update.
     */
    private int bufferedPercent;

    public MyMediaPlayer(Context context) {
        this.context = context;
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnInfoListener(this);
        mediaPlayer.setOnSeekCompleteListener(this);
        mediaPlayer.setOnBufferingUpdateListener(this);
    }

    @Override
    public PlayerState getPlayer() {
        return state;
    }

    /**
     * volume 0..100
     */
    @Override
    public void setVolume(int volume) {
        // Maps 0..100 to the 0.0..1.0 gain MediaPlayer takes, equal on both channels; 50 gives
        // 0.5f.
        mediaPlayer.setVolume(volume / 100f, volume / 100f);
    }

    @Override
    public void setDataSource(PlayerPanel playerPanel) {
        holder = playerPanel.getHolder();
        holder.addCallback(this);
        // The surface may already exist; otherwise surfaceCreated attaches it.
        if (holder.getSurface() != null && holder.getSurface().isValid()) {
            mediaPlayer.setDisplay(holder);
        }
    }

    @Override
    public void loadUrl(String url) {
        playFrom(url, 0);
    }

    /**
     * cursor: start position in ms
     */
    @Override
    public void playFrom(String url, int cursor) {
        startCursor = cursor;
        // reset returns the player to its idle state, so setDataSource is accepted even when a
        // stream was loaded before.
        mediaPlayer.reset();
        try {
            mediaPlayer.setDataSource(context, Uri.parse(url));
            state = PlayerState.PREPARING;
            mediaPlayer.prepareAsync();
        } catch (IOException | IllegalArgumentException | IllegalStateException | SecurityException e) {
            Logger.logError(e);
            // A failed setup takes the same path as a player error, so the PlayTarget hears of it
            // through onPlaybackError with MEDIA_ERROR_UNKNOWN.
            onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    /**
     * responseAutoPlay false: the stream is prepared but waits for resume().
     */
    @Override
    public void setAutoPlay(String url, boolean responseAutoPlay) {
        autoPlay = responseAutoPlay;
        loadUrl(url);
    }

    @Override
    public void pause() {
        if (state == PlayerState.PLAYING) {
            mediaPlayer.pause();
            state = PlayerState.PAUSED;
        }
    }

    @Override
    public void resume() {
        if (state == PlayerState.PAUSED) {
            mediaPlayer.start();
            state = PlayerState.PLAYING;
        }
    }

    /**
     * reset() is valid in every state, unlike MediaPlayer.stop().
     */
    @Override
    public void stop() {
        mediaPlayer.reset();
        state = PlayerState.IDLE;
    }

    /**
     * The player cannot be used afterwards.
     */
    @Override
    public void releasePlayer() {
        if (holder != null) holder.removeCallback(this);
        mediaPlayer.release();
        state = PlayerState.IDLE;
        playTarget = null;
    }

    private boolean hasMedia() {
        // IDLE, PREPARING and ERROR are left out, so getDuration and getPosition return 0 instead
        // of querying the player in those states.
        return state == PlayerState.PLAYING || state == PlayerState.PAUSED || state == PlayerState.COMPLETED;
    }

    @Override
    public int getDuration() {
        return hasMedia() ? mediaPlayer.getDuration() : 0;
    }

    @Override
    public int getPosition() {
        return hasMedia() ? mediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public int getBufferedPosition() {
        // Example: 200000 ms duration at 25% gives 200000 * 25 / 100 = 50000; multiplying first
        // keeps integer division from turning 25 / 100 into 0.
        return getDuration() * bufferedPercent / 100;
    }

    @Override
    public boolean isPlayerPlaying() {
        return state == PlayerState.PLAYING;
    }

    @Override
    public void setPlayTarget(PlayTarget playTarget) {
        this.playTarget = playTarget;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // The stored position is applied only now, once the stream is prepared; a cursor of 0
        // skips the seek.
        if (startCursor > 0) {
            mp.seekTo(startCursor);
        }
        if (autoPlay) {
            mp.start();
            state = PlayerState.PLAYING;
        } else {
            // With autoPlay off the prepared stream is not started; marking it PAUSED is what lets
            // resume() start it.
            state = PlayerState.PAUSED;
        }
        if (playTarget != null) playTarget.onPrepared();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        state = PlayerState.COMPLETED;
        if (playTarget != null) playTarget.onPlaybackCompleted();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        state = PlayerState.ERROR;
        if (playTarget != null) playTarget.onPlaybackError(what);
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion.
        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        // Only buffering start is passed on; other info codes are ignored.
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START && playTarget != null) {
            playTarget.onBuffering();
        }
        return false;
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        if (playTarget != null) playTarget.onSeeked();
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        bufferedPercent = percent;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mediaPlayer.setDisplay(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Detaching keeps the player from drawing to a surface that is gone; surfaceCreated
        // attaches the next one.
        mediaPlayer.setDisplay(null);
    }
}
