/*
 * Pans an image view by a fixed offset over 500 ms with cubic ease-out. It reposts itself on the
 * view's handler until the time is up, then scrolls away any offset that getCenter still reports.
 */
package com.mivorio.dev618788.app611316;

import android.graphics.RectF;

final class CenterAnimationRunnable implements Runnable {
  final ImageViewTouchBase view;
  final float duration;
  final long startTime;
  final float targetX;
  final float targetY;

  float lastX;
  float lastY;

  CenterAnimationRunnable(ImageViewTouchBase view, long startTime, float targetX, float targetY) {
    this.view = view;
    this.duration = 500.0f;
    this.startTime = startTime;
    this.targetX = targetX;
    this.targetY = targetY;
    lastX = 0.0f;
    lastY = 0.0f;
  }

  public final void run() {
    long now = System.currentTimeMillis();
    float currentMs = Math.min(duration, now - startTime);
    // For example, at 250 ms with a target of 100: (250/500 - 1)^3 + 1 = 0.875, so the total pan
    // so far is 87.5.
    float newX = EaseFunctions.easeOutCubic(currentMs, targetX, duration);
    float newY = EaseFunctions.easeOutCubic(currentMs, targetY, duration);
    // lastX and lastY hold the pan already applied, so panBy gets only this frame's increment and
    // the pans add up to exactly the target.
    view.panBy(newX - lastX, newY - lastY);
    lastX = newX;
    lastY = newY;

    if (currentMs < duration) {
      view.handler.post(this);
    }
    else {
      // This runs once, on the frame whose capped elapsed time reaches the duration.
      final RectF centre = view.getCenter();
      if (centre.left != 0 || centre.top != 0) {
        view.scrollBy(centre.left, centre.top);
      }
    }
  }
}
