/*
 * Callback for ScaleGestureTracker; returning true makes the current event the baseline for later
 * comparisons.
 */
package com.mivorio.dev618788.app611316;

public interface ScaleListener {
  boolean onScale(ScaleGestureTracker detector);
}
