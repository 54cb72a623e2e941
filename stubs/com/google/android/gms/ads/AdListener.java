/*
 * Stand-in for AdMob's AdListener (Google Mobile Ads SDK), which is not rebuilt here: only the
 * events that the app's listener overrides.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}
