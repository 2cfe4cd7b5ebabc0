/*
 * One cgroup line: a numeric id, the subsystems text and the group path. It parcels as an int
 * followed by two strings, and the parcel constructor reads them in the same order. Its typed
 * CREATOR lets Cgroup rebuild whole lists with createTypedArrayList.
 */
package com.liblauncher.clean.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ControlGroupCreator;

public final class ControlGroup implements Parcelable {
    public static final Parcelable.Creator<ControlGroup> CREATOR = new ControlGroupCreator(0);
    public final int id;
    public final String subsystems;
    public final String group;

    public ControlGroup(int id, String subsystems, String group) {
        this.id = id;
        this.subsystems = subsystems;
        this.group = group;
    }

    public ControlGroup(Parcel parcel) {
        this.id = parcel.readInt();
        this.subsystems = parcel.readString();
        this.group = parcel.readString();
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.id);
        parcel.writeString(this.subsystems);
        parcel.writeString(this.group);
    }
}
