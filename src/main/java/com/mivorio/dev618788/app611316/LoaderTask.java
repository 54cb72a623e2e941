/*
 * The worker body run on the image loader's thread. It takes pending requests one at a time,
 * oldest first, and for any key without a live cached bitmap it reads the asset, decodes it with
 * ImageDecoder, caches the result and posts a DeliverDrawableTask. For a key whose bitmap is still
 * cached it posts a DeliverBitmapTask instead. When the list runs dry it clears working and
 * returns.
 */
package com.mivorio.dev618788.app611316;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;
import java.io.InputStream;

final class LoaderTask implements Runnable {
    final ImageLoader imageLoader;

    LoaderTask(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    @Override
    public final void run() {
        Context context;
        // Holding this task's own lock means two threads over the same runnable cannot work
        // through the list at once, for example a replacement thread started while an old one is
        // still finishing.
        synchronized (this) {
            while (true) {
                LoadRequest loadRequest;
                // The empty list ends the run under loadBitmap's lock, so a request added later
                // starts a new worker.
                synchronized (this.imageLoader.pendingRequests) {
                    if (this.imageLoader.pendingRequests.isEmpty()) {
                        this.imageLoader.working = false;
                        return;
                    }
                    loadRequest = (LoadRequest) this.imageLoader.pendingRequests.remove(0);
                }
                if (loadRequest == null) {
                    return;
                } else if (!this.imageLoader.cache.hasBitmap(loadRequest.key) || this.imageLoader.cache.getBitmap(loadRequest.key) == null) {
                    if (this.imageLoader.contextRef != null) {
                        context = (Context) this.imageLoader.contextRef.get();
                    } else {
                        context = null;
                    }
                    // If the context has been collected, the request is dropped with no callback.
                    if (context != null) {
                        try {
                            // The key is used as an asset path. A failed open or read, or a null
                            // decode result, drops that request with no callback, and the loop
                            // moves on.
                            InputStream stream = context.getResources().getAssets().open(loadRequest.key);
                            try {
                                Bitmap bitmap = ImageDecoder.decodeSampled(stream);
                                if (bitmap != null) {
                                    // The bitmap is cached before delivery, so a later loadBitmap
                                    // call for the same key returns it at once.
                                    this.imageLoader.cache.putBitmap(loadRequest.key, bitmap);
                                    BitmapDrawable bitmapDrawable = new BitmapDrawable(context.getResources(), bitmap);
                                    this.imageLoader.handler.post(new DeliverDrawableTask(this, loadRequest, bitmapDrawable));
                                }
                            } finally {
                                // Closes the stream even when decoding throws.
                                stream.close();
                            }
                        } catch (IOException e) {
                        }
                    }
                } else {
                    this.imageLoader.handler.post(new DeliverBitmapTask(this, loadRequest));
                }
            }
        }
    }
}
