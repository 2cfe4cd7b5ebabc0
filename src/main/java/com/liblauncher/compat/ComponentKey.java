/*
 * Pairs a component name with a user handle. It parcels both through the framework's static
 * helpers, which also accept null and read null back as null. The parcel constructor reads them in
 * write order, component first and then user.
 */
package com.liblauncher.compat;

import android.content.ComponentName;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.UserHandle;

import app.parcel.ModelCreator;

/**
 * An app's component together with the user that it runs for.
 */
public final class ComponentKey implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ModelCreator(2);
    public final ComponentName componentName;
    public final UserHandle user;

    public ComponentKey(ComponentName componentName, UserHandle user) {
        this.componentName = componentName;
        this.user = user;
    }

    public ComponentKey(Parcel parcel) {
        // The reads must match the order in writeToParcel; swapping them would read the user's
        // data as a component.
        this.componentName = ComponentName.readFromParcel(parcel);
        this.user = UserHandle.readFromParcel(parcel);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        ComponentName.writeToParcel(this.componentName, parcel);
        UserHandle.writeToParcel(this.user, parcel);
    }
}
