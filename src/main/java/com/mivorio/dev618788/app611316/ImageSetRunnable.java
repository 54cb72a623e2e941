/*
 * Defers applying a held bitmap and its matrix to an image view until run, so the call can be
 * posted and happen later.
 */
package com.mivorio.dev618788.app611316;

final class ImageSetRunnable implements Runnable {

  final BitmapHolder image;
  final boolean animate;
  final ImageViewTouchBase view;

  ImageSetRunnable(ImageViewTouchBase view, BitmapHolder image,
                   boolean animate) {
    this.view = view;
    this.image = image;
    this.animate = animate;
  }

  public final void run() {
    // The matrix is read from the holder when this runs, not when the runnable is built.
    view.applyImage(image.bitmap, image.getMatrix(), animate);
  }
}
