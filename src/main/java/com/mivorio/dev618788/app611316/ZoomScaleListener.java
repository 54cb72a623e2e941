/*
 * Applies pinch scale changes to an ImageViewTouch. Each change multiplies the stored scaleFactor
 * and, after clamping, becomes the new scaleFactor.
 */
package com.mivorio.dev618788.app611316;

final class ZoomScaleListener implements ScaleChangeListener {
  final ImageViewTouch view;

  ZoomScaleListener(ImageViewTouch view) {
    this.view = view;
  }

  @Override
  public final boolean onScaleChanged(float scale, float focusX, float focusY) {
    // This flag makes ImageGestureListener skip the long-press action.
    view.scaleGestureUsed = true;
    float targetZoom = view.scaleFactor * scale;
    // For example, a scaleFactor of 2.0 and a scale of 1.25 give 2.5, which a maximum zoom of 2
    // clamps to 2; the lower bound is 0.9.
    targetZoom = Math.min(view.getMaxZoom(), Math.max(targetZoom, 0.9f));
    view.zoomTo(targetZoom, focusX, focusY);
    targetZoom = Math.min(view.getMaxZoom(), Math.max(targetZoom, 0.9f));
    view.scaleFactor = targetZoom;
    view.zoomDirection = 1;
    view.invalidate();
    return true;
  }
}
