/*
 * take is synchronized on the pool, so two concurrent take calls never get the same array.
 */
package app.state;

import androidx.annotation.NonNull;

import java.util.ArrayDeque;

/**
 * Byte arrays kept for reuse by stream readers; callers lock the pool while they use it.
 */
public final class BufferPools {
    /** The pool of the readers' byte buffers. */
    public static final BufferPools bytes = new BufferPools();

    /** What the kept arrays count for against PoolLimits.MAX_TOTAL_SIZE. */
    public int size;
    @NonNull
    public final ArrayDeque<byte[]> arrays = new ArrayDeque<>();

    /** A kept array of at least the length, or a new one. */
    @NonNull
    public synchronized byte[] take(int length) {
        byte[] array = arrays.pollFirst();
        // A kept array that is too short is polled and then dropped, not returned to the deque.
        // Asking for 8192 when the head holds 4096 discards it and allocates anew.
        if (array == null || array.length < length) return new byte[length];
        // size drops by half the taken length and is clamped at zero. Taking an 8192-byte array
        // lowers 10000 to 5904.
        size = Math.max(0, size - array.length / 2);
        return array;
    }
}
