/*
 * Lets an AudioItem be written to and read back from a Parcel. It writes no data, so only its
 * class travels and CREATOR rebuilds it.
 */
package com.mivorio.dev618788.app611316;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carries no fields through a Parcel: nothing is written, and AudioItemCreator reads nothing.
 */
public final class AudioItem implements Parcelable {
    public static final Parcelable.Creator CREATOR = new AudioItemCreator();

    AudioItem() {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
    }
}
