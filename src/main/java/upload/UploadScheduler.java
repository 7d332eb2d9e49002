/*
 * Single-method interface, so an implementation can be a lambda.
 */
package upload;

import delivery.DeliveryContext;

/**
 * Schedules an upload attempt of a delivery context for later.
 */
public interface UploadScheduler {
    void schedule(DeliveryContext context, int attemptNumber, boolean force);
}
