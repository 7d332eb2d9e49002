/*
 * Holds one name and value pair in final fields set by the constructor.
 */
package store;

/**
 * One metadata entry of a stored event.
 */
public final class EventMetadata {
    public final String name;
    public final String value;

    public EventMetadata(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
