/*
 * Chooses, by the kind fixed at construction, which data type a rewinder handles and builds the
 * matching rewinder around a given object. For kinds other than 1, the cast in build expects the
 * type getDataClass reports, so an object of another type fails with ClassCastException.
 */
package app.data;

import android.os.ParcelFileDescriptor;

import java.nio.ByteBuffer;

import load.ByteBufferRewinder;
import load.ObjectRewinder;

import rewind.FileDescriptorRewinder;
import rewind.Rewinder;
import rewind.RewinderFactory;

public final class BufferLoaderFactory implements RewinderFactory {
    public final int kind;
    public BufferLoaderFactory(int kind) {
        this.kind = kind;
    }

    @Override // rewind.RewinderFactory
    public final Class getDataClass() {
        switch (this.kind) {
            case 0:
                return ByteBuffer.class;
            case 1:
                throw new UnsupportedOperationException("Not implemented");
            default:
                return ParcelFileDescriptor.class;
        }
    }

    @Override // rewind.RewinderFactory
    public final Rewinder build(Object obj) {
        // Kind 1 wraps the object without a cast, so it accepts any type there; any value other
        // than 0 and 1 takes the file-descriptor branch.
        switch (this.kind) {
            case 0:
                return new ByteBufferRewinder((ByteBuffer) obj);
            case 1:
                return new ObjectRewinder(obj, 9);
            default:
                return new FileDescriptorRewinder((ParcelFileDescriptor) obj);
        }
    }
}
