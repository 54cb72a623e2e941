/*
 * Receives a loaded image as a drawable, through the loader's Handler.
 */
package com.mivorio.dev618788.app611316;

import android.graphics.drawable.BitmapDrawable;

public interface BitmapCallback {
    void onBitmapLoaded(BitmapDrawable bitmapDrawable);
}
