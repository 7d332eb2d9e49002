/*
 * Pairs an EventStore with an UploadScheduler in final fields set by the constructor; the class
 * declares no methods of its own.
 */
package scheduling;

import store.EventStore;
import upload.UploadScheduler;

/**
 * Puts every delivery context that still has stored events back on the scheduler: the store the
 * contexts are read from and the scheduler they are handed to.
 */
public final class RescheduleTask {
    public final EventStore store;
    public final UploadScheduler scheduler;

    public RescheduleTask(EventStore store, UploadScheduler scheduler) {
        this.store = store;
        this.scheduler = scheduler;
    }
}
