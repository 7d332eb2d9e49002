/*
 * Starts the app's ad setup from a cached remote configuration and drives every ad manager:
 * interstitial, rewarded, app open, native pool and banner. It checks that each format ends in no
 * fill and that the caller's flow still goes on. The @Before step seeds the configuration, hooks
 * talmevex's event dispatcher, builds a host activity and waits for AppApplication's ready
 * callback. The test then reads ShadowLog lines and TestNetworks' load records to see which units
 * were tried, polling through runUntil.
 */
package com.norritec.meet.call.people.livechat.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.cleversolutions.ads.android.CAS;
import com.norritec.meet.call.people.livechat.AppApplication;
import com.talmevex.adsdk.base.report.MapUtils;
import com.talmevex.adsdk.inner.report.EventDispatcher;
import com.talmevex.adsdk.inner.report.event.EventRecord;
import com.vallania.sdk.base.common.CommonConstants;
import com.vallania.sdk.base.network.volley.RequestQueue;
import com.velvovik.adapters.MaticooAdapter;
import com.velvovik.adapters.TalmevexAdapter;
import com.velvovik.adapters.TestNetworks;
import com.velvovik.adapters.VungleAdapter;
import com.velvovik.internal.mediation.AdapterSource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import casid.CasSuffixKt;

/**
 * The app's ad managers from AppApplication's own start: the CAS ID's configuration (as cached
 * from the server) names one unit of a test network that answers no fill for every format, then
 * one of Vungle, whose real adapter loads from the Vungle stand-in (no fill), and an AdMob unit
 * (network 0, AdMobAdapter over the Google stand-ins) ahead of them for interstitials; after them
 * units of two networks the configuration names ("net"): Maticoo (MaticooAdapter over the vallania
 * SDK, whose server stand-in has no ad) and Talmevex (its SDK's loaders answer no fill).
 */
@RunWith(RobolectricTestRunner.class)
public class AdManagersTest {
    /**
     * A bare Activity, not one of the app's screens, that hosts the show calls and the banner
     * view.
     */
    private Activity activity;
    /**
     * Filled by the dispatcher's listener and streamed by the test. CopyOnWriteArrayList lets the
     * adds and the read run on different threads without a ConcurrentModificationException.
     */
    private final List<EventRecord> talmevexEvents = new CopyOnWriteArrayList<>();

    @Before
    public void startAppWithAds() throws Exception {
        // Clears the recorded loads, so the containsAll check below sees only this start's loads.
        TestNetworks.INSTANCE.reset();
        ShadowLog.setLoggable("CAS.AI", Log.VERBOSE); // a waterfall unit's failure is logged at VERBOSE
        EventDispatcher talmevexReports = EventDispatcher.getInstance(); // talmevex's reports, read here
        // The sink is given the single name "request", every record reaches talmevexEvents through
        // the listener, and reporting is switched on.
        talmevexReports.sink = new MapUtils(List.of("request"));
        talmevexReports.listener = talmevexEvents::add;
        talmevexReports.enabled.set(true);
        Context app = RuntimeEnvironment.getApplication();
        // The configuration is committed before the app reads it, under "adsremote" plus the
        // suffix derived from AppApplication.CAS_ID. Each unit's settings field is itself a JSON
        // string, hence the double escaping. Units 41 and 42 carry a "net" name.
        app.getSharedPreferences("com.cleversolutions.ads.file", Context.MODE_PRIVATE).edit()
                .putString("adsremote" + CasSuffixKt.casSuffixOf(AppApplication.CAS_ID),
                        "{\"units\":[{\"id\":12,\"label\":\"m\",\"settings\":\"{"
                                + "\\\"inter_id\\\":\\\"i\\\",\\\"reward_id\\\":\\\"r\\\","
                                + "\\\"banner_id\\\":\\\"b\\\",\\\"native_id\\\":\\\"n\\\"}\"},"
                                + "{\"id\":1,\"label\":\"v\",\"settings\":\"{\\\"ApplicationID\\\":\\\"a\\\","
                                + "\\\"inter_PlacementID\\\":\\\"i\\\",\\\"reward_PlacementID\\\":\\\"r\\\","
                                + "\\\"banner_PlacementID\\\":\\\"b\\\",\\\"native_PlacementID\\\":\\\"n\\\"}\"},"
                                + "{\"id\":0,\"label\":\"g\",\"settings\":\"{\\\"inter_AdUnit\\\":\\\"gi\\\"}\"},"
                                + "{\"id\":41,\"net\":\"Maticoo\",\"label\":\"x\",\"settings\":\"{\\\"appid\\\":\\\"" + "0123456789abcdef".repeat(4)
                                + "\\\",\\\"inter_id\\\":\\\"41\\\",\\\"reward_id\\\":\\\"42\\\",\\\"banner_id\\\":\\\"43\\\",\\\"native_id\\\":\\\"44\\\"}\"},"
                                + "{\"id\":42,\"net\":\"Talmevex\",\"label\":\"t\",\"settings\":\"{\\\"appid\\\":\\\"t\\\","
                                + "\\\"inter_id\\\":\\\"ti\\\",\\\"reward_id\\\":\\\"tr\\\",\\\"banner_id\\\":\\\"tb\\\"}\"}],"
                                + "\"weights\":[[1.0,0.5,0,0.4,0.3],[1.0,0.5,2.0,0.4,0.3],[1.0,0.5,0,0.4,0.3],[1.0,0.5],[1.0,0.5,0,0.4]]}")
                .commit();
        // A plain Activity is enough to host the ads.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        boolean[] ready = new boolean[1];
        // The callback sets ready, and runUntil idles the looper until it does or fails after 15
        // seconds.
        AppApplication.Companion.runWhenAdsReady(() -> ready[0] = true);
        runUntil(() -> ready[0]);
    }

