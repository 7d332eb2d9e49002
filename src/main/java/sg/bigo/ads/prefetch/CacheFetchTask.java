/*
 * Queues a pending ad request on its prefetch manager, then drains the queue. The request's cached
 * slot comes from the request itself, or else from the cache store's slot map by slot id. Icon
 * requests and format-3 slots go to the queue front. Other requests go to the back, after one
 * stored ad for the slot is taken from the shared ad cache and handed to the load session reached
 * through the listener.
 */
package sg.bigo.ads.prefetch;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;

import sg.bigo.ads.api.Ad;
import sg.bigo.ads.api.IconAdsRequest;
import sg.bigo.ads.cache.AdCacheManager;
import sg.bigo.ads.cache.AdCacheManagerHolder;
import sg.bigo.ads.config.CachedAd;
import sg.bigo.ads.core.CacheStore;
import sg.bigo.ads.core.CachedAdImpl;
import sg.bigo.ads.listener.AdDispatchTarget;
import sg.bigo.ads.listener.AdListener2;
import sg.bigo.ads.listener.AdListenerWrapper;
import sg.bigo.ads.loader.AdLoadSession;
import sg.bigo.ads.loader.DeliverCachedAdTask;
import sg.bigo.ads.loader.LoadController;
import sg.bigo.ads.log.Log2;
import sg.bigo.ads.request.AdRequest2;
import sg.bigo.ads.thread.TaskExecutor;

public final class CacheFetchTask implements Runnable {
    public final PendingRequest request;
    public final PrefetchManager owner;

    public CacheFetchTask(PrefetchManager mgr, PendingRequest request) {
        this.owner = mgr;
        this.request = request;
    }

    @Override
    public void run() {
        AdRequest2 ar = (AdRequest2) this.request.target;
        CacheStore cache = this.owner.cacheStore;
        // A slot carried on the request wins over the store lookup; a null slot id or slot map
        // leaves no slot.
        CachedAd cached = ar.getCachedAd();
        if (cached == null) {
            String slotId = ar.getSlotId();
            HashMap slots = cache.slots;
            if (slots != null && slotId != null) {
                cached = (CachedAd) slots.get(slotId);
            } else {
                cached = null;
            }
        }
        // && binds tighter than ||, so any IconAdsRequest goes to the front even when it has no
        // slot.
        if (cached != null && ((CachedAdImpl) cached).format == 3 || ar instanceof IconAdsRequest) {
            this.owner.pendingQueue.addFirst(this.request);
        } else {
            // Hand an ad already in the local cache straight to the waiting session.
            if (cached != null) {
                AdCacheManager manager = AdCacheManagerHolder.instance;
                CachedAdImpl slot = (CachedAdImpl) cached;
                String placement = slot.placement;
                // Cached ads are keyed by placement, format and source.
                String key;
                if (TextUtils.isEmpty(placement)) {
                    key = null;
                } else {
                    // For placement "home", format 2 and source 5 the key is "home_2_5"; an empty
                    // placement gives no key and so no cache lookup.
                    key = placement + "_" + slot.format + "_" + slot.source;
                }
                Ad fetched;
                if (!TextUtils.isEmpty(key)) {
                    AdCacheManager.prune(key, manager.adCache);
                    List list = (List) manager.adCache.get(key);
                    if (list != null && !list.isEmpty()) {
                        fetched = null;
                        try {
                            // The loop keeps the last element, so of three stored ads the third is
                            // taken and then removed from the list.
                            for (int i = 0; i < list.size(); i++) {
                                fetched = (Ad) list.get(i);
                            }
                            if (fetched != null) {
                                list.remove(fetched);
                            }
                        } catch (Exception e) {
                            Log2.error("AdCacheManager", "AdCacheManager:getAd end error= " + e.getMessage());
                        }
                    } else {
                        fetched = null;
                    }
                } else {
                    fetched = null;
                }
                if (fetched != null) {
                    AdListener2 listener = this.request.callback;
                    // Delivery needs the callback to be a wrapper whose wrapped listener is a
                    // dispatch target, which is then cast to a load session for its loader and
                    // request id.
                    if (listener instanceof AdListenerWrapper) {
                        AdListener2 delegate = ((AdListenerWrapper) listener).wrapped;
                        if (delegate instanceof AdDispatchTarget) {
                            AdLoadSession session = (AdLoadSession) ((AdDispatchTarget) delegate);
                            LoadController controller = session.loader;
                            String requestId = session.requestId;
                            TaskExecutor.execute(3, null,
                                    new DeliverCachedAdTask(controller, session, cached, fetched, requestId), 0L);
                        }
                    }
                }
            }
            // The request is queued at the back even when a cached ad was handed over.
            this.owner.pendingQueue.offer(this.request);
        }
        // Both branches reach this call after the request has been queued.
        this.owner.drain();
    }
}
