/*
 * Reading advances the buffer's own position, so the buffer and the stream share state and each
 * byte is consumed for both.
 */
package utils;

import androidx.annotation.NonNull;

import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Reads a ByteBuffer from its position to its limit as a stream.
 */
public class ByteBufferStream extends InputStream {
    private final ByteBuffer buffer;

    public ByteBufferStream(@NonNull ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public int read() {
        // Masks with 0xFF so that a byte such as -1 comes back as 255 and is not mistaken for end
        // of stream.
        return buffer.hasRemaining() ? buffer.get() & 0xFF : -1;
    }

    @Override
    public int read(@NonNull byte[] b, int off, int len) {
        if (!buffer.hasRemaining()) return -1;
        // Copies at most what remains: with 10 bytes left and len 4096, it reads 10.
        int count = Math.min(len, buffer.remaining());
        buffer.get(b, off, count);
        return count;
    }

    @Override
    public int available() {
        return buffer.remaining();
    }
}
