/*
 * Decodes a bitmap from a stream in two passes. The first pass reads only the dimensions; the
 * second decodes with a power-of-two sample size that keeps both sides within 1024 pixels, or
 * within a smaller recorded texture limit. Because the second pass rereads the stream, the stream
 * must support reset back to its start.
 */
package com.mivorio.dev618788.app611316;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

public final class ImageDecoder {
  /**
   * Zero means no limit is recorded, and calculateSampleSize then uses 1024.
   */
  static int maxTextureWidth = 0;
  static int maxTextureHeight = 0;

  private static int calculateSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
    final int height = options.outHeight;
    final int width = options.outWidth;
    int inSampleSize = 1;

    int maxWidth = 0;
    int maxHeight = 0;
    if (maxTextureWidth > 0) {
      maxWidth = maxTextureWidth;
    }
    else {
      maxWidth = 1024;
    }
    if (maxTextureHeight > 0) {
      maxHeight = maxTextureHeight;
    }
    else {
      maxHeight = 1024;
    }

    // The request is replaced only by a limit below 1024; for example, a width limit of 512 gives
    // reqWidth 512, while 2048 leaves it at 1024.
    reqWidth = (1024 > maxWidth) ? maxWidth : reqWidth;
    reqHeight = (1024 > maxHeight) ? maxHeight : reqHeight;

    // Doubles until both sides fit; for example, 3000x2000 against 1024 goes 1, 2, 4, since
    // 750x500 is the first that fits.
    while (height / inSampleSize > reqHeight || width / inSampleSize > reqWidth) {
      inSampleSize *= 2;
    }

    return inSampleSize;
  }

  public static Bitmap decodeSampled(InputStream inputStream) {

    final BitmapFactory.Options options = new BitmapFactory.Options();
    options.inJustDecodeBounds = true;
    // With inJustDecodeBounds set, only outWidth and outHeight are filled in and no pixels are
    // allocated.
    BitmapFactory.decodeStream(inputStream, null, options);

    options.inSampleSize = calculateSampleSize(options, 1024, 1024);

    options.inJustDecodeBounds = false;

    try {
      // If reset fails, only a warning is logged, and the second decode reads from wherever the
      // first pass left the stream.
      inputStream.reset();
    }
    catch (IOException e) {
      Log.w("ImageUtils", "Attempt to reset image stream failed: " + e);
    }

    return BitmapFactory.decodeStream(inputStream, null, options);
  }
}
