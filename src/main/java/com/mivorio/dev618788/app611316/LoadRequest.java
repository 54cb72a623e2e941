/*
 * Immutable record of one queued load: the asset key, an optional callback and the owning loader.
 */
package com.mivorio.dev618788.app611316;

final class LoadRequest {
    final BitmapCallback callback;
    final String key;
    final ImageLoader loader;

    public LoadRequest(ImageLoader loader, String key, BitmapCallback callback) {
        this.loader = loader;
        this.key = key;
        this.callback = callback;
    }
}
