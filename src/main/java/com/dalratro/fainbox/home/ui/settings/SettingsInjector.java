/*
 * Gives a SettingsActivity the MemberViewModel from the member package, stored in its
 * memberViewModel field.
 */
package com.dalratro.fainbox.home.ui.settings;

import com.dalratro.fainbox.home.ui.member.MemberViewModel;

public final class SettingsInjector {
    public static void injectViewModel(SettingsActivity activity, MemberViewModel viewModel) {
        activity.memberViewModel = viewModel;
    }
}
