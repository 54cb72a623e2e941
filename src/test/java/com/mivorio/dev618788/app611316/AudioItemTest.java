/*
 * Round-trips an AudioItem through a Parcel. writeParcelable stores the class name, the position
 * is rewound to 0, and readParcelable has to find CREATOR and rebuild an AudioItem.
 */
package com.mivorio.dev618788.app611316;

import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AudioItemTest {
  @Test
  public void anAudioItemTravelsThroughAParcel() {
    Parcel parcel = Parcel.obtain();
    parcel.writeParcelable(new AudioItem(), 0);
    parcel.setDataPosition(0);
    assertTrue(parcel.readParcelable(AudioItem.class.getClassLoader()) instanceof AudioItem);
    parcel.recycle();
  }
}
