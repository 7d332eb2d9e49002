/*
 * Holds the batch size for loading events and the maximum event age in milliseconds, both fixed at
 * construction.
 */
package store;

/**
 * Limits of the event store.
 */
public final class StoreConfig {
    public final int loadBatchSize;
    /** Events older than this are dropped as too old. */
    public final long maxAgeMs;

    public StoreConfig(int loadBatchSize, long maxAgeMs) {
        this.loadBatchSize = loadBatchSize;
        this.maxAgeMs = maxAgeMs;
    }
}
