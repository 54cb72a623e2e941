/*
 * An overlay whose checks always pass: canShow and prepareView return true and name
 * leadbolt_overlay as the layout. Whether it shows therefore rests on AnimatedOverlay alone; the
 * tests see it refuse a null parent and slide in under the content root.
 */
package com.mivorio.dev618788.app611316;

import android.app.Activity;
import android.view.View;

/**
 * Stand-in for the LeadBolt ad network's overlay, which is not rebuilt here: it can show, and what
 * it shows is a plain placeholder layout.
 */
public final class LeadBoltOverlay extends AnimatedOverlay {
    @Override
    protected final boolean canShow() {
        return true;
    }

    @Override
    protected final boolean prepareView(Activity activity, View view) {
        return true;
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.leadbolt_overlay;
    }
}
