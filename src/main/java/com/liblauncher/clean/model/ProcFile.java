/*
 * A File whose whole contents are read as UTF-8 and trimmed at construction, so content is a
 * snapshot from that moment. It parcels as the absolute path followed by the text. The parcel
 * constructor rebuilds it from those two strings without touching the disk.
 */
package com.liblauncher.clean.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ProcFileCreator;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * A file under /proc together with the text it held when it was read.
 */
public class ProcFile extends File implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ProcFileCreator();
    public final String content;

    public ProcFile(String path) throws IOException {
        super(path);
        // A missing or unreadable file throws IOException out of the constructor; trim drops
        // leading and trailing whitespace, including a final newline.
        this.content = new String(Files.readAllBytes(toPath()), StandardCharsets.UTF_8).trim();
    }

    public ProcFile(Parcel parcel) {
        super(parcel.readString());
        this.content = parcel.readString();
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Writing the absolute path keeps a relative path from being resolved against a different
        // working directory on read-back.
        parcel.writeString(getAbsolutePath());
        parcel.writeString(this.content);
    }
}
