/*
 * Holds a process name and pid, parcelled as a string and then an int. The parcel constructor
 * reads them back in the same order, and subclasses append their own fields after these.
 */
package com.liblauncher.clean.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.MultiParcelCreator;

public class AndroidProcess implements Parcelable {
    /**
     * Subclasses declare their own static CREATOR, which hides this one, MultiParcelCreator kind
     * 0.
     */
    public static final Parcelable.Creator CREATOR = new MultiParcelCreator(0);
    public final String name;
    public final int pid;

    public AndroidProcess(String name, int pid) {
        this.name = name;
        this.pid = pid;
    }

    public AndroidProcess(Parcel parcel) {
        this.name = parcel.readString();
        this.pid = parcel.readInt();
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.name);
        parcel.writeInt(this.pid);
    }
}
