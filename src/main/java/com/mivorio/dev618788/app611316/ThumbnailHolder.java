/*
 * Holder stored as a cell's tag so that reused cells skip findViewById.
 */
package com.mivorio.dev618788.app611316;

import android.widget.ImageView;

final class ThumbnailHolder {

  ImageView thumbnail = null;
}
