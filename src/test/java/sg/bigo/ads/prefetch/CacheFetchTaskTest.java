/*
 * Runs CacheFetchTask once for a pending request. It then checks which cached ad reached the
 * AdLoadSession, what was pruned from the shared AdCacheManagerHolder cache, and where the request
 * went back into the manager's queue. The cache is static, so each test uses its own key, and the
 * tests expect that key to join a CachedAdImpl's three values with underscores.
 */
package sg.bigo.ads.prefetch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sg.bigo.ads.api.Ad;
import sg.bigo.ads.api.IconAdsRequest;
import sg.bigo.ads.cache.AdCacheManagerHolder;
import sg.bigo.ads.core.CachedAdImpl;
import sg.bigo.ads.listener.AdListenerWrapper;
import sg.bigo.ads.loader.AdLoadSession;
import sg.bigo.ads.loader.LoadController;
import sg.bigo.ads.request.AdRequest2;

@RunWith(RobolectricTestRunner.class)
public class CacheFetchTaskTest {
    private final PrefetchManager manager = new PrefetchManager();
    private final AdLoadSession session = new AdLoadSession(new LoadController(), "r1");
    /**
     * The tests read this lambda's true as expired and false as fresh.
     */
    private final Ad fresh1 = () -> false;
    private final Ad fresh2 = () -> false;
    private final Ad expired = () -> true;

    private PendingRequest run(AdRequest2 request) {
        PendingRequest pending = new PendingRequest(request, new AdListenerWrapper(session));
        // A placeholder goes in first, so peekFirst and peekLast show whether the task put the
        // request at the front or at the back.
        manager.pendingQueue.offer(new PendingRequest(null, null));
        new CacheFetchTask(manager, pending).run();
        shadowOf(Looper.getMainLooper()).idle();
        return pending;
    }

    @Test
    public void expiredAdsArePrunedAndTheLastFreshOneAnswersTheSession() {
        // Of fresh1, fresh2 and expired, the expired ad is dropped and the last fresh one is taken
        // for the session, leaving only fresh1.
        List<Ad> cached = new ArrayList<>(List.of(fresh1, fresh2, expired));
        AdCacheManagerHolder.instance.adCache.put("p1_2_5", cached);

        PendingRequest pending = run(new AdRequest2("slot", new CachedAdImpl("p1", 2, 5)));

        assertSame(fresh2, session.ad);
        assertEquals(List.of(fresh1), cached);
        // Still queued, at the back.
        assertSame(pending, manager.pendingQueue.peekLast());
    }

    @Test
    public void aCacheOfExpiredAdsIsDroppedAndAnswersNothing() {
        // The request names no cached ad, so the task has to find one through this slot map.
        manager.cacheStore.slots.put("slot2", new CachedAdImpl("p2", 2, 5));
        AdCacheManagerHolder.instance.adCache.put("p2_2_5", new ArrayList<>(List.of(expired, expired)));

        PendingRequest pending = run(new AdRequest2("slot2", null));

        assertNull(session.ad);
        assertFalse(AdCacheManagerHolder.instance.adCache.containsKey("p2_2_5"));
        assertSame(pending, manager.pendingQueue.peekLast());
    }

    @Test
    public void iconRequestsAndFormat3AdsGoToTheFrontUntouched() {
        List<Ad> cached = new ArrayList<>(List.of(fresh1));
        AdCacheManagerHolder.instance.adCache.put("p3_3_5", cached);

        assertSame(run(new IconAdsRequest("icons")), manager.pendingQueue.peekFirst());
        // Format 3 in the key sends the request to the front without taking fresh1, the same as
        // the icon request.
        assertSame(run(new AdRequest2("slot3", new CachedAdImpl("p3", 3, 5))), manager.pendingQueue.peekFirst());
        assertNull(session.ad);
        assertEquals(1, cached.size());
    }
}
