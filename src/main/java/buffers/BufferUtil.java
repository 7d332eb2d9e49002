/*
 * The reference starts out null and is shared by every caller. getAndSet(null) hands the array to
 * at most one taker at a time.
 */
package buffers;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Buffers shared by the byte transformers: BUFFER_REFERENCE holds a temporary array one of them
 * may reuse.
 */
public final class BufferUtil {
    public static final AtomicReference<byte[]> BUFFER_REFERENCE = new AtomicReference<>();

    private BufferUtil() {
    }
}
