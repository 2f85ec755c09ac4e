/*
 * Assigns the given SearchViewModel to a SearchActivity's searchViewModel field.
 */
package com.dalratro.fainbox.home.ui.search;

public final class SearchInjector {
    public static void injectViewModel(SearchActivity activity, SearchViewModel viewModel) {
        activity.searchViewModel = viewModel;
    }
}
