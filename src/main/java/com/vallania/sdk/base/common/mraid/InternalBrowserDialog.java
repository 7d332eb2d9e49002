/*
 * Builds a full-screen dialog around a white FrameLayout that holds a WebView and a close control
 * pinned top-right, then loads the given URL. Navigations in the page are checked with UrlMatcher.
 * Matching ones are not loaded but passed to the callback's onOpenUrl together with this dialog;
 * the rest load in place. Any dismissal, by the close control or otherwise, reaches
 * callback.onClose through the dismiss listener.
 */
package com.vallania.sdk.base.common.mraid;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.vallania.sdk.base.common.mraid.utils.Utils;

/**
 * The ad's in-app browser: a web view with the opened URL and a close button. Links that leave
 * the web (see UrlMatcher) are handed back to the ad; closing tells the callback.
 */
public final class InternalBrowserDialog extends MraidDialog {
    public final WebView webView;
    public final String url;

    public InternalBrowserDialog(Activity activity, String url, MraidDialogCallback callback) {
        super(activity, callback);
        this.url = url;
        FrameLayout root = new FrameLayout(activity);
        root.setBackgroundColor(Color.WHITE);
        webView = new WebView(activity);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String target = request.getUrl().toString();
                if (UrlMatcher.matches(target)) {
                    // The dialog is not dismissed here; it stays open after the hand-off.
                    InternalBrowserDialog.this.callback.onOpenUrl(InternalBrowserDialog.this, target);
                    return true;
                }
                return false;
            }
        });
        root.addView(webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        TextView close = new TextView(activity);
        close.setText("\u2715");
        close.setTextSize(20f);
        close.setPadding(Utils.dpToPx(12), Utils.dpToPx(6), Utils.dpToPx(12), Utils.dpToPx(6));
        // Dismissing, rather than calling the callback directly, lets the dismiss listener report
        // this close like any other dismissal.
        close.setOnClickListener(v -> dismiss());
        root.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.END | android.view.Gravity.TOP));
        setContentView(root);
        setOnDismissListener(d -> callback.onClose());
        // Loaded last, after the navigation-filtering client and the layout are in place.
        webView.loadUrl(url);
    }
}
