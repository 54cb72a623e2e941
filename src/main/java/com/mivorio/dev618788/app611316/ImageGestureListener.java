/*
 * Turns single-pointer gestures on an ImageViewTouch into zoom, fling, scroll, click and
 * long-press actions. Fling and scroll do nothing while the view's scale detector reports a pinch
 * in progress or while more than one pointer is down. Pinch state is shared through the view's
 * scaleFactor and scaleGestureUsed fields.
 */
package com.mivorio.dev618788.app611316;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class ImageGestureListener extends GestureDetector.SimpleOnGestureListener {
  final ImageViewTouch touchView;

  ImageGestureListener(ImageViewTouch touchView) {
    this.touchView = touchView;
  }

  @Override
  public final boolean onDoubleTap(MotionEvent e) {
    float scale = touchView.getScale();
    float target = touchView.computeDoubleTapScale(scale, touchView.getMaxZoom());
    // Clamps the target to the range from 0.9 to the maximum zoom; with a maximum of 3, a computed
    // 4 becomes 3 and 0.5 becomes 0.9.
    target = Math.min(touchView.getMaxZoom(), Math.max(target, 0.9f));
    // Storing the target as scaleFactor makes later pinches in ZoomScaleListener multiply from
    // this zoom.
    touchView.scaleFactor = target;
    // Animates the zoom over 200 ms around the tap point.
    touchView.zoomToAnimated(target, e.getX(), e.getY(), 200.0f);
    touchView.invalidate();
    return super.onDoubleTap(e);
  }

  @Override
  public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
    if (e1.getPointerCount() > 1 || e2.getPointerCount() > 1)
      return false;

    if (touchView.scaleDetector.isInProgress())
      return false;

    // The velocity is cut to a third; for example, 1500 px/s becomes 500.
    touchView.flingBy(velocityX / 3.0f, velocityY / 3.0f);
    touchView.invalidate();
    return super.onFling(e1, e2, velocityX, velocityY);
  }

  @Override
  public final void onLongPress(MotionEvent e) {
    super.onLongPress(e);
    // A long press right after a pinch is ignored, because ZoomScaleListener sets
    // scaleGestureUsed.
    if (!touchView.scaleGestureUsed) {
      touchView.performLongClick();
      ImageViewTouch.handleLongPress();
    }
  }

  @Override
  public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
    // Returns false at once when either event is null.
    if (e1 == null || e2 == null)
      return false;

    if (e1.getPointerCount() > 1 || e2.getPointerCount() > 1)
      return false;

    if (touchView.scaleDetector.isInProgress())
      return false;

    // No scrolling happens at a scale of exactly 1.0.
    if (touchView.getScale() == 1.0f)
      return false;

    // onScroll distances are the previous position minus the current one, so they are negated to
    // make the content follow the finger.
    touchView.scrollBy(-distanceX, -distanceY);
    touchView.invalidate();
    return super.onScroll(e1, e2, distanceX, distanceY);
  }

  @Override
  public final boolean onSingleTapConfirmed(MotionEvent e) {
    // If a click listener handles the tap, the tap counts as consumed.
    if (touchView.performClick()) {
      return true;
    }
    return super.onSingleTapConfirmed(e);
  }
}
