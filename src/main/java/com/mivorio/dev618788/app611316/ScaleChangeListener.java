/*
 * The callback that ZoomScaleListener implements to turn each pinch step into zoom.
 */
package com.mivorio.dev618788.app611316;

public interface ScaleChangeListener {
  /**
   * scale is the pinch's span ratio since the last event, about the focus point.
   */
  boolean onScaleChanged(float scale, float focusX, float focusY);
}
