/*
 * Rebuilds one of six types from a parcel, picked by the kind given at construction. Kinds 0, 1, 3
 * and 4 delegate to the type's parcel constructor, and kind 2 fills a HotWordInfo field by field.
 * Any other value rebuilds a ParcelableMMKV from a string, two file descriptors and a second
 * string.
 */
package app.parcel;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.example.search.model.HotWordInfo;
import com.liblauncher.clean.model.AndroidProcess;
import com.liblauncher.clean.model.Statm;
import com.liblauncher.material.color.WallpaperColorWrap;
import com.liveeffectlib.wallpaper.WallpaperItem;
import com.tencent.mmkv.ParcelableMMKV;

public final class MultiParcelCreator implements Parcelable.Creator {
    public final int kind;
    public MultiParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 0:
                return new AndroidProcess(parcel);
            case 1:
                return new Statm(parcel);
            case 2:
                HotWordInfo hotWordInfo = new HotWordInfo();
                // The nine strings are read in a fixed order, which must match the order the
                // writer used, or fields receive each other's values.
                hotWordInfo.id = parcel.readString();
                hotWordInfo.word = parcel.readString();
                hotWordInfo.url = parcel.readString();
                hotWordInfo.iconUrl = parcel.readString();
                hotWordInfo.label = parcel.readString();
                hotWordInfo.type = parcel.readString();
                hotWordInfo.source = parcel.readString();
                hotWordInfo.heat = parcel.readString();
                hotWordInfo.extra = parcel.readString();
                return hotWordInfo;
            case 3:
                return new WallpaperColorWrap(parcel);
            case 4:
                return new WallpaperItem(parcel);
            default:
                // All four values are read before the null check, so the parcel's read position
                // advances by the same amount whatever the result.
                String id = parcel.readString();
                ParcelFileDescriptor dataDescriptor = ParcelFileDescriptor.CREATOR.createFromParcel(parcel);
                ParcelFileDescriptor metaDescriptor = ParcelFileDescriptor.CREATOR.createFromParcel(parcel);
                String key = parcel.readString();
                // detachFd takes each raw descriptor out of its ParcelFileDescriptor so that
                // ParcelableMMKV holds it; if either descriptor is null, the result is null.
                return (dataDescriptor == null || metaDescriptor == null) ? null : new ParcelableMMKV(dataDescriptor.detachFd(), metaDescriptor.detachFd(), id, key);
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 0:
                return new AndroidProcess[size];
            case 1:
                return new Statm[size];
            case 2:
                return null;
            case 3:
                return new WallpaperColorWrap[size];
            case 4:
                return new WallpaperItem[size];
            default:
                return new ParcelableMMKV[size];
        }
    }
}
