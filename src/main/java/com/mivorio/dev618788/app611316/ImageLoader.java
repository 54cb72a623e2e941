package com.mivorio.dev618788.app611316;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class ImageLoader {
    static final String TAG = ImageLoader.class.getName();
    final BitmapCache cache;
    WeakReference contextRef = null;
    /**
     * The no-argument Handler binds to the creating thread's Looper, so the loader must be built
     * on a Looper thread, and callbacks run there.
     */
    final Handler handler = new Handler();
    private final LoaderTask loaderRunnable = new LoaderTask(this);
    private Thread loaderThread = new Thread(this.loaderRunnable);
    /** Shared with the worker thread: both read and change it only while holding its lock. */
    final ArrayList pendingRequests;
    /** Guarded by pendingRequests: set when a worker is started, cleared when it finds no request. */
    boolean working = false;

    private ImageLoader(BitmapCache cache, Context context) {
        this.cache = cache;
        this.pendingRequests = new ArrayList();
        this.contextRef = new WeakReference(context);
    }

    public static ImageLoader create(Context context) {
        return new ImageLoader(new MemoryBitmapCache(), context);
    }

    /**
     * Returns a drawable at once on a cache hit; otherwise queues the request, returns null and
     * delivers later through the callback.
     */
    public final BitmapDrawable loadBitmap(String key, BitmapCallback callback) {
        if (this.cache.hasBitmap(key)) {
            Bitmap bitmap = this.cache.getBitmap(key);
            // A key whose soft reference was cleared reads as null here and is loaded again.
            if (bitmap != null) {
                return new BitmapDrawable(bitmap);
            }
        }
        synchronized (this.pendingRequests) {
            this.pendingRequests.add(new LoadRequest(this, key, callback));
            // A Thread cannot be started twice, so a worker that has finished, or has found the
            // list empty and is leaving, is replaced by a new Thread over the same runnable; a
            // working one takes the request from the list.
            if (this.loaderThread.getState() == Thread.State.NEW) {
                this.loaderThread.start();
            } else if (this.loaderThread.getState() == Thread.State.TERMINATED || !this.working) {
                this.loaderThread = new Thread(this.loaderRunnable);
                this.loaderThread.start();
            }
            this.working = true;
        }
        return null;
    }
}
