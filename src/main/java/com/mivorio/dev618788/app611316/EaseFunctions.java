package com.mivorio.dev618788.app611316;

/**
 * Collection of easing functions.
 */
public final class EaseFunctions {

  /**
   * Calculates an easing value using the cubic ease out function.
   *
   * @param time     elapsed time
   * @param change   change in the animated value
   * @param duration total duration of the animation
   * @return the new value for time with the required easing applied
   */
  public static float easeOutCubic(float time, float change, float duration) {

    float normalizedValue;
    float normalizedTime;

    // Maps time to t/d - 1, which lies in -1..0 while time is within duration. For example, 250 of
    // 500 gives -0.5, whose cube is -0.125, so the result is 0.875 of change.
    normalizedTime = (time / duration) - 1.0f;
    normalizedValue = normalizedTime * normalizedTime * normalizedTime + 1.0f;
    return change * normalizedValue + 0.0f;
  }

}
