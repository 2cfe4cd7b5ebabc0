/*
 * Rebuilds a ProcFile from a parcel through its parcel constructor and makes ProcFile arrays of
 * the requested size.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.liblauncher.clean.model.ProcFile;

public final class ProcFileCreator implements Parcelable.Creator {

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        return new ProcFile(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new ProcFile[size];
    }
}
