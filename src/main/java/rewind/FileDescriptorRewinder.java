/*
 * Seeks the descriptor's file back to offset 0 through a FileChannel, then returns the same
 * descriptor so readers start from the beginning. A seek failure surfaces as IOException to the
 * caller, for example on pipes or sockets, which cannot seek.
 */
package rewind;

import android.os.ParcelFileDescriptor;

import java.io.FileInputStream;
import java.io.IOException;

public final class FileDescriptorRewinder implements Rewinder {
    public final ParcelFileDescriptor descriptor;

    public FileDescriptorRewinder(ParcelFileDescriptor descriptor) {
        this.descriptor = descriptor;
    }

    @Override // rewind.Rewinder
    public final Object rewindAndGet() throws IOException {
        // The stream only borrows the descriptor to seek it; it is not closed.
        new FileInputStream(this.descriptor.getFileDescriptor()).getChannel().position(0);
        return this.descriptor;
    }
}
