// Stand-in for the BIGO Ads SDK's task executor (R8-renamed): runs tasks on the main looper, after their delay.
package sg.bigo.ads.thread;

import android.os.Handler;
import android.os.Looper;

public final class TaskExecutor {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private TaskExecutor() {
    }

    public static void execute(int pool, Object token, Runnable task, long delayMs) {
        HANDLER.postDelayed(task, delayMs);
    }

    public static void schedule(Runnable task) {
        HANDLER.post(task);
    }
}
