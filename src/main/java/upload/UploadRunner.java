/*
 * Holds, fixed at construction, the three collaborators of an upload. Both stores share the
 * EventStore type and differ only in the field they are assigned to.
 */
package upload;

import store.EventStore;

/**
 * Sends stored events: the store they come from, the store that counts what was dropped, and the
 * scheduler that plans the next attempt.
 */
public final class UploadRunner {
    public final EventStore eventStore;
    public final EventStore metricsStore;
    public final UploadScheduler scheduler;

    public UploadRunner(EventStore eventStore, EventStore metricsStore, UploadScheduler scheduler) {
        this.eventStore = eventStore;
        this.metricsStore = metricsStore;
        this.scheduler = scheduler;
    }
}
