/*
 * Drives the ad code against real activities under Robolectric. The interstitial test fakes a
 * loaded ad by setting the helper's field and calling the listener directly, then checks that the
 * launch waits for the close. The fallback test reads the manager's private index through
 * reflection. The overlay tests use screen qualifiers to show that the slide-out after 20 seconds
 * happens on the shorter screen and not on the taller one.
 */
package com.mivorio.dev618788.app611316;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * Opening a screen through the interstitial and by class name, and the ad overlay fallback chain.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
  @Test
  public void aLoadedInterstitialHoldsTheLaunchUntilItCloses() {
    Gallery90135 gallery = GalleryTest.open();
    AdMobInterstitialHelper helper = AdNavigationHelper.interstitial;
    // The ad is set by hand and onAdLoaded is called directly, so isLoaded turns true without any
    // ad request being made.
    helper.interstitialAd = new InterstitialAd(gallery);
    InterstitialAdListener listener = new InterstitialAdListener(helper);
    listener.onAdLoaded();

    // With a loaded ad, the interstitial shows instead of the screen starting, so no activity has
    // started yet and the shared context is this gallery.
    ActivityLauncher.launch(gallery, new Intent(gallery, Gallery90135_Content.class));
    assertNull(shadowOf(gallery).getNextStartedActivity());
    assertSame(gallery, InterstitialHelperBase.activeContext);

    // Closing clears the shared context and runs the held launch, which becomes the next started
    // activity.
    listener.onAdClosed();
    assertNull(InterstitialHelperBase.activeContext);
    assertEquals(Gallery90135_Content.class.getName(), shadowOf(gallery).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void launchByClassNameOpensAnAppScreenAndAnUnknownNameNothing() {
    Gallery90135 gallery = GalleryTest.open();
    // The name resolves to a screen of this app, and the started intent carries
    // FLAG_ACTIVITY_CLEAR_TOP and no other flag.
    ActivityLauncher.launch(gallery, "Gallery90135_Content", "Photos");
    Intent started = shadowOf(gallery).getNextStartedActivity();
    assertEquals(Gallery90135_Content.class.getName(), started.getComponent().getClassName());
    assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, started.getFlags());

    // An unknown name starts nothing and throws nothing.
    ActivityLauncher.launch(gallery, "NoSuchScreen", "Nothing");
    assertNull(shadowOf(gallery).getNextStartedActivity());
  }

  private static int fallbackIndex() {
    // The index is a private static field of AdFallbackManager, so it is read by reflection;
    // renaming it there breaks this helper.
    return ReflectionHelpers.getStaticField(AdFallbackManager.class, "currentFallbackIndex");
  }

  @Test
  public void showNextFallbackAdvancesTheIndexAndLeavesTheViewWithNoNetworkOn() {
    Gallery90135 gallery = GalleryTest.open();
    AdFallbackManager manager = new AdFallbackManager();
    View grid = GalleryTest.grid(gallery);
    ViewGroup parent = (ViewGroup) grid.getParent();
    int index = parent.indexOfChild(grid);

    // Reset first, because the index is static and may have been moved by earlier code.
    manager.resetFallbackIndex();
    // No network is able to show, yet each call still moves the index on by one.
    manager.showNextFallback(gallery, grid);
    assertEquals(1, fallbackIndex());
    manager.showNextFallback(gallery, grid);
    assertEquals(2, fallbackIndex());
    // A null view leaves the index at 2.
    manager.showNextFallback(gallery, null);
    assertEquals(2, fallbackIndex());
    // No fallback replaced the grid: it is still at its old index in the parent.
    assertSame(grid, parent.getChildAt(index));

    manager.resetFallbackIndex();
    assertEquals(0, fallbackIndex());
  }

  @Test
  public void inflateInPlaceSwapsAViewForALayoutAtItsIndex() {
    Gallery90135 gallery = GalleryTest.open();
    LinearLayout parent = new LinearLayout(gallery);
    View first = new View(gallery);
    View target = new View(gallery);
    parent.addView(first);
    parent.addView(target);
    parent.addView(new View(gallery));

    // The replacement takes the target's slot at index 1, the other children keep theirs, and the
    // target is detached.
    View replacement = ViewReplacer.inflateInPlace(target, R.layout.leadbolt_overlay);
    assertEquals(3, parent.getChildCount());
    assertSame(replacement, parent.getChildAt(1));
    assertSame(first, parent.getChildAt(0));
    assertNull(target.getParent());
    // A view with no parent has no slot to fill, so null comes back.
    assertNull(ViewReplacer.inflateInPlace(new View(gallery), R.layout.leadbolt_overlay));
  }

  @Test
  @Config(qualifiers = "w320dp-h480dp-mdpi")
  public void leadBoltOverlaySlidesOutAfterTwentySecondsOnAShortScreen() {
    Gallery90135 gallery = GalleryTest.open();
    ViewGroup root = gallery.findViewById(android.R.id.content);
    // Without a parent view, show refuses and the content root keeps only the activity's layout.
    assertFalse(new LeadBoltOverlay().show(gallery, null, Direction.DOWN));
    assertEquals(1, root.getChildCount());

    // Given the content root, the overlay is appended after the activity's own layout, as child 1.
    assertTrue(new LeadBoltOverlay().show(gallery, root, Direction.DOWN));
    View overlay = root.getChildAt(1);
    // Frames drive the slide-in, so the overlay is on screen before the clock moves on.
    ContentTest.frames(gallery);
    assertEquals(View.VISIBLE, overlay.getVisibility());
    // 20 seconds of looper time pass, then frames run the slide-out so that the animation listener
    // can set GONE.
    ContentTest.idle(20000);
    ContentTest.frames(gallery);
    assertEquals(View.GONE, overlay.getVisibility());
  }

  @Test
  @Config(qualifiers = "w320dp-h640dp-mdpi")
  public void leadBoltOverlayStaysOnATallerScreen() {
    Gallery90135 gallery = GalleryTest.open();
    ViewGroup root = gallery.findViewById(android.R.id.content);
    // On the 640 dp tall screen, the overlay is still visible after the same 20 second wait and
    // frames.
    assertTrue(new LeadBoltOverlay().show(gallery, root, Direction.UP));
    ContentTest.idle(20000);
    ContentTest.frames(gallery);
    assertEquals(View.VISIBLE, root.getChildAt(1).getVisibility());
  }
}
