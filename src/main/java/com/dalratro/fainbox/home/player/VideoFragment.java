package com.dalratro.fainbox.home.player;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Hosts the native player. videoPlayer is null until the fragment's view exists and again after
 * it is gone.
 */
public class VideoFragment extends Fragment {
    public FragmentVideoPlayer videoPlayer;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        videoPlayer = new FragmentVideoPlayer(getContext());
        return videoPlayer;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        videoPlayer.stopPlayback();
        videoPlayer = null;
    }
}
