// Stand-in for androidx.work.WorkRequest (AndroidX WorkManager): which worker class to run, with its input, tags and initial delay.
package androidx.work;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public abstract class WorkRequest {
    private final UUID id = UUID.randomUUID();
    final Class<? extends ListenableWorker> workerClass;
    final Data inputData;
    final long initialDelayMillis;
    private final Set<String> tags;

    WorkRequest(@NonNull Builder<?, ?> builder) {
        workerClass = builder.workerClass;
        inputData = builder.inputData;
        initialDelayMillis = builder.initialDelayMillis;
        tags = Collections.unmodifiableSet(new LinkedHashSet<>(builder.tags));
    }

    @NonNull
    public UUID getId() {
        return id;
    }

    @NonNull
    public Set<String> getTags() {
        return tags;
    }

    /**
     * Offers no setConstraints or setBackoffCriteria, which the library's builder has.
     */
    public abstract static class Builder<B extends Builder<B, W>, W extends WorkRequest> {
        final Class<? extends ListenableWorker> workerClass;
        Data inputData = Data.EMPTY;
        long initialDelayMillis;
        final Set<String> tags = new LinkedHashSet<>();

        Builder(@NonNull Class<? extends ListenableWorker> workerClass) {
            this.workerClass = workerClass;
            tags.add(workerClass.getName());
        }

        @NonNull
        public final B setInputData(@NonNull Data inputData) {
            this.inputData = inputData;
            return self();
        }

        @NonNull
        public final B addTag(@NonNull String tag) {
            tags.add(tag);
            return self();
        }

        @NonNull
        public final B setInitialDelay(long duration, @NonNull TimeUnit timeUnit) {
            initialDelayMillis = timeUnit.toMillis(duration);
            return self();
        }

        @NonNull
        public abstract W build();

        @SuppressWarnings("unchecked")
        private B self() {
            return (B) this;
        }
    }
}
