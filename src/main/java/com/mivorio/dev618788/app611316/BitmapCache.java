/*
 * Keyed bitmap store that the image loader checks, reads and fills.
 */
package com.mivorio.dev618788.app611316;

import android.graphics.Bitmap;

public interface BitmapCache {
    Bitmap getBitmap(String key);

    boolean hasBitmap(String key);

    void putBitmap(String key, Bitmap bitmap);
}
