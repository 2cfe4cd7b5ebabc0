/*
 * Checks BufferLoaderFactory's rewinders for each kind number, and checks that ByteArrayResource
 * reports its bytes and rejects null.
 */
package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileInputStream;
import java.nio.ByteBuffer;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataTest {
    @Test
    public void byteBufferIsRewound() throws Exception {
        ByteBuffer buffer = ByteBuffer.wrap(new byte[] {1, 2, 3});
        // Reading one byte moves the position to 1, so a later position of 0 proves the rewind
        // happened.
        buffer.get();
        BufferLoaderFactory factory = new BufferLoaderFactory(0);
        assertEquals(ByteBuffer.class, factory.getDataClass());
        // assertSame requires the rewinder to return the caller's own buffer, not a copy or
        // duplicate.
        assertSame(buffer, factory.build(buffer).rewindAndGet());
        assertEquals(0, buffer.position());
    }

    @Test
    public void anyObjectIsHandedBack() throws Exception {
        Object data = new Object();
        assertSame(data, new BufferLoaderFactory(1).build(data).rewindAndGet());
        // Kind 1 passes any object through unchanged but has no data class to report.
        assertThrows(UnsupportedOperationException.class, () -> new BufferLoaderFactory(1).getDataClass());
    }

    @Test
    public void fileDescriptorIsRewound() throws Exception {
        File file = File.createTempFile("rewind", ".bin");
        Files.write(file.toPath(), new byte[] {5, 6});
        ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        FileInputStream input = new FileInputStream(descriptor.getFileDescriptor());
        // The stream shares the descriptor's file offset, so this read moves it from 0 to 1.
        assertEquals(5, input.read());
        BufferLoaderFactory factory = new BufferLoaderFactory(2);
        assertEquals(ParcelFileDescriptor.class, factory.getDataClass());
        assertSame(descriptor, factory.build(descriptor).rewindAndGet());
        // Reading 5 again shows that rewindAndGet reset the offset of the same descriptor.
        assertEquals(5, input.read());
        descriptor.close();
    }

    @Test
    public void byteArrayResourceReportsItsBytes() {
        byte[] bytes = {1, 2, 3, 4};
        ByteArrayResource resource = new ByteArrayResource(bytes);
        assertEquals(4, resource.getSize());
        assertEquals(byte[].class, resource.getResourceClass());
        assertSame(bytes, resource.get());
        // Null is rejected at construction with this exact message.
        NullPointerException e = assertThrows(NullPointerException.class, () -> new ByteArrayResource(null));
        assertEquals("Argument must not be null", e.getMessage());
    }
}
