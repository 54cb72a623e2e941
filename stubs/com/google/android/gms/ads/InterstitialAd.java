/*
 * Stand-in for AdMob's InterstitialAd (Google Mobile Ads SDK), which is not rebuilt here. There is
 * no ad network to reach, so it never fills: every load reports onAdFailedToLoad, and show()
 * has nothing to show.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    private AdListener adListener;

    /**
     * The context is ignored here; the SDK's ad keeps it to load and show.
     */
    public InterstitialAd(Context context) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        if (adListener != null) {
            // 3 is AdMob's error code for a request that no ad filled.
            adListener.onAdFailedToLoad(3);
        }
    }

    public void show() {
    }
}
