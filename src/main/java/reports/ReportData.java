/*
 * Keeps a mutable boxed timestamp, so null can mark an unknown time.
 */
package reports;

/**
 * A stored report; timestamp is when it was made, or null when unknown.
 */
public final class ReportData {
    public Long timestamp;
}
