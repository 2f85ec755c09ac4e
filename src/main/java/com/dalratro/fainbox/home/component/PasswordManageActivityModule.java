/*
 * Dagger subcomponent for PasswordManageActivity member injection. It has no modules, so every
 * binding it uses must come from the parent component.
 */
package com.dalratro.fainbox.home.component;

import com.dalratro.fainbox.home.ui.member.PasswordManageActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class PasswordManageActivityModule {
    @Subcomponent
    public interface PasswordManageActivitySubcomponent extends AndroidInjector<PasswordManageActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PasswordManageActivity> {

        }
    }
}
