/*
 * Sets LivePlayerActivity's view model field directly from the supplied instance.
 */
package com.dalratro.fainbox.home.ui.livepalyer;

public final class LivePlayerActivityInjector {
    public static void injectViewModel(LivePlayerActivity target, LivePlayerViewModel viewModel) {
        target.liveViewModel = viewModel;
    }
}
