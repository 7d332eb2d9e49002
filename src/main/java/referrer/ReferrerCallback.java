package referrer;

/**
 * Waits for the install referrer to be read.
 */
public interface ReferrerCallback {
}
