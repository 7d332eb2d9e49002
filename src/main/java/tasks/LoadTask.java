/*
 * Carries one page load across two steps: the executor calls provide to have the manager build the
 * page for this web view and URL, then hands that value to onResult, which has the manager load it
 * into the same web view under the same URL.
 */
package tasks;

import com.vallania.sdk.base.common.executor.ResultCallback;
import com.vallania.sdk.base.common.executor.ValueProvider;
import com.vallania.sdk.base.common.mraid.v2.MraidWebViewManager;
import com.vallania.sdk.base.common.mraid.v2.MraidWebView;

import java.io.Serializable;

/**
 * Both halves of an MRAID page load: as a provider it builds the page from the creative off the
 * main thread, as a callback it loads the built page under its URL.
 */
public final class LoadTask implements ValueProvider, ResultCallback {
    public final MraidWebViewManager manager;
    public final MraidWebView webView;
    public final String url;

    public LoadTask(MraidWebViewManager manager, MraidWebView webView, String url) {
        this.manager = manager;
        this.webView = webView;
        this.url = url;
    }

    @Override
    public Object provide() {
        return manager.buildContent(webView, url);
    }

    @Override
    public void onResult(Object result) {
        // Expects the value that provide returned; anything that is not Serializable makes this
        // cast throw ClassCastException.
        manager.loadContent(webView, url, (Serializable) result);
    }
}
