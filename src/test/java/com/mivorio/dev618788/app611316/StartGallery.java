/*
 * Launches whatever activity the manifest marks as the launcher and waits for its thumbnails. It
 * then prints one line per visible cell and draws the decor view into a PNG. Native graphics mode
 * makes that drawing produce real pixels.
 */
package com.mivorio.dev618788.app611316;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: Robolectric plays Android's part and starts the launcher screen, Gallery90135, lets
 * its thumbnails load, prints what the screen shows and saves it as target/gallery.png. Not a test;
 * the README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartGallery {
  @Test
  public void start() throws Exception {
    // As Android's launcher does: the package's MAIN/LAUNCHER activity, from the manifest.
    Context context = RuntimeEnvironment.getApplication();
    Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    // asSubclass throws if the launcher class is not an Activity.
    Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
    // The launch intent is handed over, so the activity sees the same intent Android's launcher
    // would send.
    Activity gallery = Robolectric.buildActivity(launcher, launch).setup().get();
    GridView grid = gallery.findViewById(R.id.grid);
    // Gives up after 50 rounds of 100 ms and goes on anyway, so cells still empty are reported as
    // "no image".
    for (int wait = 0; wait < 50 && !allLoaded(grid); wait++) {
      Thread.sleep(100);
      shadowOf(Looper.getMainLooper()).idle();
    }
    System.out.println(launcher.getSimpleName() + ": " + grid.getCount() + " photos, " + grid.getChildCount() + " cells shown");
    String[] files = gallery.getResources().getStringArray(R.array.Gallery90135_photo_index_files);
    // files[i] names the i-th child only while the grid shows from position 0.
    for (int i = 0; i < grid.getChildCount(); i++) {
      ImageView thumbnail = grid.getChildAt(i).findViewById(R.id.thumbnail);
      System.out.println("cell " + i + ": " + files[i] + " " + thumbnail.getWidth() + "x" + thumbnail.getHeight()
          + (thumbnail.getDrawable() != null ? " image loaded" : " no image"));
    }
    View root = gallery.getWindow().getDecorView();
    // createBitmap throws if the decor view was never laid out and has zero size.
    Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(screen));
    // The target folder must already exist under the working directory, or this throws.
    try (FileOutputStream out = new FileOutputStream("target/gallery.png")) {
      screen.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("screen saved to target/gallery.png");
  }

  private static boolean allLoaded(GridView grid) {
    for (int i = 0; i < grid.getChildCount(); i++) {
      if (((ImageView) grid.getChildAt(i).findViewById(R.id.thumbnail)).getDrawable() == null) {
        return false;
      }
    }
    // An empty grid counts as not loaded, so the wait keeps going rather than stopping at once.
    return grid.getChildCount() > 0;
  }
}
