/*
 * A name and an image path that parcel as two strings, name first, and are read back in the same
 * order; its creator is MultiParcelCreator kind 4.
 */
package com.liveeffectlib.wallpaper;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.MultiParcelCreator;

/**
 * A live wallpaper: its name and the path of its image.
 */
public final class WallpaperItem implements Parcelable {
    public static final Parcelable.Creator CREATOR = new MultiParcelCreator(4);
    public final String name;
    public final String path;

    public WallpaperItem(String name, String path) {
        this.name = name;
        this.path = path;
    }

    public WallpaperItem(Parcel parcel) {
        // These reads mirror writeToParcel, and a null written there comes back as null.
        this.name = parcel.readString();
        this.path = parcel.readString();
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.name);
        parcel.writeString(this.path);
    }
}
