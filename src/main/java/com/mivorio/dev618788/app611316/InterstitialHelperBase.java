/*
 * Gives every interstitial helper one shared static field, which AdMobInterstitialHelper.show
 * sets.
 */
package com.mivorio.dev618788.app611316;

import android.content.Context;

/**
 * Base of the interstitial helpers; activeContext is the context that an interstitial shows in,
 * set while one is on screen.
 */
abstract class InterstitialHelperBase {
    static Context activeContext = null;
}
