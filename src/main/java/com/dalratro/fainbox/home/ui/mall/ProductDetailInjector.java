/*
 * Assigns the given ProductDetailViewModel to a ProductDetailActivity's productViewModel field.
 */
package com.dalratro.fainbox.home.ui.mall;

public final class ProductDetailInjector {
    public static void injectViewModel(ProductDetailActivity activity, ProductDetailViewModel viewModel) {
        activity.productViewModel = viewModel;
    }
}
