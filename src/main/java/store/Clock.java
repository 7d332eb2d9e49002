/*
 * Supplies the current time in milliseconds through one method.
 */
package store;

/**
 * The time, in milliseconds, the event store stamps and ages events by.
 */
public interface Clock {
    long getTime();
}
