/*
 * A plain set of nine string fields. writeToParcel flattens them in declaration order, from id
 * through extra, and reading them back is left to the shared MultiParcelCreator kind 2.
 */
package com.example.search.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.MultiParcelCreator;

/**
 * A trending search word. The fields are written in the order that MultiParcelCreator reads them.
 */
public final class HotWordInfo implements Parcelable {
    /**
     * The raw Creator type means the compiler does not check that this creator produces
     * HotWordInfo objects.
     */
    public static final Parcelable.Creator CREATOR = new MultiParcelCreator(2);
    public String id;
    public String word;
    public String url;
    public String iconUrl;
    public String label;
    public String type;
    public String source;
    public String heat;
    public String extra;

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // A parcel carries no field names, so adding, removing or reordering a write here shifts
        // every later field on read-back; a null field is written as null and is kept as null.
        parcel.writeString(this.id);
        parcel.writeString(this.word);
        parcel.writeString(this.url);
        parcel.writeString(this.iconUrl);
        parcel.writeString(this.label);
        parcel.writeString(this.type);
        parcel.writeString(this.source);
        parcel.writeString(this.heat);
        parcel.writeString(this.extra);
    }
}
