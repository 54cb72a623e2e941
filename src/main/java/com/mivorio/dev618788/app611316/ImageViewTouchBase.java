/*
 * Draws a bitmap through three matrices. baseMatrix fits and centres it in the view, suppMatrix
 * holds the user's zoom and pan, and displayMatrix is their product, rebuilt each time the image
 * matrix is set. getScale reads suppMatrix alone, so 1 means fitted. Zoom, pan and fling change
 * only suppMatrix and then re-centre through getCenter, and animations run as runnables on the
 * view's handler. An image given before layout waits in pendingImage and is applied in onLayout.
 */
package com.mivorio.dev618788.app611316;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that draws its bitmap through a matrix: the bitmap fitted and centred in the view
 * (scale 1), then the user's zoom and pan on top of that.
 */
public class ImageViewTouchBase extends ImageView {
  static final float MAX_ZOOM = 3.0f;

  final Handler handler = new Handler();
  private final Matrix baseMatrix = new Matrix();
  private final Matrix suppMatrix = new Matrix();
  private final Matrix displayMatrix = new Matrix();
  /**
   * Scratch array for getScale, reused on every call.
   */
  private final float[] matrixValues = new float[9];
  private Bitmap bitmap = null;
  /**
   * An image set before the view has a size waits here until the first layout.
   */
  private Runnable pendingImage = null;

  public ImageViewTouchBase(Context context, AttributeSet attrs) {
    super(context, attrs);
    setScaleType(ScaleType.MATRIX);
  }

  @Override
  public void setImageBitmap(Bitmap bitmap) {
    ImageSetRunnable imageSet = new ImageSetRunnable(this, new BitmapHolder(bitmap, new Matrix()), false);
    // With a width of 0 the fit scale would come out as 0, so the image waits for layout. A later
    // call replaces an image that is still waiting.
    if (getWidth() <= 0) {
      pendingImage = imageSet;
    }
    else {
      imageSet.run();
    }
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    // Taken and cleared before running, so it runs once. Otherwise a changed size refits the
    // bitmap and keeps the current zoom and pan.
    Runnable imageSet = pendingImage;
    pendingImage = null;
    if (imageSet != null) {
      imageSet.run();
    }
    else if (changed && bitmap != null) {
      fitBitmap();
      setImageMatrix(getDisplayMatrix());
    }
  }

  /**
   * Shows the bitmap fitted to the view with the given zoom and pan matrix on top. Nothing is
   * animated here; animate is only handed on.
   */
  void applyImage(Bitmap bitmap, Matrix matrix, boolean animate) {
    this.bitmap = bitmap;
    // The matrix scale type set in the constructor makes the drawable draw through the image
    // matrix.
    super.setImageBitmap(bitmap);
    if (bitmap != null) {
      fitBitmap();
    }
    // suppMatrix is replaced, not combined, so the image starts from the given matrix. The
    // identity matrix from setImageBitmap means scale 1 and no pan.
    suppMatrix.set(matrix);
    setImageMatrix(getDisplayMatrix());
  }

  private void fitBitmap() {
    float width = getWidth();
    float height = getHeight();
    // The smaller ratio fits the whole bitmap. A 480x320 bitmap in a 320x480 view gives min(0.667,
    // 1.5) = 0.667, so it shows at 320x213 and is moved down (480 - 213) / 2, about 133 px.
    float scale = Math.min(width / bitmap.getWidth(), height / bitmap.getHeight());
    baseMatrix.setScale(scale, scale);
    baseMatrix.postTranslate((width - bitmap.getWidth() * scale) / 2.0f, (height - bitmap.getHeight() * scale) / 2.0f);
  }

  private Matrix getDisplayMatrix() {
    // Order matters: postConcat applies suppMatrix after baseMatrix, so zoom and pan act in view
    // pixels on the already fitted image.
    displayMatrix.set(baseMatrix);
    displayMatrix.postConcat(suppMatrix);
    return displayMatrix;
  }

  public float getScale() {
    suppMatrix.getValues(matrixValues);
    // Only the x scale is read; every scaling in this class is uniform, so it stands for both
    // axes.
    return matrixValues[Matrix.MSCALE_X];
  }

  public float getMaxZoom() {
    return MAX_ZOOM;
  }

  /**
   * Scales to the given zoom about (centerX, centerY), then brings the image back inside the view.
   */
  void zoomTo(float scale, float centerX, float centerY) {
    // A ratio against the current zoom, so the result lands on scale. At 2, zoomTo(3, ...) scales
    // by 1.5 about the centre point.
    float delta = scale / getScale();
    suppMatrix.postScale(delta, delta, centerX, centerY);
    setImageMatrix(getDisplayMatrix());
    // Scaling about a point can open a gap at an edge, so the image is moved back inside at once.
    RectF centre = getCenter();
    panBy(centre.left, centre.top);
  }

  void zoomToAnimated(float scale, float centerX, float centerY, float durationMs) {
    float oldScale = getScale();
    // The change per millisecond: going from 1 to 3 over 300 ms gives 2/300. It is handed to
    // ZoomAnimationRunnable along with the start time and start scale.
    float delta = (scale - oldScale) / durationMs;
    handler.post(new ZoomAnimationRunnable(this, durationMs, System.currentTimeMillis(), oldScale, delta, centerX, centerY));
  }

  /**
   * Moves the image by (dx, dy) with no bound.
   */
  void panBy(float dx, float dy) {
    suppMatrix.postTranslate(dx, dy);
    setImageMatrix(getDisplayMatrix());
  }

  /**
   * Moves the image by (x, y) as far as it stays inside the view.
   */
  void scrollBy(float x, float y) {
    // Pans the full amount first, then takes back any part that opened a gap at an edge.
    panBy(x, y);
    RectF centre = getCenter();
    panBy(centre.left, centre.top);
  }

  /**
   * Eases the image along by (dx, dy) over 500 ms, then back inside the view.
   */
  void flingBy(float dx, float dy) {
    handler.post(new CenterAnimationRunnable(this, System.currentTimeMillis(), dx, dy));
  }

  /**
   * The offset, in left and top, that brings the image back inside the view: centred on an axis
   * where it is smaller than the view, its edges to the view's edges where it is larger.
   */
  RectF getCenter() {
    if (bitmap == null) {
      return new RectF();
    }
    RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
    // Maps the bitmap's bounds through the full display matrix to find where the bitmap lies on
    // screen.
    getDisplayMatrix().mapRect(rect);
    // Only left and top carry offsets; right and bottom stay 0.
    return new RectF(offsetInside(rect.left, rect.right, getWidth()), offsetInside(rect.top, rect.bottom, getHeight()), 0, 0);
  }

  private static float offsetInside(float start, float end, float size) {
    // Smaller than the view, so centre it. In a view 320 wide, an image spanning 10 to 210 (200
    // wide) gives (320 - 200) / 2 - 10 = 50, which moves it to 60 to 260.
    if (end - start < size) {
      return (size - (end - start)) / 2.0f - start;
    }
    // Larger than the view: a gap at the start is closed by moving back by start, a gap at the end
    // by moving forward by size - end, and no gap gives 0.
    if (start > 0) {
      return -start;
    }
    if (end < size) {
      return size - end;
    }
    return 0;
  }
}
