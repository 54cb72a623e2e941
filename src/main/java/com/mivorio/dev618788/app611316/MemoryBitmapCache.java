package com.mivorio.dev618788.app611316;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.HashMap;

/**
 * Soft references let the system reclaim bitmaps while the key stays behind. The loader's worker
 * thread stores while the UI thread reads, so each method holds the cache's lock.
 */
public final class MemoryBitmapCache implements BitmapCache {
    private final HashMap bitmaps = new HashMap();

    @Override
    public final synchronized Bitmap getBitmap(String key) {
        // The key must be present: for an absent key the map returns null and this throws
        // NullPointerException.
        return (Bitmap) ((SoftReference) this.bitmaps.get(key)).get();
    }

    @Override
    public final synchronized void putBitmap(String key, Bitmap bitmap) {
        this.bitmaps.put(key, new SoftReference(bitmap));
    }

    @Override
    public final synchronized boolean hasBitmap(String key) {
        return this.bitmaps.containsKey(key);
    }
}
