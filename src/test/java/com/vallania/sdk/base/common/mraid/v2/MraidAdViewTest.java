/*
 * Exercises MraidAdView in an Activity under Robolectric. The ad view loads Base64 markup with
 * mraid.js inlined, exposes an MraidBridge to the page, and moves its web view into a close dialog
 * on expand and back into itself on close. The test stands in for the page by calling the bridge's
 * methods and the client's onPageFinished directly, and runs the main looper after each call,
 * since the view's reactions are queued there. The second test checks that the internal browser
 * opens once and is reused for every loaded URL.
 */
package com.vallania.sdk.base.common.mraid.v2;

import static com.vallania.sdk.base.common.VallaniaSdkTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.Base64;
import android.webkit.WebView;

import com.vallania.sdk.base.common.AppContextHolder;
import com.vallania.sdk.base.common.banner.StateAwareAdWebViewListener;
import com.vallania.sdk.base.network.AdResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MraidAdViewTest {

    @Test
    public void loadsMarkupAndClosesTheExpandedAdOnThePagesCommand() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The ad view reads its context from AppContextHolder, which is cleared between tests.
        AppContextHolder.getInstance().context = activity.getApplicationContext();
        MraidAdViewOptions options = new MraidAdViewOptions(activity, new AdResponse());
        options.mraidMode = 1;
        MraidAdView adView = new MraidAdView(options);
        List<Integer> states = new ArrayList<>();
        // A one-element array, because the anonymous listener can only write to an effectively
        // final local.
        boolean[] ready = new boolean[1];
        adView.setAdWebViewListener(new StateAwareAdWebViewListener() {
            @Override
            public void onStateChanged(int state) {
                states.add(state);
            }

            @Override
            public void onAdReady() {
                ready[0] = true;
            }
        });

        // loadHtml takes Base64 text, and the loaded page has the {MRAID_JS} token replaced by the
        // inlined script.
        String html = "<html><head>{MRAID_JS}</head><body>creative</body></html>";
        adView.loadHtml(Base64.encodeToString(html.getBytes("UTF-8"), Base64.NO_WRAP));
        activity.setContentView(adView.getAdView());
        WebView webView = adView.getWebView();
        ShadowWebView shadow = shadowOf(webView);
        // The markup reaches the web view asynchronously, so the test waits for the last
        // loadDataWithBaseURL call.
        waitFor(() -> shadow.getLastLoadDataWithBaseURL() != null);
        String page = shadow.getLastLoadDataWithBaseURL().data;
        assertTrue(page.contains("<body>creative</body>"));
        assertTrue("mraid.js is inlined", page.contains("window.mraid = {"));

        // What the page's mraid.js does: it reports itself ready, then the page finishes loading.
        MraidBridge bridge = (MraidBridge) shadow.getJavascriptInterface("MASTMRAIDWebView");
        assertSame(adView.viewState, bridge);
        bridge.ready();
        shadowOf(Looper.getMainLooper()).idle();
        // onAdReady fires only after both the bridge's ready() and the page's onPageFinished, and
        // the state then reads 2.
        adView.webViewManager.webView.getWebViewClient().onPageFinished(webView, "https://cdn.mraid-host.example/");
        waitFor(() -> ready[0]);
        assertEquals(2, bridge.getState());
        assertTrue(adView.isReady());

        // Expanding moves the web view out of the ad view into the dialog's root and sets state 3.
        bridge.expand(null);
        shadowOf(Looper.getMainLooper()).idle();
        MraidCloseDialog dialog = adView.layoutManager.expandDialog;
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertSame(dialog.root, webView.getParent());
        assertEquals(3, bridge.getState());

        // Closing dismisses the dialog and puts the web view back into the ad view. The listener
        // saw exactly three changes, 2, 3 and 2.
        bridge.close();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertSame(adView, webView.getParent());
        assertEquals(2, bridge.getState());
        assertEquals(List.of(2, 3, 2), states);
    }

    @Test
    public void internalBrowserShowsEachRequestedPage() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppContextHolder.getInstance().context = activity.getApplicationContext();
        MraidAdViewOptions options = new MraidAdViewOptions(activity, new AdResponse());
        options.mraidMode = 1;
        MraidAdView adView = new MraidAdView(options);
        // With the internal browser on, a LoadUrlEvent opens the URL in the ad's own dialog
        // instead of leaving the ad.
        adView.setUseInternalBrowser(true);
        activity.setContentView(adView.getAdView());

        adView.dispatchCommand(new com.vallania.sdk.base.common.mraid.v2.event.LoadUrlEvent("https://shop.example/first"));
        shadowOf(Looper.getMainLooper()).idle();
        com.vallania.sdk.base.common.mraid.InternalBrowserDialog browser = adView.layoutManager.browserDialog;
        assertNotNull(browser);
        assertTrue(browser.isShowing());
        assertEquals("https://shop.example/first", shadowOf(browser.webView).getLastLoadedUrl());

        adView.dispatchCommand(new com.vallania.sdk.base.common.mraid.v2.event.LoadUrlEvent("https://shop.example/second"));
        shadowOf(Looper.getMainLooper()).idle();
        // A second URL reuses the same dialog and web view instead of opening another.
        assertSame(browser, adView.layoutManager.browserDialog);
        assertEquals("https://shop.example/second", shadowOf(browser.webView).getLastLoadedUrl());
    }
}
