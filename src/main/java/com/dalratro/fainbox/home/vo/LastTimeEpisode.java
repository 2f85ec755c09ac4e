/*
 * Pairs a program id with a video id.
 */
package com.dalratro.fainbox.home.vo;

import android.support.annotation.NonNull;

public class LastTimeEpisode {
    @NonNull
    public int programId;
    public int videoId;
}
