/*
 * Holds three colour ints (primary, secondary and tertiary) that parcel as three ints in that
 * order. The parcel constructor reads them back in the same order, and its creator is
 * MultiParcelCreator kind 3.
 */
package com.liblauncher.material.color;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.MultiParcelCreator;

/**
 * The main colours taken from the wallpaper.
 */
public final class WallpaperColorWrap implements Parcelable {
    public static final Parcelable.Creator CREATOR = new MultiParcelCreator(3);
    public final int primaryColor;
    public final int secondaryColor;
    public final int tertiaryColor;

    public WallpaperColorWrap(int primaryColor, int secondaryColor, int tertiaryColor) {
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.tertiaryColor = tertiaryColor;
    }

    public WallpaperColorWrap(Parcel parcel) {
        // The ints carry no names, so changing the order here or in writeToParcel would swap the
        // colours with no error raised.
        this.primaryColor = parcel.readInt();
        this.secondaryColor = parcel.readInt();
        this.tertiaryColor = parcel.readInt();
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.primaryColor);
        parcel.writeInt(this.secondaryColor);
        parcel.writeInt(this.tertiaryColor);
    }
}
