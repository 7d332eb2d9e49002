/*
 * Ties a database row id to its delivery context and event in final fields, as loadEvents builds
 * them.
 */
package store;

import delivery.DeliveryContext;

/**
 * An event as the store keeps it: its row id, the context it is delivered in, the event.
 */
public final class StoredEvent {
    public final long id;
    public final DeliveryContext context;
    public final EventRecord event;

    public StoredEvent(long id, DeliveryContext context, EventRecord event) {
        this.id = id;
        this.context = context;
        this.event = event;
    }
}
