package logging;

/**
 * The value type of a logged event; LogEvent is its one implementation.
 */
public abstract class BaseLogEvent {
}
