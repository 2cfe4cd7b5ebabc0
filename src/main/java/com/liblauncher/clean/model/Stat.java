/*
 * Keeps a proc file's trimmed text unparsed; it parcels as ProcFile's path then text, with
 * ProcessInfoCreator kind 1 as its creator.
 */
package com.liblauncher.clean.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ProcessInfoCreator;

import java.io.IOException;

public final class Stat extends ProcFile {
    public static final Parcelable.Creator CREATOR = new ProcessInfoCreator(1);

    public Stat(String path) throws IOException {
        super(path);
    }

    public Stat(Parcel parcel) {
        super(parcel);
    }
}
