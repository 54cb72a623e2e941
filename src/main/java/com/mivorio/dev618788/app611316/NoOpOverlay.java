/*
 * Overlay that never appears: show returns false at once, and canShow and prepareView also report
 * false.
 */
package com.mivorio.dev618788.app611316;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class NoOpOverlay extends AnimatedOverlay {
  
  @Override
  protected final boolean canShow() {
    return false;
  }

  @Override
  protected final boolean prepareView(Activity activity, View view) {
    return false;
  }

  /**
   * Overriding show skips the base class's null checks, inflation and slide animation entirely.
   */
  @Override
  public final boolean show(Activity activity, ViewGroup rootView, Direction direction) {
    return false;
  }

  @Override
  protected final int getLayoutId() {
    return 0;
  }
}
