/*
 * Counts pending journal operations against a threshold fixed at construction. shouldRebuild
 * compares the two and rebuild zeroes the count.
 */
package cache;

import java.io.Writer;

/**
 * A disk cache that keeps a journal of its operations; the journal is rebuilt once enough
 * operations are pending in it.
 */
public final class JournalCache {
    public Writer writer;
    public int pendingOpCount;
    public final int rebuildThreshold;

    public JournalCache(int rebuildThreshold) {
        this.rebuildThreshold = rebuildThreshold;
    }

    /** Drops entries beyond the cache's size; this cache has no size limit, so nothing goes. */
    public void trim() {
    }

    /**
     * With a threshold of 2000, 1999 pending operations answer false and 2000 answer true.
     */
    public boolean shouldRebuild() {
        return pendingOpCount >= rebuildThreshold;
    }

    /** Starts the journal afresh. */
    public void rebuild() {
        // Resets only the counter and leaves writer as it is.
        pendingOpCount = 0;
    }
}
