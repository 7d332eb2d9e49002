/*
 * Keeps an event as immutable data and changes it only through a Builder copy: toBuilder copies
 * the metadata, addMetadata adds or replaces entries, and build makes a new record.
 */
package store;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A stored event: the transport it goes out on and its metadata (name to value).
 */
public final class EventRecord {
    public final String transportName;
    public final Map<String, String> metadata;

    public EventRecord(String transportName, Map<String, String> metadata) {
        this.transportName = transportName;
        // Copying into a LinkedHashMap keeps insertion order and cuts the record off from later
        // changes to the caller's map, and the unmodifiable view blocks changes through the field.
        this.metadata = Collections.unmodifiableMap(new LinkedHashMap<>(metadata));
    }

    public Builder toBuilder() {
        return new Builder(transportName, metadata);
    }

    /** Builds a copy of an event with more metadata. */
    public static final class Builder {
        private final String transportName;
        private final Map<String, String> metadata;

        Builder(String transportName, Map<String, String> metadata) {
            this.transportName = transportName;
            // Works on its own copy, so adding metadata never alters the record the builder came
            // from.
            this.metadata = new LinkedHashMap<>(metadata);
        }

        public Builder addMetadata(String name, String value) {
            // A name that is already present keeps its position and takes the new value.
            metadata.put(name, value);
            return this;
        }

        public EventRecord build() {
            return new EventRecord(transportName, metadata);
        }
    }
}
