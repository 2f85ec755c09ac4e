/*
 * Hands an AdultPasswordViewModel to an AdultPasswordActivity by writing the field directly,
 * without checks.
 */
package com.dalratro.fainbox.home.ui.vod;

public final class AdultPasswordActivityInjector {

    public static void injectViewModel(AdultPasswordActivity activity, AdultPasswordViewModel adultPasswordViewModel) {
        activity.adultPasswordViewModel = adultPasswordViewModel;
    }

}
