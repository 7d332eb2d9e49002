// Stand-in for androidx.work.WorkerParameters (AndroidX WorkManager): what WorkManager hands a worker it creates.
package androidx.work;

import androidx.annotation.NonNull;

/**
 * Carries only input data, with no id, tags or run attempt count as the library's has.
 */
public final class WorkerParameters {
    private final Data inputData;

    WorkerParameters(@NonNull Data inputData) {
        this.inputData = inputData;
    }

    @NonNull
    public Data getInputData() {
        return inputData;
    }
}
