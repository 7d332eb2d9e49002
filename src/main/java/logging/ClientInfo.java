package logging;

/**
 * The client a batch of logged events comes from.
 */
public final class ClientInfo {
}
