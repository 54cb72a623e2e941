/*
 * Feeds a grid of thumbnails, one per entry in the index-file string array read once at
 * construction. Each cell is inflated once with a square thumbnail and reused through a
 * ThumbnailHolder tag. getView asks the ImageLoader for the bitmap and either shows it at once or
 * leaves a ThumbnailCallback to fill it in later. While a load is pending, the image view's tag
 * holds the expected photo path, so a late callback can tell whether the cell has since been
 * rebound.
 */
package com.mivorio.dev618788.app611316;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

public final class ThumbnailAdapter extends BaseAdapter {
  final Gallery90135 gallery;

  private Context context;
  private final LayoutInflater inflater;
  private ImageLoader imageLoader = null;
  int indexArrayId = R.array.Gallery90135_photo_index_files;
  Resources resources;
  String[] photoFiles;

  public ThumbnailAdapter(Gallery90135 gallery, Context c) {
    this.gallery = gallery;
    resources = gallery.getResources();
    photoFiles = resources.getStringArray(indexArrayId);
    context = c;
    inflater = LayoutInflater.from(c);
    imageLoader = ImageLoader.create(c);
  }

  public final int getCount() {
    return photoFiles.length;
  }

  /**
   * No item object is provided; callers work from the position.
   */
  public final Object getItem(int position) {
    return null;
  }

  /**
   * The id is the position itself.
   */
  public final long getItemId(int position) {
    return position;
  }

  public final View getView(int position, View convertView, ViewGroup parent) {
    View view = null;
    // A negative position returns a null view.
    if (position >= 0) {

      if (convertView == null) {
        if (inflater != null) {
          // Passing the parent with attachToRoot false gives the view the parent's layout params
          // without attaching it.
          view = inflater.inflate(R.layout.index_grid_entry, parent, false);
          if (view != null) {
            ThumbnailHolder holder = new ThumbnailHolder();
            holder.thumbnail = view.findViewById(R.id.thumbnail);
            // The thumbnail is a square whose side is the gallery's thumbnailSize.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gallery.thumbnailSize, gallery.thumbnailSize);
            holder.thumbnail.setLayoutParams(params);
            view.setTag(holder);
          }
        }
      }
      else {
        // A recycled view already carries its holder as its tag.
        view = convertView;
      }

      if (view != null) {
        final ThumbnailHolder thumbnailHolder = (ThumbnailHolder) view.getTag();
        // Views without a holder or thumbnail are returned unchanged.
        if (thumbnailHolder != null && thumbnailHolder.thumbnail != null) {
          final String photoId = "Gallery90135/gallery_611316_618788_90135/" + photoFiles[position];
          ThumbnailCallback callback =
              new ThumbnailCallback(thumbnailHolder.thumbnail, photoId);

                /* Set the bitmap to be decoded as the tag for the ImageView element.
                   This will be used to check rebound views. */
          thumbnailHolder.thumbnail.setTag(photoId);

          final BitmapDrawable bitmapDrawable =
              imageLoader.loadBitmap(photoId, callback);
          if (bitmapDrawable != null) {
            thumbnailHolder.thumbnail.setImageDrawable(bitmapDrawable);
            // Clearing the tag makes any callback still pending for this view discard its bitmap,
            // since ThumbnailCallback applies a drawable only while the tag is a matching String.
            thumbnailHolder.thumbnail.setTag(null);
          }
        }
      }
    }
    return view;
  }
}
