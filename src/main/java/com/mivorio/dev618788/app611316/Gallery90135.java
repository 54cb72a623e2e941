/*
 * Shows the photos as a three-column grid and sets a photo as the wallpaper from a long-press
 * menu. Every lifecycle step goes to AdFallbackManager: after the superclass call on the way up,
 * and before it on the way down. The wallpaper receiver is registered in onCreate and unregistered
 * in onDestroy. wallpaperPending is set by onContextItemSelected and reset through
 * clearWallpaperPending. setWallpaper is static so the photo viewer can share it.
 */
package com.mivorio.dev618788.app611316;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import java.io.IOException;
import java.io.InputStream;

/**
 * The launcher screen: a grid of square thumbnails; a tap opens the photo, a long press offers it
 * as the wallpaper.
 */
public class Gallery90135 extends Activity {
  static final int COLUMNS = 3;

  /** The side of a square cell in pixels. */
  int thumbnailSize;
  /** Set once a wallpaper is set here, until the system reports the change. */
  boolean wallpaperPending = false;
  private WallpaperReceiver wallpaperReceiver;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    AdFallbackManager.onCreate(this);
    // Each cell's side is a third of the screen width in pixels. For example, 1080 px gives 360 px
    // cells, and integer division drops any remainder.
    thumbnailSize = getResources().getDisplayMetrics().widthPixels / COLUMNS;
    setContentView(R.layout.gallery);
    GridView grid = findViewById(R.id.grid);
    grid.setNumColumns(COLUMNS);
    grid.setAdapter(new ThumbnailAdapter(this, this));
    grid.setOnItemClickListener(new GalleryItemClickListener(this));
    // Long presses on grid items open the menu built in onCreateContextMenu.
    registerForContextMenu(grid);
    wallpaperReceiver = new WallpaperReceiver(this);
    registerReceiver(wallpaperReceiver, new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED));
  }

  @Override
  protected void onStart() {
    super.onStart();
    AdFallbackManager.onStart();
  }

  @Override
  protected void onResume() {
    super.onResume();
    AdFallbackManager.onResume(this);
  }

  @Override
  protected void onPause() {
    AdFallbackManager.onPause(this);
    super.onPause();
  }

  @Override
  protected void onStop() {
    AdFallbackManager.onStop();
    super.onStop();
  }

  @Override
  protected void onDestroy() {
    // Unregistered before the superclass tears down, pairing with the registerReceiver call in
    // onCreate. A receiver left registered would outlive the activity.
    unregisterReceiver(wallpaperReceiver);
    AdFallbackManager.onDestroy();
    super.onDestroy();
  }

  @Override
  public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
    super.onCreateContextMenu(menu, v, menuInfo);
    menu.add(R.string.set_as_wallpaper);
  }

  @Override
  public boolean onContextItemSelected(MenuItem item) {
    // The menu came from a grid item, so its info is the adapter kind, and position is the pressed
    // cell's index into the photo file list.
    AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
    // Holds false when the file could not be opened or set, so a failed attempt never marks a
    // change as made here.
    wallpaperPending = setWallpaper(this, info.position);
    return true;
  }

  /**
   * Sets the photo file at this position as the wallpaper; false when it could not be read or set.
   */
  static boolean setWallpaper(Context context, int position) {
    // position must lie within the photo file array, because the lookup is not guarded.
    String file = context.getResources().getStringArray(R.array.Gallery90135_photo_files)[position];
    try {
      // The files live in the app's assets under one fixed folder, and the array entry is appended
      // to it as is.
      InputStream stream = context.getAssets().open("Gallery90135/gallery_611316_618788_90135/" + file);
      try {
        WallpaperManager.getInstance(context).setStream(stream);
      } finally {
        // Closed whether or not setStream throws; an IOException from opening, setting or closing
        // ends in the catch and gives false.
        stream.close();
      }
      return true;
    } catch (IOException e) {
      return false;
    }
  }

  /**
   * After the toast: the change is no longer pending, so one change gives one toast.
   */
  static void clearWallpaperPending(Gallery90135 gallery) {
    gallery.wallpaperPending = false;
  }
}
