// Stand-in for androidx.work.impl.WorkerUpdater (AndroidX WorkManager): the R8-renamed update of enqueued work; nothing calls it with work here, so it does nothing.
package androidx.work.impl;

import androidx.work.WorkRequest;

import kotlin.jvm.functions.Function0;

public final class WorkerUpdater {
    private WorkerUpdater() {
    }

    public static void a(WorkManagerImpl workManager, String name, OperationImpl operation,
            Function0<?> enqueueNew, WorkRequest request) {
    }
}
