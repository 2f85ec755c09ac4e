/*
 * Assigns the given ProductSearchViewModel to a ProductSearchActivity's productSearchViewModel
 * field.
 */
package com.dalratro.fainbox.home.ui.mall;

public final class ProductSearchInjector {
    public static void injectViewModel(ProductSearchActivity activity, ProductSearchViewModel viewModel) {
        activity.productSearchViewModel = viewModel;
    }
}
