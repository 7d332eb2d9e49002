// Stand-in for androidx.work.PeriodicWorkRequest (AndroidX WorkManager): work meant to repeat; here it runs once when enqueued and stays enqueued until cancelled.
package androidx.work;

import androidx.annotation.NonNull;

import java.util.concurrent.TimeUnit;

public final class PeriodicWorkRequest extends WorkRequest {
    private PeriodicWorkRequest(@NonNull Builder builder) {
        super(builder);
    }

    public static final class Builder extends WorkRequest.Builder<Builder, PeriodicWorkRequest> {
        /** The interval is not kept: the work runs once per enqueue. */
        public Builder(@NonNull Class<? extends ListenableWorker> workerClass, long repeatInterval,
                @NonNull TimeUnit repeatIntervalTimeUnit) {
            super(workerClass);
        }

        @NonNull
        @Override
        public PeriodicWorkRequest build() {
            return new PeriodicWorkRequest(this);
        }
    }
}
