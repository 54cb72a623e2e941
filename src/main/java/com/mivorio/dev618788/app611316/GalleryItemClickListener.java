/*
 * Opens the photo viewer activity when a gallery item is tapped and passes the tapped position as
 * the index_position extra.
 */
package com.mivorio.dev618788.app611316;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class GalleryItemClickListener implements AdapterView.OnItemClickListener {
  final Gallery90135 gallery;

  GalleryItemClickListener(Gallery90135 gallery) {
    this.gallery = gallery;
  }

  public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    Class<?> clazz = null;
    try {
      // The target is loaded by name; if it cannot be found, the exception is caught and the tap
      // does nothing.
      clazz = Class.forName(
          "com.mivorio.dev618788.app611316.Gallery90135_Content");
      Intent intent = new Intent(gallery, clazz);
      // If the target activity is already in the task, the activities above it are finished rather
      // than another copy being stacked.
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      intent.putExtra("index_position", position);
      ActivityLauncher.launch(gallery, intent);

    } catch (ClassNotFoundException e) {
    }
  }
}
