/*
 * A VideoView that, from its constructor on, acts as its own completion listener and passes each
 * completion to at most one VideoCompletedListener.
 */
package com.dalratro.fainbox.home.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.widget.VideoView;

/**
 * Native video view of VideoFragment; tells its listener when a video has played to the end.
 */
public class FragmentVideoPlayer extends VideoView implements MediaPlayer.OnCompletionListener {
    private VideoCompletedListener videoCompletedListener;

    public FragmentVideoPlayer(Context context) {
        super(context);
        setOnCompletionListener(this);
    }

    /**
     * Replaces any earlier listener rather than adding one; passing null stops the callback, since
     * onCompletion checks for null.
     */
    public void addVideoCompletedListener(VideoCompletedListener listener) {
        videoCompletedListener = listener;
    }

    public void play() {
        start();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (videoCompletedListener != null) {
            videoCompletedListener.onVideoCompleted();
        }
    }

    public interface VideoCompletedListener {
        void onVideoCompleted();
    }
}
