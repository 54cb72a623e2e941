/*
 * Animates zoom linearly around a fixed focus point, reposting itself on the view's handler until
 * the duration has passed.
 */
package com.mivorio.dev618788.app611316;

final class ZoomAnimationRunnable implements Runnable {

  final ImageViewTouchBase view;

  /**
   * delta is a rate per millisecond, not the total change; going from 1.0 to 2.0 over 200 ms needs
   * 0.005, which gives 1.5 at 100 ms.
   */
  final float delta;
  final float duration;
  final long startTime;
  final float startValue;
  final float targetX;
  final float targetY;

  ZoomAnimationRunnable(ImageViewTouchBase view, float duration, long startTime, float startValue,
                        float delta, float targetX, float targetY) {
    this.view = view;
    this.duration = duration;
    this.startTime = startTime;
    this.startValue = startValue;
    this.delta = delta;
    this.targetX = targetX;
    this.targetY = targetY;
  }

  public final void run() {
    long now = System.currentTimeMillis();
    // Capping the elapsed time keeps a late frame from overshooting startValue + delta * duration.
    float currentMs = Math.min(duration, now - startTime);
    float newValue = startValue + delta * currentMs;
    view.zoomTo(newValue, targetX, targetY);
    // The last frame runs with the elapsed time equal to the duration, so the final zoom lands
    // exactly on the end value.
    if (currentMs < duration) {
      view.handler.post(this);
    }
  }
}
