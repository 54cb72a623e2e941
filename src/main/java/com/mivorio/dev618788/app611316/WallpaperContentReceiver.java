/*
 * Receiver tied to the photo viewer activity. While that activity's wallpaperPending flag is set,
 * it shows a long toast confirming the wallpaper and then clears the flag through a static helper.
 */
package com.mivorio.dev618788.app611316;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class WallpaperContentReceiver extends BroadcastReceiver {
  final Gallery90135_Content content;

  WallpaperContentReceiver(Gallery90135_Content content) {
    this.content = content;
  }

  public final void onReceive(Context context, Intent intent) {
    // The intent is not inspected; only the flag decides, so a broadcast that arrives after the
    // flag is cleared shows no second toast.
    if (content.wallpaperPending) {
      Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
      Gallery90135_Content.clearWallpaperPending(content);
    }
  }
}
