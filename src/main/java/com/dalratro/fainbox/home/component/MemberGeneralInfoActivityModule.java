/*
 * Dagger subcomponent for MemberGeneralInfoActivity member injection. It has no modules, so every
 * binding it uses must come from the parent component.
 */
package com.dalratro.fainbox.home.component;

import com.dalratro.fainbox.home.ui.member.MemberGeneralInfoActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class MemberGeneralInfoActivityModule {
    @Subcomponent
    public interface MemberGeneralInfoActivitySubcomponent extends AndroidInjector<MemberGeneralInfoActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<MemberGeneralInfoActivity> {

        }
    }
}
