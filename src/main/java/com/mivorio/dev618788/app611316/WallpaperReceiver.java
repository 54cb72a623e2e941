/*
 * Receiver tied to the gallery activity. While that activity's wallpaperPending flag is set, it
 * shows a long toast confirming the wallpaper and then clears the flag.
 */
package com.mivorio.dev618788.app611316;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class WallpaperReceiver extends BroadcastReceiver {
  final Gallery90135 gallery;

  WallpaperReceiver(Gallery90135 gallery) {
    this.gallery = gallery;
  }

  public final void onReceive(Context context, Intent intent) {
    // The intent is not inspected; once the flag is cleared, later broadcasts do nothing.
    if (gallery.wallpaperPending) {
      Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
      Gallery90135.clearWallpaperPending(gallery);
    }
  }
}
