package com.dalratro.fainbox.home.ui.member;

public final class MemberInjector {
    /**
     * Stores the view model in memberViewModel before the activity reads it.
     */
    public static void injectViewModel(MemberActivity activity, MemberViewModel viewModel) {
        activity.memberViewModel = viewModel;
    }
}
