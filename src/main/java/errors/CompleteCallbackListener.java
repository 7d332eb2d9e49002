package errors;

/**
 * A completed callback; timestamp is when it completed, or null when unknown.
 */
public final class CompleteCallbackListener {
    public Long timestamp;
}
