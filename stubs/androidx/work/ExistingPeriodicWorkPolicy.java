// Stand-in for androidx.work.ExistingPeriodicWorkPolicy (AndroidX WorkManager): what a unique periodic enqueue does when work of that name is still enqueued.
package androidx.work;

/**
 * Lacks the library's UPDATE and CANCEL_AND_REENQUEUE policies.
 */
public enum ExistingPeriodicWorkPolicy {
    /** Leaves the enqueued work and drops the new request. */
    KEEP,
    /** Cancels the enqueued work and enqueues the new request. */
    REPLACE
}
