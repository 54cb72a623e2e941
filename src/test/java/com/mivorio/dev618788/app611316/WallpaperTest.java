/*
 * Simulates a long press with a down event, a wait and an up event, then reads the context menu
 * from the window's private field. It picks the menu's single item. The tests then check the
 * system wallpaper's pixel and that two wallpaper-changed broadcasts produce exactly one toast.
 */
package com.mivorio.dev618788.app611316;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowToast;

/**
 * Set as wallpaper from a long press on either screen, and the one toast that follows.
 */
@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
  /** Chooses the one item of the context menu that the screen's window shows after a long press. */
  private static void longPressAndSetAsWallpaper(Activity activity, View view, float x, float y) {
    // Both events share this down time, and the up is stamped 1000 ms after it.
    long down = SystemClock.uptimeMillis();
    ContentTest.touch(view, down, 0, MotionEvent.ACTION_DOWN, x, y);
    // Idles past the long-press and tap timeouts combined, plus 100 ms of margin, so the long
    // press has fired before the finger lifts.
    ContentTest.idle(ViewConfiguration.getLongPressTimeout() + ViewConfiguration.getTapTimeout() + 100);
    ContentTest.touch(view, down, 1000, MotionEvent.ACTION_UP, x, y);
    // Reflection on a framework field name; a platform whose window names it differently makes
    // this fail.
    Menu menu = ReflectionHelpers.getField(activity.getWindow(), "mContextMenu");
    assertEquals(1, menu.size());
    assertEquals("Set as wallpaper", menu.getItem(0).getTitle().toString());
    menu.performIdentifierAction(menu.getItem(0).getItemId(), 0);
    ContentTest.idle(0);
  }

  private static void assertWallpaperAndOneToast(Activity activity, int colour) {
    // Checks pixel (240, 160) of the system wallpaper against the photo's colour.
    assertEquals(colour, shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM).getPixel(240, 160));
    assertEquals(0, ShadowToast.shownToastCount());
    // Two identical broadcasts must yield exactly one toast, so the second one is expected to be
    // ignored.
    for (int i = 0; i < 2; i++) {
      activity.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
      ContentTest.idle(0);
    }
    assertEquals(1, ShadowToast.shownToastCount());
    assertTrue(ShadowToast.showedToast("wallpaper set successfully"));
  }

  @Test
  public void longPressOnAThumbnailSetsThatPhoto() {
    Gallery90135 gallery = GalleryTest.open();
    View third = GalleryTest.grid(gallery).getChildAt(2);
    // Touches 10 px inside the third cell, in the grid's own coordinates.
    longPressAndSetAsWallpaper(gallery, GalleryTest.grid(gallery), third.getLeft() + 10, third.getTop() + 10);
    assertTrue(gallery.wallpaperPending);
    assertWallpaperAndOneToast(gallery, 0xff1e3cdc);
  }

  @Test
  public void longPressOnThePhotoInTheViewerSetsIt() {
    Gallery90135_Content content = ContentTest.open(1);
    longPressAndSetAsWallpaper(content, ContentTest.photo(content, 1), 100, 200);
    assertTrue(content.wallpaperPending);
    assertWallpaperAndOneToast(content, 0xff1ea028);
  }
}
