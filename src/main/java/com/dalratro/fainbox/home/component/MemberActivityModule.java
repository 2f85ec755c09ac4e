/*
 * Subcomponent that injects a MemberActivity. Declaring no modules, it relies entirely on the
 * parent component for its bindings.
 */
package com.dalratro.fainbox.home.component;

import com.dalratro.fainbox.home.ui.member.MemberActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class MemberActivityModule {
    @Subcomponent
    public interface MemberActivitySubcomponent extends AndroidInjector<MemberActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<MemberActivity> {

        }
    }
}
