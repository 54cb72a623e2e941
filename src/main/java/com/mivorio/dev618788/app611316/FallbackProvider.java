/*
 * Lets an overlay restart the fallback chain, or hand its view on to the next fallback network.
 */
package com.mivorio.dev618788.app611316;

import android.app.Activity;
import android.view.View;

/**
 * An overlay's way back to the provider that placed it.
 */
public interface FallbackProvider {
    void resetFallbackIndex();

    void showNextFallback(Activity activity, View view);
}
