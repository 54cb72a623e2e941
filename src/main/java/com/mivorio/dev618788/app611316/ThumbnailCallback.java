package com.mivorio.dev618788.app611316;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

/**
 * Hands a loaded bitmap to an ImageView only if the view still carries the tag it had when the
 * load was requested.
 */
public final class ThumbnailCallback implements BitmapCallback {
  private final SoftReference viewRef;
  private final String expectedTag;

  public ThumbnailCallback(ImageView view, String tag) {
    // A soft reference lets the view be collected while a load is pending; the callback then does
    // nothing.
    viewRef = new SoftReference(view);
/* Store the tag name expected by this view. Check this against any
 * rebound image views when the image load callback fires.
 */
    expectedTag = tag;
  }

  public final void onBitmapLoaded(BitmapDrawable drawable) {
    ImageView view = (ImageView) viewRef.get();
    if (view != null) {
      Object tag = view.getTag();
      if (tag != null && tag instanceof String) {
                /* Check that the view being referenced is still expected to hold
                 * this image. Otherwise, discard it as it may have been rebound.
                 */
        String imgTag = (String) tag;
        // The comparison ignores case. On a match the tag is cleared, so any later callback for
        // this view is skipped.
        if (imgTag == null || imgTag.equalsIgnoreCase(expectedTag)) {
          view.setImageDrawable(drawable);
          view.setTag(null);
        }
      }
    }
  }
}
