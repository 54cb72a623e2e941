/*
 * Carries a drawable that the worker has just decoded over to the Handler's thread and gives it to
 * the request's callback. It does nothing when the request has no callback.
 */
package com.mivorio.dev618788.app611316;

import android.graphics.drawable.BitmapDrawable;

final class DeliverDrawableTask implements Runnable {
    final BitmapDrawable drawable;
    final LoaderTask loaderTask;
    final LoadRequest request;

    DeliverDrawableTask(LoaderTask loaderTask, LoadRequest loadRequest, BitmapDrawable bitmapDrawable) {
        this.loaderTask = loaderTask;
        this.request = loadRequest;
        this.drawable = bitmapDrawable;
    }

    @Override
    public final void run() {
        if (this.request.callback != null) {
            this.request.callback.onBitmapLoaded(this.drawable);
        }
    }
}
