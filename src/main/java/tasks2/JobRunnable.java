/*
 * Defers one of four static calls on a single job j so it can be posted as a Runnable. Kind 0
 * hands the job to AnalyticsClient.a, kinds 1 and 2 call j.c and j.a, and any other value calls
 * j.b.
 */
package tasks2;

import com.vungle.ads.internal.AnalyticsClient;
import com.vungle.ads.internal.executor.j;

public final class JobRunnable implements Runnable {
    public final j job;
    public final int kind;

    public JobRunnable(j job, int kind) {
        super();
        this.kind = kind;
        this.job = job;
    }

    @Override  // java.lang.Runnable
    public final void run() {
        switch(this.kind) {
            case 0: {
                AnalyticsClient.a(this.job);
                return;
            }
            case 1: {
                j.c(this.job);
                return;
            }
            case 2: {
                j.a(this.job);
                return;
            }
            default: {
                j.b(this.job);
            }
        }
    }
}
