/*
 * Keeps a proc file's trimmed text unparsed; it parcels as ProcFile's path then text, with
 * ModelCreator kind 1 as its creator.
 */
package com.liblauncher.clean.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ModelCreator;

import java.io.IOException;

public final class Status extends ProcFile {
    public static final Parcelable.Creator CREATOR = new ModelCreator(1);

    public Status(String path) throws IOException {
        super(path);
    }

    public Status(Parcel parcel) {
        super(parcel);
    }
}
