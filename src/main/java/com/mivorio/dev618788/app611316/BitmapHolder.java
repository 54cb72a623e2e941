/*
 * Pairs a bitmap with its matrix so that both reach ImageSetRunnable as one value.
 */
package com.mivorio.dev618788.app611316;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * A bitmap with the zoom and pan matrix that it is to be shown with.
 */
final class BitmapHolder {
  final Bitmap bitmap;
  private final Matrix matrix;

  BitmapHolder(Bitmap bitmap, Matrix matrix) {
    this.bitmap = bitmap;
    this.matrix = matrix;
  }

  final Matrix getMatrix() {
    return matrix;
  }
}
