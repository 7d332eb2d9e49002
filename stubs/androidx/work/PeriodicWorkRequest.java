// Stand-in for androidx.work.PeriodicWorkRequest (AndroidX WorkManager): work that repeats at its interval, after its initial delay, until cancelled.
package androidx.work;

import androidx.annotation.NonNull;

import java.util.concurrent.TimeUnit;

public final class PeriodicWorkRequest extends WorkRequest {
    final long repeatIntervalMillis;

    private PeriodicWorkRequest(@NonNull Builder builder) {
        super(builder);
        repeatIntervalMillis = builder.repeatIntervalMillis;
    }

    public static final class Builder extends WorkRequest.Builder<Builder, PeriodicWorkRequest> {
        private final long repeatIntervalMillis;

        public Builder(@NonNull Class<? extends ListenableWorker> workerClass, long repeatInterval,
                @NonNull TimeUnit repeatIntervalTimeUnit) {
            super(workerClass);
            // The interval is not raised to the library's fifteen-minute minimum, so a shorter
            // period repeats as given.
            repeatIntervalMillis = repeatIntervalTimeUnit.toMillis(repeatInterval);
        }

        @NonNull
        @Override
        public PeriodicWorkRequest build() {
            return new PeriodicWorkRequest(this);
        }
    }
}
