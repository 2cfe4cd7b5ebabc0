// Stand-in for MMKV's ParcelableMMKV, which can't be had here: it holds the two file
// descriptors and the two strings that describe a shared MMKV instance.
package com.tencent.mmkv;

/**
 * Unlike MMKV's ParcelableMMKV, this stub is not Parcelable and only holds the four values.
 */
public class ParcelableMMKV {
    public final int dataFd;
    public final int metaFd;
    public final String id;
    public final String key;

    public ParcelableMMKV(int dataFd, int metaFd, String id, String key) {
        this.dataFd = dataFd;
        this.metaFd = metaFd;
        this.id = id;
        this.key = key;
    }
}
