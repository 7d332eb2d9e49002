/*
 * Fetches prefetch config when NetworkState.type is positive, recording progress in a volatile
 * state code that is read and set across runs. Without network, state 1 reschedules the task and
 * moves to 3, and state 2 moves to 3.
 */
package sg.bigo.ads.prefetch;

import sg.bigo.ads.log.Log2;
import sg.bigo.ads.net.NetworkState;
import sg.bigo.ads.thread.TaskExecutor;

public final class PrefetchConfigTask implements Runnable {
    public final PrefetchManager owner;
    public volatile int state = 0;
    public boolean firstAttempt = true;

    public PrefetchConfigTask(PrefetchManager mgr) {
        this.owner = mgr;
    }

    @Override
    public void run() {
        if (NetworkState.type > 0) {
            // firstAttempt is cleared here, so the next run fetches even if networkAvailable is
            // still false.
            if (this.firstAttempt && !this.owner.networkAvailable) {
                this.firstAttempt = false;
                Log2.warn("PrefetchConfigTask", "The network is unavailable now. Task paused.");
                this.state = 2;
                return;
            }
            this.state = 4;
            this.owner.configFetcher.fetch(new PrefetchCallback(this), 0);
        } else if (this.state == 1) {
            TaskExecutor.schedule(this);
            this.state = 3;
        } else if (this.state == 2) {
            this.state = 3;
        }
    }
}
