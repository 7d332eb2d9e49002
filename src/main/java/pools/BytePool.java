/*
 * Recycles byte arrays under the object's lock: get takes a kept array that is large enough, and
 * put keeps at most MAX_KEPT arrays and drops the rest.
 */
package pools;

import androidx.annotation.NonNull;

import java.util.ArrayDeque;

/**
 * Lends byte arrays for stream buffers and takes them back, keeping a few for reuse.
 */
public class BytePool {
    private static final int MAX_KEPT = 4;
    private final ArrayDeque<byte[]> free = new ArrayDeque<>();

    /** An array of at least the size: a kept one when it is big enough, else a new one. */
    @NonNull
    public synchronized byte[] get(int size) {
        // First fit, not best fit: after put(16) then put(64), the deque is [64, 16], so get(10)
        // hands back the 64.
        for (byte[] array : free) {
            if (array.length >= size) {
                free.remove(array);
                return array;
            }
        }
        return new byte[size];
    }

    public synchronized void put(@NonNull byte[] array) {
        if (free.size() < MAX_KEPT) free.push(array);
    }
}
