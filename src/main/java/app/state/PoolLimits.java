/*
 * MAX_TOTAL_SIZE works out to 2097152 bytes, that is 2 MiB.
 */
package app.state;

/**
 * How much the buffer pools may keep.
 */
public final class PoolLimits {
    /** Bytes the pooled arrays may add up to. */
    public static final int MAX_TOTAL_SIZE = 2 * 1024 * 1024;

    private PoolLimits() {
    }
}
