package logging;

/**
 * The quality-of-service tier of a batch of logged events.
 */
public enum QosTier {
    DEFAULT
}
