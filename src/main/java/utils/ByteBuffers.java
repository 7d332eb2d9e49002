/*
 * Helper for reading a ByteBuffer again from its start.
 */
package utils;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;

public final class ByteBuffers {
    private ByteBuffers() {
    }

    /** Sets the buffer's position back to 0 and returns it. */
    @NonNull
    public static ByteBuffer rewind(@NonNull ByteBuffer buffer) {
        // The limit stays as it was, so only the bytes up to that limit can be read again.
        buffer.position(0);
        return buffer;
    }
}
