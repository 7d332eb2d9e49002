package logging;

/**
 * The value type of the network an event was logged on; NetworkConnectionInfo is its one
 * implementation.
 */
public abstract class BaseNetworkConnectionInfo {
}
