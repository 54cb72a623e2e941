/*
 * Holds one static slot per overlay type and passes the activity's create, resume and pause calls
 * to every slot that is not null, in one fixed order. As a FallbackProvider it moves a shared
 * static index forward each time an overlay view asks for the next fallback, and
 * resetFallbackIndex rewinds it. A picked overlay is tied to this provider and flagged as a
 * fallback. Its layout is then inflated through ViewReplacer in place of the given view, and
 * prepareView fills it. All state is static, so every instance shares the same slots and the same
 * index.
 */
package com.mivorio.dev618788.app611316;

import android.app.Activity;
import android.view.View;

public final class AdFallbackManager implements FallbackProvider {
    /**
     * One static slot per overlay type, and every lifecycle method skips slots that are still
     * null. Within this class only showNextFallback assigns a slot, creating leadBolt when it is
     * first needed.
     */
    private static FallbackNetworkOne networkOne = null;
    private static NoOpOverlay noOpOverlay = null;
    private static FallbackNetworkTwo networkTwo = null;
    private static FallbackNetworkThree networkThree = null;
    private static DisabledNetworkOne disabledNetworkOne = null;
    private static FallbackNetworkFour networkFour = null;
    private static LeadBoltOverlay leadBolt = null;
    private static SlideHandler slideHandler = null;
    private static DisabledNetworkFour disabledNetworkFour = null;
    private static FallbackNetworkFive networkFive = null;
    private static DisabledNetworkFive disabledNetworkFive = null;
    private static FallbackNetworkSix networkSix = null;
    private static DisabledNetworkThree disabledNetworkThree = null;
    private static DisabledNetworkTwo disabledNetworkTwo = null;
    private static FallbackNetworkSeven networkSeven = null;
    /**
     * Shared by all instances: it is set to 0 by resetFallbackIndex and goes up by one on each
     * showNextFallback call that has a view.
     */
    private static int currentFallbackIndex = 0;
    /**
     * This constant gates the search in showNextFallback, and while it is false no position can
     * match.
     */
    private static final boolean leadBoltEnabled = false;
    private static final boolean fallbackEnabled = false;
    private static int networkOnePosition = -1;
    private static int noOpOverlayPosition = -1;
    private static int networkTwoPosition = -1;
    private static int networkThreePosition = -1;
    private static int disabledNetworkOnePosition = -1;
    private static int networkFourPosition = -1;
    private static int leadBoltPosition = 0;
    private static int slideHandlerPosition = -1;
    private static int disabledNetworkFourPosition = -1;
    private static int networkFivePosition = -1;
    private static int disabledNetworkFivePosition = -1;
    private static int networkSixPosition = -1;
    private static int disabledNetworkThreePosition = -1;
    private static int disabledNetworkTwoPosition = -1;
    private static int networkSevenPosition = -1;
    private static int networkOneFallbackPosition = -1;
    private static int noOpOverlayFallbackPosition = -1;
    private static int networkTwoFallbackPosition = -1;
    private static int networkThreeFallbackPosition = -1;
    private static int disabledNetworkOneFallbackPosition = -1;
    private static int networkFourFallbackPosition = -1;
    private static int leadBoltFallbackPosition = -1;
    private static int slideHandlerFallbackPosition = -1;
    private static int disabledNetworkFourFallbackPosition = -1;
    private static int networkFiveFallbackPosition = -1;
    private static int disabledNetworkFiveFallbackPosition = -1;
    private static int networkSixFallbackPosition = -1;
    private static int disabledNetworkThreeFallbackPosition = -1;
    private static int disabledNetworkTwoFallbackPosition = -1;
    private static int networkSevenFallbackPosition = -1;
    private static boolean fallbackActive = false;
    /**
     * This is 9 either way, because max(0, 9) and max(1, 9) are both 9. Any position above it ends
     * the search.
     */
    private static final int maxFallbackIndex = Math.max(leadBoltEnabled ? 1 : 0, 9);

    /**
     * Calls onCreate on each non-null overlay in declaration order, the same order onResume and
     * onPause use, so an overlay added to one list belongs in all three.
     */
    static void onCreate(Activity activity) {
        if (networkOne != null) {
            networkOne.onCreate(activity);
        }
        if (noOpOverlay != null) {
            noOpOverlay.onCreate(activity);
        }
        if (networkTwo != null) {
            networkTwo.onCreate(activity);
        }
        if (networkThree != null) {
            networkThree.onCreate(activity);
        }
        if (disabledNetworkOne != null) {
            disabledNetworkOne.onCreate(activity);
        }
        if (networkFour != null) {
            networkFour.onCreate(activity);
        }
        if (leadBolt != null) {
            leadBolt.onCreate(activity);
        }
        if (slideHandler != null) {
            slideHandler.onCreate(activity);
        }
        if (disabledNetworkFour != null) {
            disabledNetworkFour.onCreate(activity);
        }
        if (networkFive != null) {
            networkFive.onCreate(activity);
        }
        if (disabledNetworkFive != null) {
            disabledNetworkFive.onCreate(activity);
        }
        if (networkSix != null) {
            networkSix.onCreate(activity);
        }
        if (disabledNetworkThree != null) {
            disabledNetworkThree.onCreate(activity);
        }
        if (disabledNetworkTwo != null) {
            disabledNetworkTwo.onCreate(activity);
        }
        if (networkSeven != null) {
            networkSeven.onCreate(activity);
        }
    }

