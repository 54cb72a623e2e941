/*
 * Attached to an overlay's slide-out, so the view leaves the layout only once the animation has
 * ended. GONE rather than INVISIBLE also frees the space it took, and the tests check for GONE to
 * see that an overlay slid out.
 */
package com.mivorio.dev618788.app611316;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the overlay view (GONE) once its slide-out has ended.
 */
final class OverlayAnimationListener implements Animation.AnimationListener {
    private final View view;

    OverlayAnimationListener(View view) {
        this.view = view;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        view.setVisibility(View.GONE);
    }
}
