/*
 * Checks that VpaidResourceWebViewClient serves the VPAID host page, the bridge script and the
 * creative script from local sources instead of the network, and returns null for every other
 * request so the web view loads it itself. The creative is read from the path given to the
 * constructor at the moment of each request, so a file written after the client was built is still
 * served.
 */
package com.talmevex.adsdk.inner.webview.intercept;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VpaidResourceWebViewClientTest {
    private final WebView webView = new WebView(RuntimeEnvironment.getApplication());

    @Test
    public void servesTheHostPageBridgeAndCreativeFileByLastSegmentOfNetworkUrls() throws IOException {
        File creative = new File(RuntimeEnvironment.getApplication().getCacheDir(), "creative.js");
        VpaidResourceWebViewClient client = new VpaidResourceWebViewClient(creative.getPath());

        // The match ignores letter case, host, folders and the query string, so
        // "VPAID_IFRAME.HTML?v=2" still gets the host page as text/html.
        WebResourceResponse page = client.shouldInterceptRequest(webView, "https://cdn.example/a/VPAID_IFRAME.HTML?v=2");
        assertEquals("text/html", page.getMimeType());
        assertEquals("text/javascript", client.shouldInterceptRequest(webView, "http://x/vpaid.js").getMimeType());

        // No creative file yet: the web view loads the URL itself.
        assertNull(client.shouldInterceptRequest(webView, "https://x/vpaid_creative.js"));
        // The file is read as it is at request time.
        Files.write(creative.toPath(), "var c = 1;".getBytes(StandardCharsets.UTF_8));
        WebResourceResponse script = client.shouldInterceptRequest(webView, "https://x/vpaid_creative.js");
        // The response body is the file's current bytes, read back here as UTF-8.
        assertEquals("var c = 1;", new String(script.getData().readAllBytes(), StandardCharsets.UTF_8));

        // A file: URL with a matching last segment is not intercepted, so only network URLs are
        // answered locally.
        assertNull(client.shouldInterceptRequest(webView, "file:///android_asset/vpaid.js"));
        // Any other last segment falls through with null.
        assertNull(client.shouldInterceptRequest(webView, "https://x/other.js"));
    }
}
