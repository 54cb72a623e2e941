/*
 * Returns true for each scale event, so ScaleGestureTracker moves its baseline event forward on
 * every move.
 */
package com.mivorio.dev618788.app611316;

public class DefaultScaleListener implements ScaleListener {

  @Override
  public boolean onScale(ScaleGestureTracker detector) {
    return true;
  }
}
