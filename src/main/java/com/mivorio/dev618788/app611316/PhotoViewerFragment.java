/*
 * Builds one viewer page from five values kept in its arguments Bundle, which the fragment
 * framework keeps with the fragment. onCreateView inflates the page, applies the stored overlay
 * state, decodes the photo from assets and sends taps to the activity's toggleOverlay.
 * setOverlayVisible writes the state back into the arguments, so a view rebuilt later shows the
 * latest value.
 */
package com.mivorio.dev618788.app611316;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;

/**
 * One page of the viewer: the photo at an asset path in a zoomable view, with its title and caption
 * over it.
 */
public final class PhotoViewerFragment extends Fragment {
  private TextView title;
  private TextView caption;

  /**
   * The five values are kept as the fragment's arguments.
   */
  static PhotoViewerFragment newInstance(String path, String title, String caption, boolean overlayVisible, int viewerMode) {
    Bundle args = new Bundle();
    args.putString("path", path);
    args.putString("title", title);
    args.putString("caption", caption);
    args.putBoolean("overlayVisible", overlayVisible);
    args.putInt("viewerMode", viewerMode);
    PhotoViewerFragment fragment = new PhotoViewerFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Bundle args = getArguments();
    View view = inflater.inflate(R.layout.photo_viewer, container, false);
    title = view.findViewById(R.id.title);
    caption = view.findViewById(R.id.caption);
    title.setText(args.getString("title"));
    caption.setText(args.getString("caption"));
    // Called once title and caption are found, so the null check in setOverlayVisible passes and
    // both views are set now.
    setOverlayVisible(args.getBoolean("overlayVisible"));

    ImageViewTouch photo = view.findViewById(R.id.photo);
    // A missing or unreadable asset is caught and leaves the page without a photo, while the title
    // and caption still show.
    try {
      InputStream stream = getActivity().getAssets().open(args.getString("path"));
      try {
        // The view is not laid out yet, so ImageViewTouchBase holds the image until its first
        // layout.
        photo.setImageBitmap(ImageDecoder.decodeSampled(stream));
      } finally {
        stream.close();
      }
    } catch (IOException e) {
    }
    // Pages must be hosted by Gallery90135_Content, because a tap casts the activity to it.
    photo.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        ((Gallery90135_Content) getActivity()).toggleOverlay();
      }
    });
    // Registered on the activity, so a long press reaches
    // Gallery90135_Content.onContextItemSelected, which takes the pager's current page.
    getActivity().registerForContextMenu(photo);
    return view;
  }

  /**
   * Shows or hides title and caption; a page whose view is not made yet takes the value when it is.
   */
  void setOverlayVisible(boolean visible) {
    // Written first, even while no view exists, so the arguments always hold the latest value.
    getArguments().putBoolean("overlayVisible", visible);
    if (title != null) {
      int visibility = visible ? View.VISIBLE : View.GONE;
      title.setVisibility(visibility);
      caption.setVisibility(visibility);
    }
  }
}
