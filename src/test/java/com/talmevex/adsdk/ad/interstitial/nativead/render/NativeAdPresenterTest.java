/*
 * Robolectric tests for NativeAdPresenter. Each builds it from a one-group AdResponse and a
 * RenderCallback that logs every callback as a word in calls. Results can arrive from other
 * threads, so awaitCallback idles the main looper and sleeps until enough callbacks are logged.
 * The tests check the callback sequence, which creative ends up current, readiness, the view built
 * for a loaded image, and that a used-up chain refuses to show again.
 */
package com.talmevex.adsdk.ad.interstitial.nativead.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.ViewGroup;

import com.sun.net.httpserver.HttpServer;
import com.talmevex.adsdk.ad.interstitial.nativead.render.api.NativeAdRenderer;
import com.talmevex.adsdk.api.Ad;
import com.talmevex.adsdk.base.view.BitmapAdView;
import com.talmevex.adsdk.inner.data.model.ad.AdGroup;
import com.talmevex.adsdk.inner.data.model.ad.AdGroup.AdCreative;
import com.talmevex.adsdk.inner.data.model.ad.AdResponse;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NativeAdPresenterTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Shared by the callback and the assertions. JUnit creates a fresh test instance for each test
     * method, so every test starts with an empty list.
     */
    private final List<String> calls = new ArrayList<>();
    private final NativeAdRenderer.RenderCallback callback = new NativeAdRenderer.RenderCallback() {
        @Override public void onLoadStart() { calls.add("start"); }
        @Override public void onLoaded() { calls.add("loaded"); }
        @Override public void onLoadFailed() { calls.add("failed"); }
        @Override public void onLoadCancelled() { calls.add("cancelled"); }
    };

    private NativeAdPresenter presenter(AdCreative... creatives) {
        AdResponse response = new AdResponse(List.of(new AdGroup(List.of(creatives))));
        // Ad and AdConfig are empty anonymous implementations and the third argument is null; only
        // the creatives and the callback matter to these tests.
        return new NativeAdPresenter(new Ad() { }, new com.talmevex.adsdk.api.core.AdConfig() { }, null, response, callback);
    }

    private void awaitCallback(int count) throws InterruptedException {
        // Polls at most 500 times with 10 ms sleeps, about 5 s, and returns as soon as count
        // callbacks are logged. It never fails by itself; a timeout shows up in the assertions
        // that follow.
        for (int i = 0; i < 500 && calls.size() < count; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void imagesAreTriedBeforeHtmlAndTheChainFailsWhenNoneLoads() throws InterruptedException {
        // None of the four creatives can load: an HTML page and an image on loopback port 1, a
        // local file URL, and an empty URL.
        AdCreative html = new AdCreative(AdCreative.TYPE_HTML, "http://127.0.0.1:1/page.html", 320, 480, null);
        AdCreative local = new AdCreative(AdCreative.TYPE_IMAGE, "file:///sdcard/a.png", 320, 480, null);
        AdCreative image = new AdCreative(AdCreative.TYPE_IMAGE, "http://127.0.0.1:1/a.png", 320, 480, null);
        AdCreative invalid = new AdCreative(AdCreative.TYPE_IMAGE, "", 320, 480, null);
        // HTML is passed first, yet images are tried first, so the HTML creative, tried last, is
        // the one expected current after the chain fails.
        NativeAdPresenter presenter = presenter(html, invalid, local, image);

        assertTrue(presenter.show(context));
        awaitCallback(2);

        // The whole chain logs a single start and a single failed, not one pair per creative.
        assertEquals(List.of("start", "failed"), calls);
        assertSame(html, presenter.currentCreative);
        assertFalse(presenter.isReady());
        // The candidates are used up.
        assertFalse(presenter.show(context));
    }

    @Test
    public void aChainThatRanOutOfCandidatesIsNotReportedCancelledAfterItsFailure() throws InterruptedException {
        NativeAdPresenter presenter = presenter(new AdCreative(AdCreative.TYPE_IMAGE, "file:///sdcard/a.png", 320, 480, null));

        assertTrue(presenter.show(context));
        awaitCallback(2);
        // Reporting view time after the failure must not add a cancelled callback to the log.
        presenter.reportViewTime();

        assertEquals(List.of("start", "failed"), calls);
    }

    @Test
    public void aLoadedImageFillsTheScreenWidthInATouchContainer() throws Exception {
        // A 300 by 150 PNG is built with ImageIO and served from loopback; the creative declares
        // the same size.
        java.awt.image.BufferedImage png = new java.awt.image.BufferedImage(300, 150, java.awt.image.BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(png, "png", bytes);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/ad.png", exchange -> {
            exchange.sendResponseHeaders(200, bytes.size());
            exchange.getResponseBody().write(bytes.toByteArray());
            exchange.close();
        });
        server.start();
        // try/finally stops the server even when an assertion fails.
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/ad.png";
            NativeAdPresenter presenter = presenter(new AdCreative(AdCreative.TYPE_IMAGE, url, 300, 150, null));
            assertTrue(presenter.show(context));
            awaitCallback(2);

            assertEquals(List.of("start", "loaded"), calls);
            assertTrue(presenter.isReady());
            ViewGroup container = (ViewGroup) presenter.getView();
            assertTrue(container.getChildAt(0) instanceof BitmapAdView);
            int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            assertEquals(screenWidth, container.getChildAt(0).getLayoutParams().width);
            // A 2:1 image stretched to the screen width keeps its ratio: a width of w gives a
            // height of w / 2, so 480 px wide gives 240 px high.
            assertEquals(screenWidth / 2, container.getChildAt(0).getLayoutParams().height);

            presenter.destroy();
            assertFalse(presenter.isReady());
        } finally {
            server.stop(0);
        }
    }
}
