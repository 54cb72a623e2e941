/*
 * Runs the photo viewer under Robolectric and checks paging, the title toggle, double-tap and
 * pinch zoom, and panning. Helpers open the viewer at a position, move the main looper's clock,
 * draw frames so that scrolls and animations finish, and build touch sequences with explicit
 * times. Events go either to the pager, which passes them to the photo unless the zoomed photo has
 * disallowed interception, or straight to the photo view.
 */
package com.mivorio.dev618788.app611316;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The photo viewer: pages with titles and captions, and zoom and pan on the photo.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentTest {
  static Gallery90135_Content open(int position) {
    Intent intent = new Intent().putExtra("index_position", position);
    // setup() takes the activity through create, start and resume into its first layout, and the
    // idle then runs anything the pages posted.
    Gallery90135_Content content = Robolectric.buildActivity(Gallery90135_Content.class, intent).setup().get();
    idle(0);
    return content;
  }

  static void idle(long ms) {
    // Moves the main looper's clock on by ms and runs whatever falls due; idle(0) runs only what
    // is due now.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
  }

  /** Draws the screen frame by frame for a second, as Android does, so that scrolls run to their end. */
  static void frames(Activity activity) {
    View screen = activity.getWindow().getDecorView();
    // A bitmap the size of the decor view gives draw somewhere to paint; only the side effects of
    // drawing, such as scrolls advancing, matter.
    Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
    // 60 frames 16 ms apart make about one second, which is enough for the pager to settle and for
    // an overlay to slide.
    for (int i = 0; i < 60; i++) {
      idle(16);
      screen.draw(canvas);
    }
  }

  static ViewPager pager(Gallery90135_Content content) {
    return content.findViewById(R.id.pager);
  }

  static View page(Gallery90135_Content content, int position) {
    // The pager must already have made the page at this position, because getFragment's result is
    // used without a check.
    return ((PhotoPagerAdapter) pager(content).getAdapter()).getFragment(position).getView();
  }

  static ImageViewTouch photo(Gallery90135_Content content, int position) {
    return page(content, position).findViewById(R.id.photo);
  }

  /** Sends one touch event at the view's own coordinates, time in ms after down. */
  static void touch(View view, long down, long time, int action, float x, float y) {
    // Every event of a gesture shares down as its down time and is stamped down + time, as the
    // detectors expect.
    view.dispatchTouchEvent(MotionEvent.obtain(down, down + time, action, x, y, 0));
  }

  static void doubleTap(View view, float x, float y) {
    // Two taps 100 ms apart at one point fall within the double-tap timeout; the 300 ms idle lets
    // the detector's delayed callbacks run.
    long down = SystemClock.uptimeMillis();
    touch(view, down, 0, MotionEvent.ACTION_DOWN, x, y);
    touch(view, down, 50, MotionEvent.ACTION_UP, x, y);
    touch(view, down, 100, MotionEvent.ACTION_DOWN, x, y);
    touch(view, down, 150, MotionEvent.ACTION_UP, x, y);
    idle(300);
  }

  /** A horizontal drag from fromX to toX in steps of 20 px, each 100 ms apart: slow enough to be no fling. */
  static void drag(View view, float fromX, float toX, float y) {
    long down = SystemClock.uptimeMillis();
    touch(view, down, 0, MotionEvent.ACTION_DOWN, fromX, y);
    // Steps of 20 px: 300 to 40 is 260 px, giving 13 moves, and 100 to 160 gives 3, each move
    // landing on its share of the distance.
    int steps = (int) Math.abs(toX - fromX) / 20;
    for (int i = 1; i <= steps; i++) {
      touch(view, down, i * 100, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / steps, y);
    }
    // The up comes 300 ms after the last move with no motion, so the release speed is too low for
    // a fling.
    touch(view, down, steps * 100 + 300, MotionEvent.ACTION_UP, toX, y);
  }

  static float translateX(ImageViewTouch photo) {
    float[] values = new float[9];
    photo.getImageMatrix().getValues(values);
    // The image matrix is the base matrix combined with the user's zoom and pan, so this is the
    // photo's left edge on screen.
    return values[Matrix.MTRANS_X];
  }

  private static void assertOverlay(Gallery90135_Content content, int position, String title, int visibility) {
    TextView titleView = page(content, position).findViewById(R.id.title);
    // A null title skips the text check, for calls that only test visibility.
    if (title != null) {
      assertEquals(title, titleView.getText().toString());
    }
    assertEquals(visibility, titleView.getVisibility());
    assertEquals(visibility, page(content, position).findViewById(R.id.caption).getVisibility());
  }

  @Test
  public void opensOnThePositionSwipesAndTapTogglesTitlesOnLivePages() {
    Gallery90135_Content content = open(1);
    assertEquals(1, pager(content).getCurrentItem());
    assertOverlay(content, 1, "Green square", View.VISIBLE);
    assertEquals("A green square on grey", ((TextView) page(content, 1).findViewById(R.id.caption)).getText().toString());
    // The second photo is the green placeholder, fitted to the view before the view had a size.
    ImageViewTouch photo = photo(content, 1);
    // Reads the centre pixel of the 480x320 placeholder.
    assertEquals(0xff1ea028, ((BitmapDrawable) photo.getDrawable()).getBitmap().getPixel(240, 160));
    RectF shown = new RectF(0, 0, 480, 320);
    photo.getImageMatrix().mapRect(shown);
    // A fitted width matching the view's width shows that the fit ran after layout, not at width
    // 0.
    assertEquals(photo.getWidth(), shown.width(), 0.5f);

    // At scale 1 the photo leaves interception to the pager, so this drag turns to page 2.
    drag(pager(content), 300, 40, 200);
    frames(content);
    assertEquals(2, pager(content).getCurrentItem());
    assertOverlay(content, 2, "Blue triangle", View.VISIBLE);

    View third = photo(content, 2);
    long down = SystemClock.uptimeMillis();
    // A single tap; the 500 ms idle outlasts the double-tap timeout, so it counts as a click.
    touch(third, down, 0, MotionEvent.ACTION_DOWN, 100, 200);
    touch(third, down, 50, MotionEvent.ACTION_UP, 100, 200);
    idle(500);
    assertTrue(!content.overlayVisible);
    // Pages 1 and 3, the live neighbours of page 2, follow the toggle too.
    assertOverlay(content, 1, null, View.GONE);
    assertOverlay(content, 2, null, View.GONE);
    assertOverlay(content, 3, null, View.GONE);

    down = SystemClock.uptimeMillis();
    touch(third, down, 0, MotionEvent.ACTION_DOWN, 100, 200);
    touch(third, down, 50, MotionEvent.ACTION_UP, 100, 200);
    idle(500);
    assertOverlay(content, 2, null, View.VISIBLE);
    assertOverlay(content, 3, null, View.VISIBLE);
  }

  @Test
  public void doubleTapsStepTheZoomUpToTheMaximumAndBackToOne() {
    ImageViewTouch photo = photo(open(0), 0);
    // Each double tap follows computeDoubleTapScale: 1 to 2, then 2 to the maximum 3, then back to
    // 1.
    doubleTap(photo, 100, 200);
    assertEquals(2.0f, photo.getScale(), 0.01f);
    doubleTap(photo, 100, 200);
    assertEquals(photo.getMaxZoom(), photo.getScale(), 0.01f);
    doubleTap(photo, 100, 200);
    assertEquals(1.0f, photo.getScale(), 0.01f);
  }

  @Test
  public void twoPointersMovingApartZoomIn() {
    ImageViewTouch photo = photo(open(0), 0);
    long down = SystemClock.uptimeMillis();
    // One finger at 110, a second at 210 (span 100), then both move to 60 and 260 (span 200). That
    // is a step of 2.0, so the zoom goes from 1 to 2.
    touch(photo, down, 0, MotionEvent.ACTION_DOWN, 110, 200);
    // The pointer index sits in the action's upper bits, so pointer 1 going down is
    // ACTION_POINTER_DOWN with 1 shifted in.
    photo.dispatchTouchEvent(pinchEvent(down, 10, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 110, 210));
    photo.dispatchTouchEvent(pinchEvent(down, 60, MotionEvent.ACTION_MOVE, 60, 260));
    assertEquals(2.0f, photo.getScale(), 0.01f);
    assertEquals(2.0f, photo.scaleFactor, 0.01f);
  }

  private static MotionEvent pinchEvent(long down, long time, int action, float x0, float x1) {
    MotionEvent.PointerProperties[] properties = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
    MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
    for (int i = 0; i < 2; i++) {
      properties[i].id = i;
      coords[i].y = 200;
    }
    coords[0].x = x0;
    coords[1].x = x1;
    // Two pointers at y 200, with metaState and buttonState 0, a precision of 1 on both axes, and
    // device, edge flags, source and flags all 0.
    return MotionEvent.obtain(down, down + time, action, 2, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
  }

  @Test
  public void zoomedDragPansThePhotoAndAFlingEndsInsideTheView() {
    Gallery90135_Content content = open(0);
    ImageViewTouch photo = photo(content, 0);
    // The double tap zooms to 2, so from now on the photo disallows interception by the pager.
    doubleTap(photo, 160, 200);
    float before = translateX(photo);
    // The same kind of drag that turns a page at scale 1 here pans the photo by its 60 px and
    // leaves the pager on page 0.
    drag(pager(content), 100, 160, 200);
    assertEquals(before + 60, translateX(photo), 1.0f);
    assertEquals(0, pager(content).getCurrentItem());

    long down = SystemClock.uptimeMillis();
    // A fast leftward swipe of 110 px in 50 ms counts as a fling; the 700 ms idle covers the 500
    // ms ease and the move back inside.
    touch(photo, down, 0, MotionEvent.ACTION_DOWN, 250, 200);
    touch(photo, down, 20, MotionEvent.ACTION_MOVE, 200, 200);
    touch(photo, down, 40, MotionEvent.ACTION_MOVE, 150, 200);
    touch(photo, down, 50, MotionEvent.ACTION_UP, 140, 200);
    idle(700);
    assertTrue(translateX(photo) < before);
    // After the fling, getCenter asks for no further move, so the image has ended inside the view.
    RectF centre = photo.getCenter();
    assertEquals(0, centre.left, 0.5f);
    assertEquals(0, centre.top, 0.5f);
  }

  @Test
  public void dragAtScaleOneLeavesThePhotoAndTurnsThePage() {
    Gallery90135_Content content = open(0);
    ImageViewTouch photo = photo(content, 0);
    float before = translateX(photo);
    // At scale 1 the pager takes the drag: the photo's matrix is untouched and the page turns to
    // 1.
    drag(pager(content), 300, 40, 200);
    assertEquals(before, translateX(photo), 0.01f);
    assertEquals(1, pager(content).getCurrentItem());
  }
}
