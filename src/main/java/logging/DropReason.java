package logging;

/**
 * Why stored events were dropped without being sent.
 */
public enum DropReason {
    MAX_RETRIES_REACHED,
    INVALID_PAYLOD,
    MESSAGE_TOO_OLD
}
