/*
 * Holds an app's title and launch component. It parcels the title as a string and then the
 * component through ComponentName's static helper, which accepts null. The parcel constructor
 * reads them back in that same order.
 */
package com.liblauncher.freestyle.util;

import android.content.ComponentName;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ModelCreator;

/**
 * An app shown in the free-style layout: its title and the component that starts it.
 */
public final class FreeStyleAppInfo implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ModelCreator(3);
    public final String title;
    public final ComponentName componentName;

    public FreeStyleAppInfo(String title, ComponentName componentName) {
        this.title = title;
        this.componentName = componentName;
    }

    public FreeStyleAppInfo(Parcel parcel) {
        this.title = parcel.readString();
        // The component is read after the title to match the write order; swapping the lines would
        // misread the parcel.
        this.componentName = ComponentName.readFromParcel(parcel);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.title);
        ComponentName.writeToParcel(this.componentName, parcel);
    }
}
