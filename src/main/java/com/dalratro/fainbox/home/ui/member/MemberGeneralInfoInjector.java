package com.dalratro.fainbox.home.ui.member;

public final class MemberGeneralInfoInjector {
    /**
     * Stores the view model in mViewModel before the activity reads it.
     */
    public static void injectViewModel(MemberGeneralInfoActivity activity, MemberGeneralInfoViewModel viewModel) {
        activity.mViewModel = viewModel;
    }
}
