/*
 * Keeps a proc file's trimmed text unparsed; it parcels as ProcFile's path then text, with
 * MultiParcelCreator kind 1 as its creator.
 */
package com.liblauncher.clean.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.MultiParcelCreator;

import java.io.IOException;

public final class Statm extends ProcFile {
    public static final Parcelable.Creator CREATOR = new MultiParcelCreator(1);

    public Statm(String path) throws IOException {
        super(path);
    }

    public Statm(Parcel parcel) {
        super(parcel);
    }
}
