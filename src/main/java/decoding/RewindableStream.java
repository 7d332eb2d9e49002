/*
 * Replaces BufferedInputStream's own buffer with a 64 KiB array borrowed from the pool.
 */
package decoding;

import androidx.annotation.NonNull;

import java.io.BufferedInputStream;
import java.io.InputStream;

import pools.BytePool;

/**
 * A buffered stream whose buffer is lent by a BytePool; release() gives the buffer back, after
 * which the stream can't be read.
 */
public class RewindableStream extends BufferedInputStream {
    private static final int BUFFER_SIZE = 64 * 1024;
    private final BytePool pool;

    public RewindableStream(@NonNull InputStream in, @NonNull BytePool pool) {
        // A size of 1 keeps the superclass's own allocation tiny, because the pooled buffer
        // replaces it on the next line.
        super(in, 1);
        this.pool = pool;
        this.buf = pool.get(BUFFER_SIZE);
    }

    public synchronized void release() {
        byte[] buffer = buf;
        if (buffer != null) {
            // The field is cleared before the array goes back, so a second release finds null and
            // cannot return the same array twice.
            buf = null;
            pool.put(buffer);
        }
    }
}
