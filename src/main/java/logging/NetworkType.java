package logging;

/**
 * The network type of a network connection.
 */
public final class NetworkType {
}
