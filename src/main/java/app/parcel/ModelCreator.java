/*
 * Rebuilds one of four model types from a parcel, chosen by the kind given at construction: 0
 * gives Cgroup, 1 Status, 2 ComponentKey, and any other value FreeStyleAppInfo. Each type's parcel
 * constructor does the reading, so it must read fields in the order they were written.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.liblauncher.clean.model.Cgroup;
import com.liblauncher.clean.model.Status;
import com.liblauncher.compat.ComponentKey;
import com.liblauncher.freestyle.util.FreeStyleAppInfo;

public final class ModelCreator implements Parcelable.Creator {
    public final int kind;
    public ModelCreator(int kind) {
        this.kind = kind;
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 0:
                return new Cgroup(parcel);
            case 1:
                return new Status(parcel);
            case 2:
                return new ComponentKey(parcel);
            default:
                return new FreeStyleAppInfo(parcel);
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        // Branches on kind exactly like createFromParcel so the array element type matches what is
        // created.
        switch (this.kind) {
            case 0:
                return new Cgroup[size];
            case 1:
                return new Status[size];
            case 2:
                return new ComponentKey[size];
            default:
                return new FreeStyleAppInfo[size];
        }
    }
}
