// Stand-in for androidx.work.ListenableWorker (AndroidX WorkManager): the base of the workers WorkManager creates and runs.
package androidx.work;

import android.content.Context;

import androidx.annotation.NonNull;

public abstract class ListenableWorker {
    private final Context appContext;
    private final WorkerParameters workerParams;

    public ListenableWorker(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        this.appContext = appContext;
        this.workerParams = workerParams;
    }

    @NonNull
    public final Context getApplicationContext() {
        return appContext;
    }

    @NonNull
    public final Data getInputData() {
        return workerParams.getInputData();
    }

    /** Runs on WorkManager's background thread. */
    @NonNull
    abstract Result runWork();

    public static final class Result {
        private final String name;

        private Result(String name) {
            this.name = name;
        }

        /**
         * Carries no output Data; the library also offers success and failure with output data.
         */
        @NonNull
        public static Result success() {
            return new Result("SUCCESS");
        }

        @NonNull
        public static Result failure() {
            return new Result("FAILURE");
        }

        @NonNull
        public static Result retry() {
            return new Result("RETRY");
        }

        @NonNull
        @Override
        public String toString() {
            return name;
        }
    }
}
