/*
 * Names the three event priorities, lowest first.
 */
package priority;

/**
 * The priorities events are sent with.
 */
public enum Priority {
    LOW,
    DEFAULT,
    HIGH
}
