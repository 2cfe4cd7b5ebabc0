/*
 * Reads a cgroup file through ProcFile and splits its trimmed text into ControlGroup entries, one
 * per line. Lines that do not split into three colon-separated parts are skipped. Empty content
 * yields one empty line, which is skipped, so the list ends up empty.
 */
package com.liblauncher.clean.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ModelCreator;

import java.io.IOException;
import java.util.ArrayList;

/**
 * /proc/[pid]/cgroup: one ControlGroup a line.
 */
public final class Cgroup extends ProcFile {
    public static final Parcelable.Creator CREATOR = new ModelCreator(0);
    public final ArrayList<ControlGroup> groups;

    public Cgroup(String path) throws IOException {
        super(path);
        this.groups = new ArrayList<>();
        for (String line : this.content.split("\n")) {
            // The limit of 3 keeps any colons inside the path intact; for example,
            // 4:cpu,cpuacct:/apps gives id 4, subsystems cpu,cpuacct and group /apps, and a line
            // like 0::/ gives an empty middle part.
            String[] parts = line.split(":", 3);
            if (parts.length == 3) {
                // A non-numeric first part throws NumberFormatException out of the constructor.
                this.groups.add(new ControlGroup(Integer.parseInt(parts[0]), parts[1], parts[2]));
            }
        }
    }

    public Cgroup(Parcel parcel) {
        super(parcel);
        // Parent fields are read first and the list after them, matching the write order.
        this.groups = parcel.createTypedArrayList(ControlGroup.CREATOR);
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeTypedList(this.groups);
    }
}
