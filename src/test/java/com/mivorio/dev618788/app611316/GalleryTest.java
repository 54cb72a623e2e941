/*
 * Robolectric tests of the launcher grid: open() and grid() give a focused Gallery90135 and its
 * GridView, and WallpaperTest reuses both. Thumbnails arrive off the main thread, so the tests
 * sleep and then idle the main looper to run whatever was posted back. The tests check cell size
 * and that every cell gets a different photo, and that a shown thumbnail comes from the cache.
 * They also check the power-of-two decoding, that a ThumbnailCallback delivers only to a view
 * whose tag still matches, and that the loader's queue drains.
 */
package com.mivorio.dev618788.app611316;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The launcher screen: the thumbnail grid, and a tap that opens the viewer.
 */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
  static Gallery90135 open() {
    // Runs the full launch lifecycle and then gives the window focus, so callers get a screen
    // whose grid cells already exist.
    return Robolectric.buildActivity(Gallery90135.class).setup().windowFocusChanged(true).get();
  }

  static GridView grid(Gallery90135 gallery) {
    return gallery.findViewById(R.id.grid);
  }

  private static Bitmap thumbnail(GridView grid, int position) {
    // Returns null while a cell has no drawable yet, which the wait loops below poll for; any
    // non-bitmap drawable would fail the cast.
    BitmapDrawable drawable = (BitmapDrawable) ((ImageView) grid.getChildAt(position).findViewById(R.id.thumbnail)).getDrawable();
    return drawable == null ? null : drawable.getBitmap();
  }

  @Test
  public void gridShowsEachPlaceholderOnceLoadedAndACachedOneAtOnce() throws InterruptedException {
    Gallery90135 gallery = open();
    GridView grid = grid(gallery);
    int photos = gallery.getResources().getStringArray(R.array.Gallery90135_photo_index_files).length;
    // Every photo must already have its own child view, so the whole index fits on screen without
    // scrolling.
    assertEquals(photos, grid.getChildCount());
    for (int i = 0; i < photos; i++) {
      // Waits at most 100 rounds of 50 ms, about 5 s, per cell.
      for (int wait = 0; wait < 100 && thumbnail(grid, i) == null; wait++) {
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
      }
    }
    Set<Integer> colours = new HashSet<Integer>();
    for (int i = 0; i < photos; i++) {
      ImageView cell = grid.getChildAt(i).findViewById(R.id.thumbnail);
      assertEquals(gallery.thumbnailSize, cell.getWidth());
      assertEquals(gallery.thumbnailSize, cell.getHeight());
      // Sampling one pixel per cell and demanding as many distinct colours as photos shows that no
      // two cells share an image.
      colours.add(thumbnail(grid, i).getPixel(48, 48));
    }
    assertEquals(photos, colours.size());

    // Shown again, the cached image is there before the loader runs.
    ImageView again = grid.getAdapter().getView(1, null, grid).findViewById(R.id.thumbnail);
    // assertSame requires the very Bitmap object already in the grid, not an equal decode.
    assertSame(thumbnail(grid, 1), ((BitmapDrawable) again.getDrawable()).getBitmap());
  }

  @Test
  public void tapOnTheSecondCellOpensTheViewerOnTheSecondPhotoWithNoAd() {
    Gallery90135 gallery = open();
    GridView grid = grid(gallery);
    grid.performItemClick(grid.getChildAt(1), 1, 1);
    Intent started = shadowOf(gallery).getNextStartedActivity();
    assertEquals(Gallery90135_Content.class.getName(), started.getComponent().getClassName());
    assertEquals(1, started.getIntExtra("index_position", -1));
    assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    // The interstitial requested for a later navigation was not filled by the stand-in.
    assertNull(AdNavigationHelper.interstitial.interstitialAd);
  }

  @Test
  public void aLargePhotoIsDecodedAtThePowerOfTwoThatFits() {
    ByteArrayOutputStream png = new ByteArrayOutputStream();
    Bitmap.createBitmap(3000, 2000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
    // A 3000x2000 image comes back as 750x500, so each side is divided by 4.
    Bitmap decoded = ImageDecoder.decodeSampled(new ByteArrayInputStream(png.toByteArray()));
    assertEquals(750, decoded.getWidth());
    assertEquals(500, decoded.getHeight());
  }

  @Test
  public void aLoadedThumbnailGoesOnlyToAViewStillTaggedForIt() {
    ImageView view = new ImageView(open());
    BitmapDrawable drawable = new BitmapDrawable(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
    view.setTag("Gallery/b.png");
    new ThumbnailCallback(view, "Gallery/a.png").onBitmapLoaded(drawable);
    assertNull(view.getDrawable());
    // This tag differs from the requested path only in case, and delivery still happens, so the
    // match ignores case and then clears the tag.
    view.setTag("gallery/A.PNG");
    new ThumbnailCallback(view, "Gallery/a.png").onBitmapLoaded(drawable);
    assertSame(drawable, view.getDrawable());
    assertNull(view.getTag());
  }

  @Test
  public void aRequestMadeAsTheWorkerFinishesIsStillTaken() throws InterruptedException {
    ImageLoader loader = ImageLoader.create(open());
    for (int i = 0; i < 2000; i++) {
      // The 2000 names point at no files, so each request fails fast and gives many chances to
      // land just as the worker is finishing.
      loader.loadBitmap("Gallery90135/none_" + i + ".png", null);
      for (int wait = 0; wait <= 1000; wait++) {
        synchronized (loader.pendingRequests) {
          if (loader.pendingRequests.isEmpty()) {
            break;
          }
        }
        // Allows about 1000 one-millisecond waits per request before the queue must be empty.
        assertTrue("request " + i + " left waiting", wait < 1000);
        Thread.sleep(1);
      }
    }
  }
}
