/*
 * Rewinding sets the buffer's position back to 0 and returns the same buffer to be read again from
 * the start; the limit stays unchanged.
 */
package load;

import java.nio.ByteBuffer;

import rewind.Rewinder;

public final class ByteBufferRewinder implements Rewinder {
    public final ByteBuffer buffer;

    public ByteBufferRewinder(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override // rewind.Rewinder
    public final Object rewindAndGet() {
        this.buffer.position(0);
        return this.buffer;
    }
}
