/*
 * The worker posts this task when the requested key is still cached. On the Handler's thread it
 * reads the bitmap again and gives the request's callback a new drawable.
 */
package com.mivorio.dev618788.app611316;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

final class DeliverBitmapTask implements Runnable {
    final LoaderTask loader;
    final LoadRequest request;

    DeliverBitmapTask(LoaderTask loaderTask, LoadRequest loadRequest) {
        this.loader = loaderTask;
        this.request = loadRequest;
    }

    @Override
    public final void run() {
        Bitmap bitmap;
        // The bitmap is fetched when the task runs, so one reclaimed since the worker's check gets
        // no callback, and a null callback skips delivery.
        if (this.request.callback != null && (bitmap = this.loader.imageLoader.cache.getBitmap(this.request.key)) != null) {
            this.request.callback.onBitmapLoaded(new BitmapDrawable(bitmap));
        }
    }
}
