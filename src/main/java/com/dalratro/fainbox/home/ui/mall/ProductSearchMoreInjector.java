/*
 * Assigns the given ProductSearchMoreViewModel to a ProductSearchMoreActivity's viewMoreModel
 * field.
 */
package com.dalratro.fainbox.home.ui.mall;

public final class ProductSearchMoreInjector {
    public static void injectViewModel(ProductSearchMoreActivity activity, ProductSearchMoreViewModel viewModel) {
        activity.viewMoreModel = viewModel;
    }
}
