/*
 * Dagger subcomponent for ProductSearchMoreActivity member injection. It has no modules, so every
 * binding it uses must come from the parent component.
 */
package com.dalratro.fainbox.home.component;

import com.dalratro.fainbox.home.ui.mall.ProductSearchMoreActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class ProductSearchMoreActivityModule {
    @Subcomponent
    public interface ProductSearchMoreActivitySubcomponent extends AndroidInjector<ProductSearchMoreActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ProductSearchMoreActivity> {

        }
    }
}
