// Stand-in for androidx.work.WorkManager (AndroidX WorkManager): runs enqueued work in this process on a background thread, after its initial delay and then at its repeat interval (real time; constraints are not modelled).
package androidx.work;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class WorkManager {
    private static final String TAG = "WM-WorkManager";
    private static WorkManager instance;

    private final Context context;
    private final Configuration configuration;
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "WorkManager");
        thread.setDaemon(true);
        return thread;
    });
    /**
     * Held only in memory, so enqueued work is lost with the process, while the library keeps work
     * in its database across restarts.
     */
    private final Map<String, Work> uniqueWork = new HashMap<>();

    private WorkManager(@NonNull Context context, @NonNull Configuration configuration) {
        this.context = context;
        this.configuration = configuration;
    }

    /** One instance per Application; an Application that is a Configuration.Provider gives the configuration. */
    @NonNull
    public static synchronized WorkManager getInstance(@NonNull Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != app) {
            Configuration configuration = app instanceof Configuration.Provider
                    ? ((Configuration.Provider) app).getWorkManagerConfiguration()
                    : new Configuration.Builder().build();
            instance = new WorkManager(app, configuration);
        }
        return instance;
    }

    public synchronized void enqueueUniquePeriodicWork(@NonNull String uniqueWorkName,
            @NonNull ExistingPeriodicWorkPolicy existingPeriodicWorkPolicy, @NonNull PeriodicWorkRequest request) {
        Work existing = uniqueWork.get(uniqueWorkName);
        if (existing != null && !existing.cancelled) {
            if (existingPeriodicWorkPolicy == ExistingPeriodicWorkPolicy.KEEP) {
                log(Log.INFO, "Keeping enqueued work " + uniqueWorkName);
                return;
            }
            existing.cancel();
        }
        Work work = new Work(request);
        uniqueWork.put(uniqueWorkName, work);
        // ScheduledExecutorService throws IllegalArgumentException for a zero interval, which the
        // library's builder would have raised to its minimum instead.
        work.future = executor.scheduleAtFixedRate(work, request.initialDelayMillis, request.repeatIntervalMillis,
                TimeUnit.MILLISECONDS);
    }

    /** Work that has not started yet never runs; a worker already running finishes. */
    public synchronized void cancelAllWork() {
        for (Work work : uniqueWork.values()) {
            work.cancel();
        }
    }

    /** Forgets cancelled work, so its unique name is free again in the records too. */
    public synchronized void pruneWork() {
        for (Map.Entry<String, Work> entry : new ArrayList<>(uniqueWork.entrySet())) {
            if (entry.getValue().cancelled) {
                uniqueWork.remove(entry.getKey());
            }
        }
    }

    private void log(int level, String message) {
        if (level >= configuration.getMinimumLoggingLevel()) {
            Log.println(level, TAG, message);
        }
    }

    /** Periodic work stays enqueued after each run, until it is cancelled. */
    private final class Work implements Runnable {
        final WorkRequest request;
        volatile boolean cancelled;
        Future<?> future;

        Work(WorkRequest request) {
            this.request = request;
        }

        void cancel() {
            cancelled = true;
            if (future != null) {
                future.cancel(false);
            }
        }

        @Override
        public void run() {
            String name = request.workerClass.getName();
            ListenableWorker worker;
            try {
                worker = request.workerClass.getConstructor(Context.class, WorkerParameters.class)
                        .newInstance(context, new WorkerParameters(request.inputData));
            } catch (ReflectiveOperationException e) {
                log(Log.ERROR, "Could not create Worker " + name + ": " + e);
                return;
            }
            try {
                // A RETRY result is only logged and the next run still comes at the fixed period,
                // with none of the library's backoff.
                log(Log.INFO, "Worker result " + worker.runWork() + " for " + name + " (" + request.getId() + ")");
            } catch (RuntimeException e) {
                log(Log.ERROR, "Worker " + name + " threw: " + e);
            }
        }
    }
}
