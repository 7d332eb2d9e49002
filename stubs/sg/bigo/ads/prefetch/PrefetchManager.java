// Stand-in for the BIGO Ads SDK's prefetch manager (R8-renamed): holds the pending requests; with no ad server, draining leaves them queued.
package sg.bigo.ads.prefetch;

import java.util.ArrayDeque;
import java.util.Deque;

import sg.bigo.ads.core.CacheStore;

public class PrefetchManager {
    public final CacheStore cacheStore = new CacheStore();
    public final Deque<PendingRequest> pendingQueue = new ArrayDeque<>();
    public final ConfigFetcher configFetcher = new ConfigFetcher();
    public boolean networkAvailable;

    public void drain() {
    }

    public void dispatch(int event, Object data) {
    }
}
