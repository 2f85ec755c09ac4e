package com.dalratro.fainbox.home.ui.news;

public final class NewsInjector {
    /**
     * Stores the view model in viewModel before the activity reads it.
     */
    public static void injectViewModel(NewsActivity activity, NewsViewModel viewModel) {
        activity.viewModel = viewModel;
    }
}
