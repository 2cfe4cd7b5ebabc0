// Stand-in for the Facebook ads library's WrappedParcelable, which can't be had here:
// it only holds the bytes that were wrapped into the parcel.
package com.facebook.ads.internal.util.parcelable;

import android.os.Parcel;

public class WrappedParcelable {
    public final byte[] bytes;

    public WrappedParcelable(Parcel parcel) {
        this.bytes = parcel.createByteArray();
    }
}
