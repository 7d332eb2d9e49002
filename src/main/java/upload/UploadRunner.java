package upload;

import store.EventStore;

/**
 * Sends stored events: the store they come from and the store that counts what was dropped.
 */
public final class UploadRunner {
    public final EventStore eventStore;
    public final EventStore metricsStore;

    public UploadRunner(EventStore eventStore, EventStore metricsStore) {
        this.eventStore = eventStore;
        this.metricsStore = metricsStore;
    }
}
