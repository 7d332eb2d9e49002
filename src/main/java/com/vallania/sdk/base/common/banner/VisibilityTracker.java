/*
 * Visibility state guarded by one read-write lock. setVisible writes under the write lock, while
 * checkVisibleTimeMet reads visible and visibleSince together under the read lock, so it never
 * sees a half-updated pair.
 */
package com.vallania.sdk.base.common.banner;

import android.os.SystemClock;

import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Whether the ad's page is visible, whether it has made an impression, and since when it is
 * visible. Readers take the read lock.
 */
public final class VisibilityTracker {
    /** How long the page must stay visible for a "finish_and_imp" impression. */
    public static final long MIN_VISIBLE_MS = 1000L;

    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    public boolean visible;
    public boolean impressed;
    public long visibleSince;

    public void setVisible(boolean visible) {
        lock.writeLock().lock();
        try {
            // Only a change from hidden to visible restarts the clock, and repeated true calls
            // keep the original start time. impressed is latched here and is never cleared.
            if (visible && !this.visible) {
                visibleSince = SystemClock.elapsedRealtime();
                impressed = true;
            }
            this.visible = visible;
        } finally {
            lock.writeLock().unlock();
        }
    }

    public boolean checkVisibleTimeMet() {
        lock.readLock().lock();
        try {
            // elapsedRealtime is monotonic, so changes to the wall clock do not affect the check.
            // For example, if the page became visible at 5000 ms, a check at 5999 gives false (999
            // is below 1000) and a check at 6000 gives true.
            return visible && SystemClock.elapsedRealtime() - visibleSince >= MIN_VISIBLE_MS;
        } finally {
            lock.readLock().unlock();
        }
    }
}
