/*
 * Passes ad events to its owning helper. Loading success or failure first calls finishLoading.
 * Failure and close both drop the held ad, and close also clears the shared active context before
 * onClosed runs.
 */
package com.mivorio.dev618788.app611316;

import com.google.android.gms.ads.AdListener;

final class InterstitialAdListener extends AdListener {
    final AdMobInterstitialHelper owner;

    InterstitialAdListener(AdMobInterstitialHelper owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdClosed() {
        this.owner.interstitialAd = null;
        InterstitialHelperBase.activeContext = null;
        this.owner.onClosed();
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) {
        this.owner.finishLoading();
        this.owner.interstitialAd = null;
        this.owner.onLoadFailed();
    }

    @Override
    public final void onAdLoaded() {
        this.owner.finishLoading();
    }
}
