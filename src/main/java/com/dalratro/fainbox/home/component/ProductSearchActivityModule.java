/*
 * Subcomponent that injects a ProductSearchActivity. Declaring no modules, it relies on the parent
 * component for all of its bindings.
 */
package com.dalratro.fainbox.home.component;

import com.dalratro.fainbox.home.ui.mall.ProductSearchActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class ProductSearchActivityModule {
    @Subcomponent
    public interface ProductSearchActivitySubcomponent extends AndroidInjector<ProductSearchActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ProductSearchActivity> {

        }
    }

}
