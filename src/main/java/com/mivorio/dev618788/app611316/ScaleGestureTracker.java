/*
 * Tracks a two-finger pinch from raw touch events and exposes spans, focus, elapsed time and
 * pressure between a baseline event and the current one. onTouchEvent starts tracking when a
 * second pointer goes down, measures each move with updateFromEvent and passes it to the
 * ScaleListener, and resets when any pointer lifts or the gesture is cancelled. The baseline moves
 * forward only when the listener returns true, so returning false lets the change build up against
 * the older event. Span lengths are computed lazily and cached until the next update.
 */
package com.mivorio.dev618788.app611316;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public final class ScaleGestureTracker {

  Context context;
  ScaleListener listener;

  boolean quickScale;

  boolean inProgress;

  float prevSpan;

  float focusX;
  float focusY;

  long timeDelta;

  float pressureSum;

  float prevPressureSum;
  
  static float getCurrentSpanX(MotionEvent event) {
    return event.getX() - event.getRawX() + event.getX(1);
  }

  static float getCurrentSpanY(MotionEvent event) {
    return event.getY() - event.getRawY() + event.getY(1);
  }

  public ScaleGestureTracker(Context context, ScaleListener listener) {
    ViewConfiguration configuration = ViewConfiguration.get(context);
    this.context = context;
    this.listener = listener;

    edgeSlop = configuration.getScaledEdgeSlop();
  }

  /**
   * previousEvent is the pinch baseline and prevEvent a copy of the latest move; both are obtained
   * copies that reset recycles.
   */
  MotionEvent previousEvent;
  private MotionEvent prevEvent;
  float edgeSlop;
  float lastSpanX, lastSpanY;

  public final boolean isInProgress() {
    return inProgress;
  }

  /**
   * A pinch starts when a second pointer goes down; each move while it lasts updates the spans and
   * focus and goes to the listener, and becomes the previous event once the listener takes it. A
   * pointer going up ends the pinch.
   */
  public final boolean onTouchEvent(MotionEvent event) {
    int action = event.getActionMasked();
    // Only the second pointer starts a pinch; a third pointer going down does not restart it.
    if (action == MotionEvent.ACTION_POINTER_DOWN && event.getPointerCount() == 2) {
      reset();
      // The event is copied because the system recycles the original after dispatch.
      previousEvent = MotionEvent.obtain(event);
      inProgress = true;
    }
    else if (action == MotionEvent.ACTION_MOVE && inProgress) {
      updateFromEvent(event);
      if (listener.onScale(this)) {
        previousEvent.recycle();
        previousEvent = MotionEvent.obtain(event);
      }
    }
    else if (action == MotionEvent.ACTION_POINTER_UP || action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
      reset();
    }
    return true;
  }

  /**
   * Recycles both copies and nulls them so they are not recycled twice; the span and focus fields
   * keep their old values until the next update.
   */
  final void reset() {
    if (previousEvent != null) {
      previousEvent.recycle();
      previousEvent = null;
    }
    if (prevEvent != null) {
      prevEvent.recycle();
      prevEvent = null;
    }
    quickScale = false;
    inProgress = false;
  }
  
  public final float getCurrentSpan() {
    // -1 marks the length as not yet computed, since real lengths are never negative; spans of 30
    // and 40 give 50.
    if (spanLength == -1) {
      spanLength = (float) Math.sqrt(spanX * spanX + spanY * spanY);
    }
    return spanLength;
  }

  private float prevSpanX;
  private float prevSpanY;
  private float spanX;
  private float spanY;

  public final float getPreviousSpan() {
    if (prevSpanLength == -1) {
      prevSpanLength = (float) Math.sqrt(prevSpanX * prevSpanX + prevSpanY * prevSpanY);
    }
    return prevSpanLength;
  }

  private float spanLength;
  private float prevSpanLength;

  /**
   * Requires a non-null previousEvent and at least two pointers in both events; onTouchEvent meets
   * this by calling it only while inProgress, which is set together with previousEvent.
   */
  final void updateFromEvent(MotionEvent currentEvent) {
    if (prevEvent != null) prevEvent.recycle();
    prevEvent = MotionEvent.obtain(currentEvent);
    // Clearing the cached lengths forces getCurrentSpan and getPreviousSpan to recompute them from
    // the new spans.
    spanLength = -1;
    prevSpanLength = -1;
    prevSpan = -1;

    MotionEvent prev = previousEvent;

    final float px0 = prev.getX(0);
    final float py0 = prev.getY(0);
    final float px1 = prev.getX(1);
    final float py1 = prev.getY(1);
    final float cx0 = currentEvent.getX(0);
    final float cy0 = currentEvent.getY(0);
    final float cx1 = currentEvent.getX(1);
    final float cy1 = currentEvent.getY(1);

    // Each span is the vector from pointer 0 to pointer 1.
    final float pvx = px1 - px0;
    final float pvy = py1 - py0;
    final float cvx = cx1 - cx0;
    final float cvy = cy1 - cy0;
    spanX = cvx;
    spanY = cvy;
    prevSpanX = pvx;
    prevSpanY = pvy;
    // The focus is the midpoint of the two pointers; pointers at (100,200) and (300,400) give
    // (200,300).
    focusX = cvx * 0.5f + cx0;
    focusY = cvy * 0.5f + cy0;
    // timeDelta is the time in milliseconds from the baseline event to the current one.
    timeDelta = currentEvent.getEventTime() - prev.getEventTime();
    pressureSum = currentEvent.getPressure(0) + currentEvent.getPressure(1);
    prevPressureSum = prev.getPressure(0) + prev.getPressure(1);
  }
}
