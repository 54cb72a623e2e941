/*
 * Hosts the photo pager, starting at the index_position extra, or 0 when it is absent. It forwards
 * the lifecycle to AdFallbackManager in the same order as the grid screen. It sets wallpapers
 * through Gallery90135.setWallpaper, so both screens pick files the same way. overlayVisible is
 * the single source for whether titles show: toggleOverlay flips it and pushes it to every page
 * the adapter still holds.
 */
package com.mivorio.dev618788.app611316;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;

/**
 * The photo viewer: pages the photos, opened on the intent's index_position. A tap on a photo
 * shows or hides titles and captions; a long press offers the photo as the wallpaper.
 */
public class Gallery90135_Content extends FragmentActivity {
  /** Titles and captions shown. */
  boolean overlayVisible = true;
  /** Handed on to each page as it is made. */
  int viewerMode = 0;
  /** Set once a wallpaper is set here, until the system reports the change. */
  boolean wallpaperPending = false;
  private ViewPager pager;
  private PhotoPagerAdapter adapter;
  private WallpaperContentReceiver wallpaperReceiver;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    AdFallbackManager.onCreate(this);
    setContentView(R.layout.content);
    pager = findViewById(R.id.pager);
    // The adapter gets this activity and its fragment manager before it is set on the pager, so
    // the pager's first pages are built through it.
    adapter = new PhotoPagerAdapter(this, getSupportFragmentManager());
    pager.setAdapter(adapter);
    // Set after the adapter, because the pager has no pages to move to before that. ViewPager
    // clamps an index past the end to the last page.
    pager.setCurrentItem(getIntent().getIntExtra("index_position", 0));
    wallpaperReceiver = new WallpaperContentReceiver(this);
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
    // Unregistered first, pairing with registerReceiver in onCreate.
    unregisterReceiver(wallpaperReceiver);
    AdFallbackManager.onDestroy();
    super.onDestroy();
  }

  /**
   * Flips overlayVisible; the live pages follow it, and pages made later take it from here.
   */
  void toggleOverlay() {
    overlayVisible = !overlayVisible;
    // Walks every position, not only the visible ones. A position with no page gives null and is
    // skipped.
    for (int i = 0; i < adapter.getCount(); i++) {
      PhotoViewerFragment page = (PhotoViewerFragment) adapter.getFragment(i);
      if (page != null) {
        page.setOverlayVisible(overlayVisible);
      }
    }
  }

  @Override
  public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
    super.onCreateContextMenu(menu, v, menuInfo);
    menu.add(R.string.set_as_wallpaper);
  }

  /**
   * The long press was on the photo of the current page.
   */
  @Override
  public boolean onContextItemSelected(MenuItem item) {
    // The current page's position indexes the same photo file list as the grid, so the file chosen
    // matches what a long press in the grid would set.
    wallpaperPending = Gallery90135.setWallpaper(this, pager.getCurrentItem());
    return true;
  }

  /**
   * After the toast: the change is no longer pending, so one change gives one toast.
   */
  static void clearWallpaperPending(Gallery90135_Content content) {
    content.wallpaperPending = false;
  }
}
