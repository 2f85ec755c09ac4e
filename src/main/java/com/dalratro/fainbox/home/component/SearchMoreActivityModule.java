/*
 * Subcomponent that injects a SearchMoreActivity. Declaring no modules, it relies on the parent
 * component for all of its bindings.
 */
package com.dalratro.fainbox.home.component;

import com.dalratro.fainbox.home.ui.search.SearchMoreActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class SearchMoreActivityModule {
    @Subcomponent
    public interface SearchMoreActivitySubcomponent extends AndroidInjector<SearchMoreActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SearchMoreActivity> {

        }
    }
}
