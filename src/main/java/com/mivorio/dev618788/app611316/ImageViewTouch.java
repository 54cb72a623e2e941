/*
 * Turns touches on the photo into zoom and pan. Each event goes first to the scale detector, and
 * the gesture detector sees it only when no pinch is in progress, so a pinch never also counts as
 * a tap or drag. scaleGestureUsed is reset at each new touch, and zoomDirection carries state from
 * one double tap to the next.
 */
package com.mivorio.dev618788.app611316;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * The photo view's touch handling: taps, double taps, drags and flings through ImageGestureListener,
 * and pinches through the scale detector to a ZoomScaleListener.
 */
public class ImageViewTouch extends ImageViewTouchBase {
  float scaleFactor = 1.0f;
  /**
   * 1 while double taps step the zoom up; -1 once the maximum is reached, so the next goes back to 1.
   */
  int zoomDirection = 1;
  boolean scaleGestureUsed = false;
  final ScaleGestureTracker scaleDetector;
  private final GestureDetector gestureDetector;

  public ImageViewTouch(Context context, AttributeSet attrs) {
    super(context, attrs);
    final ScaleChangeListener scaleChangeListener = new ZoomScaleListener(this);
    scaleDetector = new ScaleGestureTracker(context, new DefaultScaleListener() {
      @Override
      public boolean onScale(ScaleGestureTracker detector) {
        // The ratio of the current to the previous span is the step since the last event. Fingers
        // going from 100 px apart to 200 px apart give 2.0.
        return scaleChangeListener.onScaleChanged(detector.getCurrentSpan() / detector.getPreviousSpan(), detector.focusX, detector.focusY);
      }
    });
    gestureDetector = new GestureDetector(context, new ImageGestureListener(this));
  }

  static void handleLongPress() {
  }

  /**
   * With maxZoom 3, scale 1 gives 2. Scale 2 gives 3, because 2 + 1 is not below 3, and the
   * direction flips. The next call then gives 1 and flips it back.
   */
  float computeDoubleTapScale(float scale, float maxZoom) {
    if (zoomDirection == 1) {
      if (scale + 1.0f < maxZoom) {
        return scale + 1.0f;
      }
      zoomDirection = -1;
      return maxZoom;
    }
    zoomDirection = 1;
    return 1.0f;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
      scaleGestureUsed = false;
    }
    // While zoomed, the pager does not take the drag: it pans the photo instead of turning the page.
    getParent().requestDisallowInterceptTouchEvent(getScale() > 1.0f);
    scaleDetector.onTouchEvent(event);
    if (!scaleDetector.isInProgress()) {
      gestureDetector.onTouchEvent(event);
    }
    // Always true, so this view keeps every event of a touch once it has taken the down.
    return true;
  }
}
