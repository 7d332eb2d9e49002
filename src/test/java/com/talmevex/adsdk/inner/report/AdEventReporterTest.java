/*
 * Checks the fields and gating of events that AdEventReporter sends through the shared
 * EventDispatcher singleton. Each test installs a sink accepting only request and auction events,
 * a listener that collects EventRecords, the enabled flag and a connected network type. tearDown
 * puts that static and singleton state back so later tests start clean. Served ads are dynamic
 * proxies, so the reporter sees only the getters a test sets.
 */
package com.talmevex.adsdk.inner.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.talmevex.adsdk.api.AdRequest2;
import com.talmevex.adsdk.api.core.VideoAd;
import com.talmevex.adsdk.base.common.network.NetworkState;
import com.talmevex.adsdk.base.report.MapUtils;
import com.talmevex.adsdk.inner.report.event.EventRecord;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdEventReporterTest {
    private final List<EventRecord> events = new ArrayList<>();
    /**
     * This singleton is shared across tests, which is why tearDown resets it.
     */
    private final EventDispatcher dispatcher = EventDispatcher.getInstance();

    @Before
    public void setUp() {
        // The sink's list names the events it lets through; all others are dropped.
        dispatcher.sink = new MapUtils(List.of("request", "auction"));
        dispatcher.listener = events::add;
        dispatcher.enabled.set(true);
        // Type 1 counts as online here, while 0 drops events, as the last test shows.
        NetworkState.type = 1;
    }

    @After
    public void tearDown() {
        dispatcher.sink = null;
        dispatcher.listener = null;
        dispatcher.enabled.set(false);
        NetworkState.type = -1;
    }

    /** A served video ad answering the given getters; every other getter answers its type's zero. */
    private static VideoAd videoAd(Map<String, Object> values) {
        return (VideoAd) Proxy.newProxyInstance(VideoAd.class.getClassLoader(), new Class<?>[]{VideoAd.class},
                (proxy, method, args) -> {
                    // Getters are matched by method name alone, and a named getter returns its
                    // value unchanged.
                    if (values.containsKey(method.getName())) return values.get(method.getName());
                    Class<?> type = method.getReturnType();
                    if (type == boolean.class) return false;
                    if (type == int.class) return 0;
                    if (type == long.class) return 0L;
                    if (type == double.class) return 0.0;
                    return null;
                });
    }

    @Test
    public void requestEventCarriesLoadCostsAndTheAdsFields() {
        AdRequest2 request = new AdRequest2("request-pid", 2, null);
        request.timing = new AdRequest2.RequestTiming("req-1");
        // The timeline 100, 110, 130, 400, 450 makes every cost below a simple difference.
        request.timing.startTime = 100;
        request.timing.queueStart = 110;
        request.timing.netStart = 130;
        request.timing.loadEnd = 400;
        request.timing.fillEnd = 450;

        AdEventReporter.reportSuccess(request, videoAd(Map.of("getPid", "ad-pid", "isCmpSecondary", true)));

        Map<String, String> p = events.get(0).params;
        assertEquals("request", events.get(0).name);
        // load_cost is loadEnd - startTime = 300, queue_cost is netStart - startTime = 30,
        // net_cost is loadEnd - netStart = 270, filled_cost is fillEnd - loadEnd = 50, and cost is
        // fillEnd - startTime = 350.
        assertEquals("300", p.get("load_cost"));
        assertEquals("30", p.get("queue_cost"));
        assertEquals("270", p.get("net_cost"));
        assertEquals("50", p.get("filled_cost"));
        assertEquals("350", p.get("cost"));
        // The ad's pid wins over the request's; cmp_type row primary, column secondary.
        assertEquals("ad-pid", p.get("pid"));
        assertEquals("1", p.get("cmp_type"));
        // requestid comes from the timing object, and load_type comes from the request's second
        // constructor argument.
        assertEquals("req-1", p.get("requestid"));
        assertEquals("2", p.get("load_type"));
    }

    @Test
    public void auctionSendsAbsentPricesAsEmptyText() {
        // The ad proxy sets no getters, so its own price is absent and is sent as empty text,
        // while the 1.5 passed in fills second_price.
        AdEventReporter.reportWin(videoAd(Map.of()), 1.5, "dsp-b");

        Map<String, String> p = events.get(0).params;
        assertEquals("win", p.get("bid_rslt"));
        assertEquals("", p.get("first_price"));
        assertEquals("1.5", p.get("second_price"));
        assertEquals("dsp-b", p.get("second_bidder"));
    }

    @Test
    public void eventsAreDroppedUnlessEnabledOnlineAndAcceptedBySink() {
        // Every gate is open here and the sink accepts only request and auction, so the init event
        // never reaches the listener.
        AdEventReporter.reportInit(5);
        assertTrue(events.isEmpty());

        dispatcher.enabled.set(false);
        // The failure event is dropped first while disabled, then while offline with type 0, so
        // each gate alone blocks it.
        AdEventReporter.reportFailure(3, "timeout", null);
        NetworkState.type = 0;
        dispatcher.enabled.set(true);
        AdEventReporter.reportFailure(3, "timeout", null);
        assertTrue(events.isEmpty());

        NetworkState.type = 1;
        // Back online, the event arrives with rslt 0, and with null as the last argument no pid
        // key is added.
        AdEventReporter.reportFailure(3, "timeout", null);
        assertEquals("0", events.get(0).params.get("rslt"));
        assertFalse(events.get(0).params.containsKey("pid"));
    }
}
