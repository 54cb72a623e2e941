/*
 * Decides, at each screen change, whether the held interstitial shows first or the launch runs
 * straight away. One AdMobInterstitialHelper in a static field carries that state across
 * activities.
 */
package com.mivorio.dev618788.app611316;

import android.app.Activity;

/**
 * Puts the AdMob interstitial between screens: a launch waits behind a loaded interstitial until
 * it closes, and runs at once when none is loaded.
 */
final class AdNavigationHelper {
    static final AdMobInterstitialHelper interstitial = new AdMobInterstitialHelper();

    private AdNavigationHelper() {
    }

    /**
     * Called before each navigation; no ad is chosen here, navigate decides.
     */
    static void onNavigate() {
    }

    static void navigate(Activity activity, Runnable launch) {
        if (interstitial.isLoaded()) {
            interstitial.show(activity, launch);
        } else {
            // The launch runs first, and the request only loads an ad for the next navigation;
            // requestAd does nothing while an ad is already loading or loaded.
            launch.run();
            // Requested now for a later navigation.
            interstitial.requestAd(activity);
        }
    }
}
