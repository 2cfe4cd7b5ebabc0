/*
 * Stores data with an int kind; rewindAndGet returns the same data reference no matter what kind
 * holds.
 */
package load;

import rewind.Rewinder;

/**
 * Hands its object back as it is: there is nothing to rewind.
 */
public final class ObjectRewinder implements Rewinder {
    public final Object data;
    public final int kind;

    public ObjectRewinder(Object data, int kind) {
        this.data = data;
        this.kind = kind;
    }

    @Override // rewind.Rewinder
    public final Object rewindAndGet() {
        return this.data;
    }
}
