/*
 * Overrides show itself rather than relying on canShow, so AnimatedOverlay's showing path is never
 * entered. Every member is final, so the seven fallback classes differ only in their type.
 */
package com.mivorio.dev618788.app611316;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Overlay of a network that is off in this build: it never shows, prepares no view, and has no
 * layout.
 */
abstract class NeverShownOverlay extends AnimatedOverlay {
    @Override
    protected final boolean prepareView(Activity context, View v) {
        return false;
    }

    @Override
    protected final int getLayoutId() {
        return 0;
    }

    @Override
    protected final boolean canShow() {
        return false;
    }

    @Override
    public final boolean show(Activity context, ViewGroup viewGroup, Direction direction) {
        return false;
    }
}
