/*
 * Wraps a non-null byte array as a resource whose size is its length in bytes and whose value is
 * that same array.
 */
package app.data;

import check.Preconditions;

import resource.Resource;

public final class ByteArrayResource implements Resource {
    public final byte[] bytes;

    public ByteArrayResource(byte[] bytes) {
        Preconditions.checkNotNull(bytes, "Argument must not be null");
        this.bytes = bytes;
    }

    @Override // resource.Resource
    public final int getSize() {
        return this.bytes.length;
    }

    @Override // resource.Resource
    public final Class getResourceClass() {
        return byte[].class;
    }

    @Override // resource.Resource
    public final Object get() {
        return this.bytes;
    }

    /**
     * Does nothing, so the array stays readable after recycling.
     */
    @Override // resource.Resource
    public final void recycle() {
    }
}
