/*
 * An immutable pair of a backend name and a priority. withPriority returns a new instance with the
 * same backend and leaves this one unchanged.
 */
package delivery;

import priority.Priority;

/**
 * The backend events go out to and the priority they are sent with.
 */
public final class DeliveryContext {
    public final String backendName;
    public final Priority priority;

    public DeliveryContext(String backendName, Priority priority) {
        this.backendName = backendName;
        this.priority = priority;
    }

    public DeliveryContext withPriority(Priority priority) {
        return new DeliveryContext(backendName, priority);
    }
}
