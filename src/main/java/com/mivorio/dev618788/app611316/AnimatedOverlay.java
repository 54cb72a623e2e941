/*
 * Base for an overlay view that is inflated from a layout chosen by a subclass, added to a given
 * root view and, on short screens, slid out of place after a delay. show calls the subclass in a
 * fixed order: canShow decides whether anything appears, getLayoutId names the layout, and
 * prepareView fills in the inflated view. Empty lifecycle hooks let subclasses react to activity
 * events.
 */
package com.mivorio.dev618788.app611316;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public abstract class AnimatedOverlay {
  FallbackProvider fallbackProvider;
  boolean isFallback = false;

  protected abstract boolean canShow();

  protected abstract boolean prepareView(Activity activity, View view);

  /**
   * The lifecycle hooks do nothing by default, so a subclass overrides only the events it needs.
   */
  protected void onAttach(Activity activity) {
  }

  protected void onCreate(Activity activity) {
  }

  protected void onResume(Activity activity) {
  }

  protected void onPause(Activity activity) {
  }

  protected void onStop(Activity activity) {
  }

  protected void onDestroy(Activity activity) {
  }

  protected abstract int getLayoutId();

  boolean shown = false;
  private boolean dismissed = false;

  public boolean show(Activity activity, ViewGroup rootView, Direction direction) {
    // A null activity or root view returns false before anything is inflated or added.
    if (activity == null || rootView == null) {
      return false;
    }

    LayoutInflater inflater = activity.getLayoutInflater();
    int layoutId = getLayoutId();
    View view = null;
    // Inflation happens only when canShow allows it; otherwise view stays null and show returns
    // false.
    if (canShow() && inflater != null) {
      view = inflater.inflate(layoutId, null);
      if (view != null)
        prepareView(activity, view);
    }

    if (view != null) {
      rootView.addView(view);
      // direction must not be null: switching on a null enum throws NullPointerException, and by
      // then the view has already been added.
      switch (direction) {
        case DOWN:
          // Only on short screens is the overlay scheduled to slide away; on other screens it
          // stays where it is.
          if (ScreenUtil.isShortScreen(activity)) {
            Handler slideHandler = new Handler();
            // A Y delta of 1.0 relative to self moves the view down by its own height; the UP case
            // uses -1.0 to move it up by its height.
            TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
            animation.setDuration(500);
            animation.setInterpolator(new AccelerateInterpolator(1.0f));
            animation.setAnimationListener(new OverlayAnimationListener(view));
            // The slide starts 20000 ms after show, runs for 500 ms and speeds up as it goes.
            slideHandler.postDelayed(new AnimationStarter(view, animation), 20000);
          }
          break;
        case UP:
          if (ScreenUtil.isShortScreen(activity)) {
            Handler slideHandler = new Handler();
            TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f);
            animation.setDuration(500);
            animation.setInterpolator(new AccelerateInterpolator(1.0f));
            animation.setAnimationListener(new OverlayAnimationListener(view));
            slideHandler.postDelayed(new AnimationStarter(view, animation), 20000);
          }
          break;
      }
      return true;
    }
    else
      return false;
  }
}
