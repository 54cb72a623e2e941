/*
 * Wraps one startActivity call as a Runnable. Navigation can then run it at once, or hand it to
 * the interstitial, which runs it when the ad closes.
 */
package com.mivorio.dev618788.app611316;

import android.app.Activity;
import android.content.Intent;

/**
 * A screen launch held until it is run: it then starts its intent from its activity.
 */
final class PendingActivityLaunch implements Runnable {
    final Activity activity;
    final Intent intent;

    PendingActivityLaunch(Activity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public final void run() {
        activity.startActivity(intent);
    }
}
