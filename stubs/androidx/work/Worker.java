// Stand-in for androidx.work.Worker (AndroidX WorkManager): a worker whose doWork runs synchronously on WorkManager's background thread.
package androidx.work;

import android.content.Context;

import androidx.annotation.NonNull;

public abstract class Worker extends ListenableWorker {
    public Worker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    public abstract Result doWork();

    @NonNull
    @Override
    final Result runWork() {
        // Returns doWork's Result on the calling thread, with no future.
        return doWork();
    }
}
