/*
 * Pages through photos listed in string-array resources and builds a viewer fragment per position
 * from matching entries in the file, title and caption arrays. A weak reference per position
 * tracks the fragment last instantiated there, so getFragment can return the live fragment without
 * keeping it from being collected; destroyItem clears that reference. The page count is the length
 * of the file array.
 */
package com.mivorio.dev618788.app611316;

import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public final class PhotoPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Keys are autoboxed Integer positions.
     */
    private Map fragmentRefs = new HashMap();
    final Gallery90135_Content content;

    public PhotoPagerAdapter(Gallery90135_Content content, FragmentManager fm) {
        super(fm);
        this.content = content;
    }

    public final Fragment getFragment(int position) {
        // Returns null if the position was never instantiated, has been destroyed, or its fragment
        // was collected.
        WeakReference reference = (WeakReference) fragmentRefs.get(position);
        return reference != null ? (Fragment) reference.get() : null;
    }

    public final void destroyItem(ViewGroup container, int position, Object obj) {
        super.destroyItem(container, position, obj);
        WeakReference wRef = (WeakReference) fragmentRefs.get(position);
        // After clear, getFragment returns null for this position, even though the entry stays in
        // the map.
        if (wRef != null)
            wRef.clear();
    }

    public final int getCount() {
        // The array is read from resources on every call.
        return content.getResources().getStringArray(R.array.Gallery90135_photo_files).length;
    }

    public final Fragment getItem(int position) {
        PhotoViewerFragment frag = null;
        Resources res = content.getResources();
        if (res != null) {
            String[] photoFiles = res.getStringArray(R.array.Gallery90135_photo_files);
            String[] photoTitles = res.getStringArray(R.array.Gallery90135_photo_titles);
            String[] photoCaptions = res.getStringArray(R.array.Gallery90135_photo_captions);
            // position indexes all three arrays, so a title or caption array shorter than the file
            // array throws ArrayIndexOutOfBoundsException.
            if (photoFiles != null && photoTitles != null && photoCaptions != null)
                frag = PhotoViewerFragment.newInstance("Gallery90135/gallery_611316_618788_90135/" + photoFiles[position], photoTitles[position], photoCaptions[position], this.content.overlayVisible, this.content.viewerMode);
        }
        return frag;
    }

    public final Object instantiateItem(ViewGroup container, int position) {
        PhotoViewerFragment result = null;
        // The superclass returns a fragment restored from saved state or one built by getItem; the
        // cast assumes it is a PhotoViewerFragment.
        Object element = super.instantiateItem(container, position);

        if (element != null) {
            result = (PhotoViewerFragment) element;

            /* Store a reference to the fragment. */
            WeakReference oldFragReference = (WeakReference) fragmentRefs.get(position);
            // The old reference is cleared before being replaced, so it cannot hand out the
            // previous fragment.
            if (oldFragReference != null)
                oldFragReference.clear();
            fragmentRefs.put(position, new WeakReference(result));
        }
        return result;
    }
}
