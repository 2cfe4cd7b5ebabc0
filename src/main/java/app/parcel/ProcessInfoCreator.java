/*
 * Rebuilds one of two process types from a parcel, picked by the kind given at construction: 0
 * gives AndroidAppProcess, and any other value gives Stat.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.liblauncher.clean.model.AndroidAppProcess;
import com.liblauncher.clean.model.Stat;

public final class ProcessInfoCreator implements Parcelable.Creator {
    public final int kind;
    public ProcessInfoCreator(int kind) {
        this.kind = kind;
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 0:
                return new AndroidAppProcess(parcel);
            default:
                return new Stat(parcel);
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        // Uses the same branch as createFromParcel so the array type matches what is created.
        switch (this.kind) {
            case 0:
                return new AndroidAppProcess[size];
            default:
                return new Stat[size];
        }
    }
}
