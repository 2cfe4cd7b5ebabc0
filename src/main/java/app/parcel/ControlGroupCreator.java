/*
 * Rebuilds one of two parcelable types from a parcel, picked by the kind given at construction: 0
 * gives ControlGroup, and every other value gives WrappedParcelable.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.ads.internal.util.parcelable.WrappedParcelable;
import com.liblauncher.clean.model.ControlGroup;

public final class ControlGroupCreator implements Parcelable.Creator {
    public final int kind;
    public ControlGroupCreator(int kind) {
        this.kind = kind;
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 0:
                return new ControlGroup(parcel);
            default:
                return new WrappedParcelable(parcel);
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        // Must branch the same way as createFromParcel so the arrays hold the type this creator
        // produces.
        switch (this.kind) {
            case 0:
                return new ControlGroup[size];
            default:
                return new WrappedParcelable[size];
        }
    }
}