    /**
     * One start for all formats: the SDK's state (units failed within their penalty time) lives
     * as long as the process, as on a phone.
     */
    @Test
    public void everyFormatEndsInNoFillAndTheScreenGoesOn() throws Exception {
        // The managers' own loads at start: interstitial, rewarded and the native pool's.
        runUntil(() -> TestNetworks.INSTANCE.getLoads().containsAll(
                java.util.Arrays.asList("MyTarget:inter", "MyTarget:reward", "MyTarget:native")));
        // The interstitial went to the AdMob unit first, which Google answered with no fill.
        assertTrue(logged("CAS.AI", "Interstitial > Waterfall > AdMob_g: Failed: No Fill"));
        // idle() runs only once the log line is found, because && short-circuits, and it always
        // returns true. It just adds one more looper drain.
        runUntil(() -> logged("NativeAdPool", "cas_native_pool_failed") && idle());

        // Interstitial: nothing to show, so the caller's navigation goes on at once.
        int[] dismissed = new int[1];
        // dismissed is read right after show returns, so the value 1 proves the callback ran at
        // once rather than waiting for an ad.
        CASInterstitialManager.getInstance().show(activity, "test", () -> dismissed[0]++);
        assertEquals(1, dismissed[0]);
        assertFalse(CASInterstitialManager.getInstance().isCurrentlyShowing());

        // Rewarded: the unlock is told the ad is unavailable and grants nothing.
        String[] unavailable = new String[1];
        boolean[] rewarded = new boolean[1];
        // The completion callback throws, so any shown ad fails the test; only the unavailable
        // callback is expected to run.
        CASRewardedManager.getInstance().show(activity, "unlock",
                () -> rewarded[0] = true, completed -> { throw new AssertionError("shown"); },
                message -> unavailable[0] = message);
        assertNotNull(unavailable[0]);
        assertFalse(rewarded[0]);

        // App open on a return to the foreground: nothing is shown.
        CASAppOpenManager.getInstance().tryShowOnForeground(activity);
        // Idling lets any posted show attempt run before isCurrentlyShowing is checked.
        idle();
        assertFalse(CASAppOpenManager.getInstance().isCurrentlyShowing());

        // Native: the pool holds no ad and its waiters run.
        boolean[] done = new boolean[1];
        // The waiter may run later from the looper, so runUntil waits for done rather than
        // checking it at once.
        NativeAdPool.getInstance().whenReady("home_large", () -> done[0] = true);
        runUntil(() -> done[0]);
        // take is expected to give null, because the pool holds no ad.
        assertEquals(null, NativeAdPool.getInstance().take("home_large"));

        // Banner: the view's load goes to the network and its failure reaches the view.
        CustomCASBannerView banner = new CustomCASBannerView(activity);
        // The banner is attached to the activity before requestBannerLoad.
        activity.setContentView(banner);
        banner.requestBannerLoad();
        runUntil(() -> logged("CustomCASBannerView", "cas_banner_load_failed"));
        assertTrue(TestNetworks.INSTANCE.getLoads().contains("MyTarget:banner"));
        assertFalse(logged("CustomCASBannerView", "cas_banner_loaded"));
        banner.destroy();

        // Every format also went on to the Vungle unit through the real VungleAdapter.
        assertTrue(AdapterSource.i_2.get(1).getAdapter() instanceof VungleAdapter);
        // Banner lines start with "Banner(" and the size, the others with the format name and "
        // >". Each format needs a "Vungle_v: Load Ad" line.
        for (String format : new String[] {"Interstitial >", "Rewarded >", "Native >", "Banner("}) {
            assertTrue(format, ShadowLog.getLogs().stream().anyMatch(
                    item -> item.msg != null && item.msg.startsWith(format) && item.msg.contains("> Vungle_v: Load Ad")));
        }

        // The named networks' units reached their SDKs: Maticoo's four formats went to vallania's
        // server, Talmevex's three (it has no native) were reported failed by talmevex.
        assertTrue(AdapterSource.getAdapterById(41).getAdapter() instanceof MaticooAdapter);
        assertTrue(AdapterSource.getAdapterById(42).getAdapter() instanceof TalmevexAdapter);
        // Four requests to the load URL of CommonConstants' host, one for each format of unit 41.
        assertEquals(4, RequestQueue.sentTo(CommonConstants.getAdLoadUrl(CommonConstants.getHost())).size());
        // Records with rslt "0" are the failed requests. Their pid values, sorted, must be exactly
        // the three ids of unit 42: tb, ti and tr.
        assertEquals(List.of("tb", "ti", "tr"), talmevexEvents.stream().filter(event -> "0".equals(event.params.get("rslt")))
                .map(event -> event.params.get("pid")).sorted().collect(Collectors.toList()));
        // Every format ends in no fill, the error all its units answered.
        for (String format : new String[] {"Interstitial", "Rewarded", "Native", "Banner(320x50 Adaptive)"}) {
            // At least one status line must exist per format, and none may end in anything but No
            // Fill. The banner's format name includes its size.
            assertTrue(format, logged("CAS.AI", format + ": Ads status: "));
            assertFalse(format, ShadowLog.getLogs().stream().anyMatch(item -> item.msg != null
                    && item.msg.startsWith(format + ": Ads status: ") && !item.msg.endsWith("No Fill")));
        }
    }

    /**
     * Matches substrings of both tag and message, so "CAS.AI" also matches longer tags. Items with
     * a null tag or message are skipped.
     */
    private static boolean logged(String tagPart, String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.tag != null && item.tag.contains(tagPart) && item.msg != null && item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true so it can sit inside an && chain in a runUntil condition.
     */
    private static boolean idle() {
        ShadowLooper.idleMainLooper();
        return true;
    }

    /**
     * Checks the condition first and returns at once when it already holds. Otherwise each round
     * idles the main looper for 50 ms of its clock and sleeps 50 ms of real time, so both posted
     * and background work advance. After 15 seconds it dumps ShadowLog to the log and fails with
     * the recorded loads in the message.
     */
    private static void runUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            if (System.currentTimeMillis() > end) {
                for (ShadowLog.LogItem item : ShadowLog.getLogs()) Log.d("AdManagersTest", item.tag + ": " + item.msg);
                throw new AssertionError("Timed out; loads " + TestNetworks.INSTANCE.getLoads());
            }
            Thread.sleep(50);
        }
    }
}
