/*
 * Assigns the given SearchViewMoreModel to a SearchMoreActivity's searchViewMoreModel field.
 */
package com.dalratro.fainbox.home.ui.search;

public final class SearchMoreInjector {
    public static void injectViewModel(SearchMoreActivity activity, SearchViewMoreModel viewModel) {
        activity.searchViewMoreModel = viewModel;
    }
}
