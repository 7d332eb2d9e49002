package util;

/**
 * The source of the events a cache editor was made for.
 */
public final class EventSource {
}
