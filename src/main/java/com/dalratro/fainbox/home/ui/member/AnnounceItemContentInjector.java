package com.dalratro.fainbox.home.ui.member;

public final class AnnounceItemContentInjector {
    /**
     * Stores the repository itself in the field named announceContentRepository.
     */
    public static void injectViewModel(AnnounceItemContentActivity activity, AnnounceCategoryContentRepository repository) {
        activity.announceContentRepository = repository;
    }
}
