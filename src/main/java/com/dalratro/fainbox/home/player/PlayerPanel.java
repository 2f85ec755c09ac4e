package com.dalratro.fainbox.home.player;

import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Render surface handed to PlayerController.setDataSource: the SurfaceView of the player layout.
 */
public class PlayerPanel {
    private final SurfaceView surfaceView;

    public PlayerPanel(SurfaceView surfaceView) {
        this.surfaceView = surfaceView;
    }

    public SurfaceHolder getHolder() {
        return surfaceView.getHolder();
    }
}
