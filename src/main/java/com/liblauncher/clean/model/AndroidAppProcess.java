/*
 * Extends AndroidProcess with a foreground flag and a uid and writes them after the parent's name
 * and pid; the parcel constructor reads them in that same order.
 */
package com.liblauncher.clean.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ProcessInfoCreator;

public final class AndroidAppProcess extends AndroidProcess {
    public static final Parcelable.Creator CREATOR = new ProcessInfoCreator(0);
    public final boolean foreground;
    public final int uid;

    public AndroidAppProcess(String name, int pid, boolean foreground, int uid) {
        super(name, pid);
        this.foreground = foreground;
        this.uid = uid;
    }

    public AndroidAppProcess(Parcel parcel) {
        super(parcel);
        // The flag travels as a single byte, 1 or 0; any nonzero byte reads back as true.
        this.foreground = parcel.readByte() != 0;
        this.uid = parcel.readInt();
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Parent fields must be written first because the parcel constructor calls super(parcel)
        // before it reads its own fields.
        super.writeToParcel(parcel, flags);
        parcel.writeByte((byte) (this.foreground ? 1 : 0));
        parcel.writeInt(this.uid);
    }
}