    /**
     * No overlay receives a start call.
     */
    static void onStart() {
    }

    /**
     * Passes resume to each non-null overlay in the same order as create.
     */
    static void onResume(Activity activity) {
        if (networkOne != null) {
            networkOne.onResume(activity);
        }
        if (noOpOverlay != null) {
            noOpOverlay.onResume(activity);
        }
        if (networkTwo != null) {
            networkTwo.onResume(activity);
        }
        if (networkThree != null) {
            networkThree.onResume(activity);
        }
        if (disabledNetworkOne != null) {
            disabledNetworkOne.onResume(activity);
        }
        if (networkFour != null) {
            networkFour.onResume(activity);
        }
        if (leadBolt != null) {
            leadBolt.onResume(activity);
        }
        if (slideHandler != null) {
            slideHandler.onResume(activity);
        }
        if (disabledNetworkFour != null) {
            disabledNetworkFour.onResume(activity);
        }
        if (networkFive != null) {
            networkFive.onResume(activity);
        }
        if (disabledNetworkFive != null) {
            disabledNetworkFive.onResume(activity);
        }
        if (networkSix != null) {
            networkSix.onResume(activity);
        }
        if (disabledNetworkThree != null) {
            disabledNetworkThree.onResume(activity);
        }
        if (disabledNetworkTwo != null) {
            disabledNetworkTwo.onResume(activity);
        }
        if (networkSeven != null) {
            networkSeven.onResume(activity);
        }
    }

    /**
     * Like onStart, calls into no overlay.
     */
    static void onStop() {
    }

    /**
     * Passes pause in the same order as create and resume.
     */
    static void onPause(Activity activity) {
        if (networkOne != null) {
            networkOne.onPause(activity);
        }
        if (noOpOverlay != null) {
            noOpOverlay.onPause(activity);
        }
        if (networkTwo != null) {
            networkTwo.onPause(activity);
        }
        if (networkThree != null) {
            networkThree.onPause(activity);
        }
        if (disabledNetworkOne != null) {
            disabledNetworkOne.onPause(activity);
        }
        if (networkFour != null) {
            networkFour.onPause(activity);
        }
        if (leadBolt != null) {
            leadBolt.onPause(activity);
        }
        if (slideHandler != null) {
            slideHandler.onPause(activity);
        }
        if (disabledNetworkFour != null) {
            disabledNetworkFour.onPause(activity);
        }
        if (networkFive != null) {
            networkFive.onPause(activity);
        }
        if (disabledNetworkFive != null) {
            disabledNetworkFive.onPause(activity);
        }
        if (networkSix != null) {
            networkSix.onPause(activity);
        }
        if (disabledNetworkThree != null) {
            disabledNetworkThree.onPause(activity);
        }
        if (disabledNetworkTwo != null) {
            disabledNetworkTwo.onPause(activity);
        }
        if (networkSeven != null) {
            networkSeven.onPause(activity);
        }
    }

    /**
     * Passes nothing on, so no overlay gets a destroy call and the slots keep their references.
     */
    static void onDestroy() {
    }

    /**
     * Rewinds the shared index so the next showNextFallback search starts at position 1.
     */
    @Override
    public final void resetFallbackIndex() {
        currentFallbackIndex = 0;
    }

    @Override
    public final void showNextFallback(Activity activity, View view) {
        // A null view leaves the index unchanged and shows nothing.
        if (view != null) {
            // The index goes up by one before the search, so each call with a view moves it on
            // even when no overlay is found. From 0, the first call stores 1.
            int index = currentFallbackIndex + 1;
            currentFallbackIndex = index;
            AnimatedOverlay animatedOverlay;
            // Only LeadBolt can be picked as a fallback network.
            while (true) {
                // With leadBoltEnabled false every position is skipped. From 1 the loop climbs to
                // 10, passes maxFallbackIndex (9) and ends with no overlay. currentFallbackIndex
                // keeps the 1 stored above, because only a match writes it back.
                if (index > maxFallbackIndex) {
                    animatedOverlay = null;
                    break;
                }
                if (!leadBoltEnabled || index != -1) {
                    index++;
                    continue;
                }
                // A match records its position and reuses the single leadBolt overlay, creating it
                // on first use.
                currentFallbackIndex = index;
                if (leadBolt == null) {
                    leadBolt = new LeadBoltOverlay();
                }
                animatedOverlay = leadBolt;
                break;
            }
            // The picked overlay gets this provider and the fallback flag before its view is
            // built, so both are set by the time prepareView runs.
            if (animatedOverlay != null) {
                animatedOverlay.fallbackProvider = this;
                animatedOverlay.isFallback = true;
            }
            if (animatedOverlay != null) {
                View target = ViewReplacer.inflateInPlace(view, animatedOverlay.getLayoutId());
                // prepareView runs only when inflateInPlace returns a view for the overlay's
                // layout id.
                if (target != null) {
                    animatedOverlay.prepareView(activity, target);
                }
            }
        }
    }
}
