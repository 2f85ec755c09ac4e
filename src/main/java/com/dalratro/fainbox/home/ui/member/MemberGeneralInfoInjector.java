package com.dalratro.fainbox.home.ui.member;

public final class MemberGeneralInfoInjector {
    /**
     * Stores the view model in viewModel8 before the activity reads it.
     */
    public static void injectViewModel(MemberGeneralInfoActivity activity, MemberGeneralInfoViewModel viewModel) {
        activity.viewModel8 = viewModel;
    }
}
