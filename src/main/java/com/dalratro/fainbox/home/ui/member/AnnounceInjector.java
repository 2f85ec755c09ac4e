/*
 * Assigns the given AnnounceCategoryViewModel to an AnnounceActivity's announceViewModel field.
 */
package com.dalratro.fainbox.home.ui.member;

public final class AnnounceInjector {
    public static void injectViewModel(AnnounceActivity activity, AnnounceCategoryViewModel viewModel) {
        activity.announceViewModel = viewModel;
    }
}
