/*
 * Keeps at most one AdMob interstitial and the launch that waits on it. requestAd creates and
 * loads the ad, finishLoading clears loading so isLoaded turns true, and show stores the launch
 * and the activity before showing the ad. onClosed or onLoadFailed then run the stored launch. The
 * shared state is interstitialAd plus loading: a non-null ad with loading true means a request is
 * still in flight, and isLoaded stays false until finishLoading.
 */
package com.mivorio.dev618788.app611316;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * One AdMob interstitial: requested ahead, shown before a launch, and the launch run when it
 * closes. interstitialAd is null while none is requested; InterstitialAdListener clears it when a
 * load fails or the ad closes.
 */
final class AdMobInterstitialHelper extends InterstitialHelperBase {
    InterstitialAd interstitialAd = null;
    private boolean loading = false;
    private Runnable pendingLaunch = null;

    /**
     * Requests an interstitial unless one is already loading or loaded.
     */
    final void requestAd(Activity activity) {
        if (interstitialAd == null) {
            loading = true;
            interstitialAd = new InterstitialAd(activity);
            interstitialAd.setAdListener(new InterstitialAdListener(this));
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    final boolean isLoaded() {
        return interstitialAd != null && !loading;
    }

    /**
     * Shows the loaded interstitial in the activity and keeps the launch until the ad closes.
     */
    final void show(Activity activity, Runnable launch) {
        pendingLaunch = launch;
        activeContext = activity;
        interstitialAd.show();
    }

    final void finishLoading() {
        loading = false;
    }

    final void onLoadFailed() {
        runPendingLaunch();
    }

    final void onClosed() {
        runPendingLaunch();
    }

    private void runPendingLaunch() {
        // The launch is taken and cleared before it runs, so a second callback after the first
        // finds null and runs nothing; each launch runs at most once.
        Runnable launch = pendingLaunch;
        pendingLaunch = null;
        if (launch != null) {
            launch.run();
        }
    }
}
