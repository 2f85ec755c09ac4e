/*
 * Subcomponent that injects a ProductDetailActivity. Declaring no modules, it relies on the parent
 * component for all of its bindings.
 */
package com.dalratro.fainbox.home.component;

import com.dalratro.fainbox.home.ui.mall.ProductDetailActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class ProductDetailActivityModule {
    @Subcomponent
    public interface ProductDetailActivitySubcomponent extends AndroidInjector<ProductDetailActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ProductDetailActivity> {

        }
    }
}
