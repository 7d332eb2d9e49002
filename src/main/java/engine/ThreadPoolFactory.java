package engine;

import android.os.Process;

import androidx.annotation.NonNull;

import java.util.concurrent.ThreadFactory;

/**
 * Makes the background thread that watches released resources, at background priority.
 */
public class ThreadPoolFactory implements ThreadFactory {
    @Override
    public Thread newThread(@NonNull Runnable runnable) {
        Thread thread = new Thread(() -> {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            runnable.run();
        }, "engine-active-resources");
        thread.setDaemon(true);
        return thread;
    }
}
