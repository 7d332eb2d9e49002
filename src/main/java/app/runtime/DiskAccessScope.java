/*
 * Callers pair open() with close() around their disk reads.
 */
package app.runtime;

import android.os.StrictMode;

/**
 * Lets the current thread read from disk without a StrictMode violation until close(), which
 * puts the thread's earlier policy back.
 */
public final class DiskAccessScope {
    private final StrictMode.ThreadPolicy previous;

    private DiskAccessScope(StrictMode.ThreadPolicy previous) {
        this.previous = previous;
    }

    public static DiskAccessScope open() {
        // allowThreadDiskReads loosens the current thread's policy and returns the old policy,
        // which is kept for close() to restore.
        return new DiskAccessScope(StrictMode.allowThreadDiskReads());
    }

    public void close() {
        // Must run on the thread that called open(), because policies are per thread. On another
        // thread it would set that thread's policy instead.
        StrictMode.setThreadPolicy(previous);
    }
}
