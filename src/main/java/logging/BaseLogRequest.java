package logging;

/**
 * The value type of a batch of logged events; LogRequest is its one implementation.
 */
public abstract class BaseLogRequest {
}
