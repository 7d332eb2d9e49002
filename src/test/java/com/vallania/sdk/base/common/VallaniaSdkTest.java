/*
 * Robolectric tests drive the ad SDK through initialisation, bid tokens, rewarded, interstitial
 * and banner loads, tracking URLs, click handling, redirect resolution and component errors.
 * Before each test, resetSdk clears the SDK's process-wide singletons so the test starts
 * uninitialised, and most tests call init first. Asynchronous results are caught in
 * AtomicReferences set by listeners and polled with waitFor, which also runs queued main-looper
 * tasks. Server answers come from RequestQueue: with nothing queued for the ad load URL a load
 * ends in no fill, respond queues a JSON answer, and sentTo lists the requests sent to a URL.
 * Tracked events are read back from the tracking database once trackedNames has drained the
 * tracking dispatcher's handler.
 */
package com.vallania.sdk.base.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.vallania.sdk.ads.banner.MaticooBannerAd;
import com.vallania.sdk.ads.interstitialads.MaticooInterstitialVideoAd;
import com.vallania.sdk.ads.rewardads.RewardVideoAd2;
import com.vallania.sdk.base.common.setting.AppSettingHolder;
import com.vallania.sdk.base.network.AdResponse;
import com.vallania.sdk.base.network.volley.RequestQueue;
import com.vallania.sdk.callbacks.AdCallbackListener;
import com.vallania.sdk.callbacks.AdEventListener;
import com.vallania.sdk.flow.components.banner.BannerView;
import com.vallania.sdk.flow.model.ComponentError;
import com.vallania.sdk.track.TrackEvent;
import com.vallania.sdk.track.TrackManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class VallaniaSdkTest {
    /**
     * Serves both as the configured app key and as the length of the bid token's prefix that is
     * cut off before its Base64 body is decoded.
     */
    static final String APP_KEY = "0123456789abcdef0123456789abcdef0123456789abcdef0123456789abcdef";

    Application app;

    /**
     * Runs before every test so that SDK state from an earlier test in the same process does not
     * carry over.
     */
    @Before
    public void freshSdk() {
        app = RuntimeEnvironment.getApplication();
        resetSdk();
    }

    /** Forgets the SDK's process-wide state (database, caches, init flags, request queue). */
    public static void resetSdk() {
        // The helper is closed before its reference is dropped; dropping the reference alone would
        // leave its database open.
        if (DatabaseHelper.instance != null) DatabaseHelper.instance.close();
        DatabaseHelper.instance = null;
        // References bound to the previous test's Application are cleared, since Robolectric gives
        // each test a new Application.
        GlobalDefaults.defaultInstance.trackDao = null;
        AppContextHolder.getInstance().context = null;
        AdCacheManager.instance.database = null;
        // Both flags are cleared so that init runs its whole path again, rather than finding the
        // SDK already initialised or still initialising.
        VallaNiaAds.initFlag.set(false);
        VallaNiaAds.initializing.set(false);
        // Clears RequestQueue's state so that requests recorded and answers queued in one test do
        // not reach the next.
        RequestQueue.reset();
    }

    /**
     * Polls up to 500 times with a 10 ms sleep, about five seconds in all. Each pass idles the
     * main looper so that callbacks posted to the main thread actually run.
     */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked once more after the loop, so a condition that turns true on the last pass still
        // passes and a timeout fails the test instead of letting it go on.
        assertTrue("timed out", done.getAsBoolean());
    }

    /**
     * Initialises with APP_KEY and waits for the callback. The result holds TRUE on success or the
     * ComponentError, so a failed init fails the assertion and shows the error.
     */
    void init() throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        SdkInitConfig config = new SdkInitConfigurationBuilder().appKey(APP_KEY).logEnable(true).build();
        VallaNiaAds.init(app, config, new SDKInitCallback() {
            @Override
            public void onSuccess() {
                result.set(Boolean.TRUE);
            }

            @Override
            public void onError(ComponentError error) {
                result.set(error);
            }
        });
        waitFor(() -> result.get() != null);
        assertEquals(Boolean.TRUE, result.get());
    }

    /**
     * Stores whichever callback arrives last: MaticooIds on completion or a ComponentError on
     * failure. Tests tell the two apart by type.
     */
    static final class Listener implements AdEventListener {
        final AtomicReference<Object> outcome = new AtomicReference<>();

        @Override
        public void onAdComplete(MaticooIds ids) {
            outcome.set(ids);
        }

        @Override
        public void onAdError(MaticooIds ids, ComponentError error) {
            outcome.set(error);
        }
    }

    /**
     * Builds a fresh rewarded ad for the unit, sets the listener directly on its loader, starts a
     * load and blocks until either callback arrives.
     */
    Listener loadRewarded(String unitId) throws InterruptedException {
        RewardVideoAd2 ad = new RewardVideoAd2(app, unitId);
        Listener listener = new Listener();
        ad.loader.adListener = listener;
        ad.loader.loadAd(null);
        waitFor(() -> listener.outcome.get() != null);
        return listener;
    }

    List<String> trackedNames() throws InterruptedException {
        // The latch is posted to the dispatcher's handler behind any pending event writes. Because
        // a handler runs its messages in order, the release means those writes are done before the
        // database is read.
        java.util.concurrent.CountDownLatch stored = new java.util.concurrent.CountDownLatch(1);
        TrackManager.getInstance().dispatcher().handler.post(stored::countDown);
        assertTrue(stored.await(5, java.util.concurrent.TimeUnit.SECONDS));
        List<String> names = new ArrayList<>();
        for (TrackEvent event : TrackManager.getInstance().getDao().queryEvents(0)) names.add(event.eventName);
        return names;
    }

    /**
     * Wraps trackedNames for use inside waitFor. An interruption counts as not tracked yet instead
     * of being thrown out of the BooleanSupplier.
     */
    boolean tracked(String name) {
        try {
            return trackedNames().contains(name);
        } catch (InterruptedException e) {
            return false;
        }
    }

    @Test
    public void initSucceedsAndAsksForSettings() throws Exception {
        init();
        assertTrue(VallaNiaAds.isSdkInitialized());
        // The SDK counts as initialised before its follow-up work ends, so the test then waits for
        // the initializing flag to clear, a settings request to be sent and INIT_FINISHED to be
        // tracked.
        waitFor(() -> !VallaNiaAds.getInitializing().get());
        waitFor(() -> !RequestQueue.sentTo(CommonConstants.getAppSetting()).isEmpty());
        waitFor(() -> tracked("INIT_FINISHED"));
    }

    @Test
    public void bidTokenCarriesThePrivacyFieldsBeforeItsHash() throws Exception {
        init();
        // AppSettingHolder is not cleared by resetSdk, so the real app key is saved here and
        // restored in finally, as is do-not-track.
        String appKey = AppSettingHolder.instance.settings.appKey;
        AppSettingHolder.instance.settings.appKey = APP_KEY;
        VallaNiaAds.setDoNotTrack(true);
        try {
            String token = VallaNiaAds.getBiddingToken("123", 0);
            // The limit of -1 keeps trailing empty fields, so empty privacy fields still count
            // toward the 26 expected. With do-not-track on, field 22 reads "1".
            String[] fields = new String(android.util.Base64.decode(token.substring(APP_KEY.length()), android.util.Base64.NO_WRAP)).split("\\|", -1);
            assertEquals(26, fields.length);
            assertEquals("1", fields[22]);
        } finally {
            AppSettingHolder.instance.settings.appKey = appKey;
            VallaNiaAds.setDoNotTrack(false);
        }
    }

    @Test
    public void loadBeforeInitFails() throws Exception {
        // No init has run, so the load is refused as SDK not initialised.
        Listener listener = loadRewarded("123");
        assertEquals(ComponentError.LOAD_FAILED_SDK_NOT_INITIALIZED, ((ComponentError) listener.outcome.get()).getErrorCode());
    }

    @Test
    public void rewardedLoadRunsTheFlowToTheServerAndReportsNoFill() throws Exception {
        init();
        Listener listener = loadRewarded("123");
        assertEquals(ComponentError.LOAD_FAILED_NO_FILL, ((ComponentError) listener.outcome.get()).getErrorCode());
        // With nothing queued, the flow sends exactly one request to the ad load URL and reports
        // no fill, followed by a load_failed event.
        assertEquals(1, RequestQueue.sentTo(CommonConstants.getAdLoadUrl(CommonConstants.getHost())).size());
        waitFor(() -> tracked("load_failed"));
    }

    @Test
    public void aManualLoadWhileOneRunsIsRefusedWithoutFreeingTheFirst() throws Exception {
        init();
        RewardVideoAd2 ad = new RewardVideoAd2(app, "135");
        Listener listener = new Listener();
        ad.loader.adListener = listener;
        // Both calls are made back to back. The refusal is checked with no waitFor, so the second
        // request is rejected on the spot while the first is still in flight.
        ad.loader.requestLoad(null, null, false);
        ad.loader.requestLoad(null, null, false);
        assertEquals(ComponentError.LOAD_FAILED_IS_LOADING, ((ComponentError) listener.outcome.get()).getErrorCode());

        // The first load still runs, so a third is refused as well.
        listener.outcome.set(null);
        ad.loader.requestLoad(null, null, false);
        assertTrue(listener.outcome.get() instanceof ComponentError);
        assertEquals(ComponentError.LOAD_FAILED_IS_LOADING, ((ComponentError) listener.outcome.get()).getErrorCode());

        listener.outcome.set(null);
        // The outcome is cleared so that only the first load's own result, no fill, can satisfy
        // the wait.
        waitFor(() -> listener.outcome.get() != null);
        assertEquals(ComponentError.LOAD_FAILED_NO_FILL, ((ComponentError) listener.outcome.get()).getErrorCode());
    }

    @Test
    public void interstitialLoadReportsNoFill() throws Exception {
        init();
        MaticooInterstitialVideoAd ad = MaticooSDKManager.createInterstitialVideoAd(app, "789");
        // The manager returns the same instance for a unit id, and the ad is released at the end
        // so that the cached instance does not reach later tests.
        assertSame(ad, MaticooSDKManager.createInterstitialVideoAd(app, "789"));
        Listener listener = new Listener();
        ad.setAdCallbacks(listener);
        ad.loadAd(null);
        waitFor(() -> listener.outcome.get() != null);
        assertEquals(ComponentError.LOAD_FAILED_NO_FILL, ((ComponentError) listener.outcome.get()).getErrorCode());
        MaticooSDKManager.releaseInterstitialVideoHandler("789");
    }

    @Test
    public void bannerLoadReportsNoFillThenGivesItsView() throws Exception {
        init();
        MaticooBannerAd banner = MaticooSDKManager.createMaticooBannerAd("321");
        AtomicReference<Object> outcome = new AtomicReference<>();
        banner.setAdCallbacks(new AdCallbackListener() {
            @Override
            public void onAdComplete(MaticooIds ids, BannerView bannerView) {
                outcome.set(bannerView);
            }

            @Override
            public void onAdError(MaticooIds ids, ComponentError error) {
                outcome.set(error);
            }
        });
        banner.loadAd(null);
        waitFor(() -> outcome.get() != null);
        assertEquals(ComponentError.LOAD_FAILED_NO_FILL, ((ComponentError) outcome.get()).getErrorCode());

        outcome.set(null);
        // After the first load's no fill, one answer is queued, so the second load gets an ad with
        // render size 300 by 250. It completes with a BannerView and leaves one cached entry for
        // unit 321.
        RequestQueue.respond(CommonConstants.getAdLoadUrl(CommonConstants.getHost()), 200,
                "{\"state\":1,\"ad_responses\":[{\"adRequestId\":\"b-1\",\"render_width\":300,\"render_height\":250}]}");
        banner.loadAd(null);
        waitFor(() -> outcome.get() != null);
        assertTrue(outcome.get() instanceof BannerView);
        waitFor(() -> AdCacheManager.INSTANCE.getAdByPriority(5, "321").size() == 1);
        MaticooSDKManager.releaseMaticooBannerAd("321");
    }

    @Test
    public void trackUrlIsCalledAndNotRepeatedWhileFresh() throws Exception {
        AppContextHolder.getInstance().context = app;
        // The {id} placeholder is filled from customData, so the request goes to imp?id=42.
        // Results are kept in a CopyOnWriteArrayList because callbacks may arrive from another
        // thread.
        String url = "https://t.adserver.example/imp?id={id}";
        java.util.Map<String, Object> event = new java.util.HashMap<>();
        event.put("trackUrl", url);
        event.put("customData", java.util.Collections.singletonMap("id", "42"));
        event.put("expireTime", 60);
        List<Object> results = new java.util.concurrent.CopyOnWriteArrayList<>();
        TrackHandler.track(event, new com.vallania.sdk.flow.api.ApiResultCallback() {
            @Override
            public void onResult(Object result) {
                results.add(result);
            }
        });
        waitFor(() -> results.size() == 1);
        assertEquals(1, RequestQueue.sentTo("https://t.adserver.example/imp?id=42").size());
        assertTrue(((com.vallania.sdk.base.common.model.api.ApiResult) results.get(0)).success);

        TrackHandler.track(event, new com.vallania.sdk.flow.api.ApiResultCallback() {
            @Override
            public void onResult(Object result) {
                results.add(result);
            }
        });
        // The second call still reports a result, but within the 60 expireTime the URL is not
        // requested again, so the count stays at one.
        waitFor(() -> results.size() == 2);
        assertEquals(1, RequestQueue.sentTo("https://t.adserver.example/imp?id=42").size());
    }

    @Test
    public void clickOpensTheBrowserOrReportsFailure() throws Exception {
        List<UrlHandleResult> handled = new ArrayList<>();
        List<UrlHandleResult> failed = new ArrayList<>();
        UrlHandlerOptions options = new UrlHandlerOptions();
        options.urlActions.addAll(UrlAction.parseActions("1,2,4"));
        options.listener = new UrlHandleCallback() {
            @Override
            public void onUrlHandled(UrlHandleResult result) {
                handled.add(result);
            }

            @Override
            public void onUrlFailed(UrlHandleResult result) {
                failed.add(result);
            }
        };
        // Actions 1, 2 and 4 are parsed from the string. A web URL is handled as
        // OPEN_NATIVE_BROWSER, and the started intent carries the URL as its data.
        new UrlHandler(options).tryHandleUrl(app, "https://shop.example/item", false);
        assertEquals(UrlAction.OPEN_NATIVE_BROWSER, handled.get(0).urlAction);
        android.content.Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals("https://shop.example/item", opened.getDataString());

        // An empty URL is not handled by any action and is reported through onUrlFailed as NOOP.
        new UrlHandler(options).tryHandleUrl(app, "", false);
        assertEquals(UrlAction.NOOP, failed.get(0).urlAction);
    }

    @Test
    public void shownInterstitialOpensTheAdActivity() throws Exception {
        init();
        // The queued answer has an expire of 600, so the ad is still ready when showAd is called.
        RequestQueue.respond(CommonConstants.getAdLoadUrl(CommonConstants.getHost()), 200,
                "{\"state\":1,\"ad_responses\":[{\"adRequestId\":\"i-1\",\"adType\":\"interstitial\",\"expire\":600}]}");
        MaticooInterstitialVideoAd ad = new MaticooInterstitialVideoAd(app, "654");
        Listener listener = new Listener();
        ad.setAdCallbacks(listener);
        ad.loadAd(null);
        waitFor(() -> listener.outcome.get() != null);
        assertTrue(ad.isReady());

        ad.showAd();
        // Showing posts work to the main looper, so the looper is idled before the started
        // activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        android.content.Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(com.vallania.sdk.flow.components.AdActivity.class.getName(), started.getComponent().getClassName());
        // The activity is built from the very intent the ad started, then registered under its
        // broadcastId. The test checks that the registry maps that id to the activity and that
        // render_success is tracked.
        com.vallania.sdk.flow.components.AdActivity activity =
                org.robolectric.Robolectric.buildActivity(com.vallania.sdk.flow.components.AdActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(activity, com.vallania.sdk.flow.components.AdActivityRegistry.activities.get(activity.broadcastId));
        waitFor(() -> tracked("render_success"));
    }

    @Test
    public void clickUrlsThatNeedNoRedirectResolveAtOnce() throws Exception {
        AppContextHolder.getInstance().context = app;
        AtomicReference<RedirectResult> deepLink = new AtomicReference<>();
        // A custom-scheme URL comes back unchanged as IS_DEEPLINK_URL, and a store URL as
        // IS_MARKET_URL, with no request sent.
        UrlResolutionTask.resolve("shopapp://item/7", 3, 2000, result -> deepLink.set((RedirectResult) result));
        waitFor(() -> deepLink.get() != null);
        assertEquals(UrlResolutionTask.IS_DEEPLINK_URL, deepLink.get().statusCode);
        assertEquals("shopapp://item/7", deepLink.get().url);

        AtomicReference<RedirectResult> market = new AtomicReference<>();
        UrlResolutionTask.resolve("https://play.google.com/store/apps/details?id=a.b", 3, 2000, result -> market.set((RedirectResult) result));
        waitFor(() -> market.get() != null);
        assertEquals(UrlResolutionTask.IS_MARKET_URL, market.get().statusCode);
    }

    @Test
    public void aRelativeRedirectIsResolvedAgainstTheUrlThatGaveIt() throws Exception {
        AppContextHolder.getInstance().context = app;
        // Port 0 binds a free local port. In sendResponseHeaders, -1 means no body, so /click
        // returns only a 302 with a relative Location.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/click", exchange -> {
            exchange.getResponseHeaders().add("Location", "/landing?id=7");
            exchange.sendResponseHeaders(302, -1);
            exchange.close();
        });
        server.createContext("/landing", exchange -> {
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        // webViewRedirect is a shared setting, so it is saved and set to 0 for this resolution,
        // then restored in finally.
        int webViewRedirect = AppSettingHolder.instance.settings.webViewRedirect;
        AppSettingHolder.instance.settings.webViewRedirect = 0;
        try {
            String host = "http://127.0.0.1:" + server.getAddress().getPort();
            AtomicReference<RedirectResult> landing = new AtomicReference<>();
            UrlResolutionTask.resolve(host + "/click", 3, 5000, result -> landing.set((RedirectResult) result));
            waitFor(() -> landing.get() != null);
            assertEquals(UrlResolutionTask.CAN_REDIRECT_SUCCESS, landing.get().statusCode);
            // The relative Location /landing?id=7 is joined to the host of the URL that returned
            // it, and the landing's 200 gives CAN_REDIRECT_SUCCESS.
            assertEquals(host + "/landing?id=7", landing.get().url);
        } finally {
            AppSettingHolder.instance.settings.webViewRedirect = webViewRedirect;
            server.stop(0);
        }
    }

    @Test
    public void answeredLoadCompletesAndKeepsTheAd() throws Exception {
        init();
        // With an answer queued, the rewarded load completes with MaticooIds. The ad is cached
        // under unit 456 with id req-7 and format REWARDED, and ad_response is tracked.
        RequestQueue.respond(CommonConstants.getAdLoadUrl(CommonConstants.getHost()), 200,
                "{\"state\":1,\"ad_responses\":[{\"adRequestId\":\"req-7\",\"price\":3.5,\"expire\":600}]}");
        Listener listener = loadRewarded("456");
        assertTrue(listener.outcome.get() instanceof MaticooIds);
        waitFor(() -> AdCacheManager.INSTANCE.getAdByPriority(5, "456").size() == 1);
        AdResponse kept = AdCacheManager.INSTANCE.getAdByPriority(5, "456").get(0);
        assertEquals("req-7", kept.getId());
        assertEquals(CommonConstants.REWARDED, kept.getAdFormat());
        waitFor(() -> tracked("ad_response"));
        // Cached ads are kept per unit id, so another unit finds nothing.
        assertTrue(AdCacheManager.INSTANCE.getAdByPriority(5, "other").isEmpty());
    }

    @Test
    public void componentThatFailsOnTheMainThreadReportsItsError() throws Exception {
        com.vallania.sdk.flow.executor.ComponentExecutor executor = new com.vallania.sdk.flow.executor.ComponentExecutor();
        AtomicReference<ComponentError> error = new AtomicReference<>();
        // The component throws when it runs. The executor catches this and reports it through
        // onError as LOAD_FAILED_INTERNAL_ERROR, instead of letting it escape the thread.
        executor.dispatch((context, callback, params) -> {
            throw new IllegalStateException("no template");
        }, new com.vallania.sdk.flow.context.FlowContext(), new com.vallania.sdk.flow.components.IComponent.ComponentCallback() {
            @Override
            public void onIntermediateState(com.vallania.sdk.flow.model.ApiCallRouter router) {
            }

            @Override
            public void onError(ComponentError componentError) {
                error.set(componentError);
            }

            @Override
            public void onComplete() {
            }
        }, true, new org.json.JSONObject());
        waitFor(() -> error.get() != null);
        assertEquals(ComponentError.LOAD_FAILED_INTERNAL_ERROR, error.get().getErrorCode());
        // Shuts the executor down so its threads do not outlive the test.
        executor.shutdown();
    }
}
