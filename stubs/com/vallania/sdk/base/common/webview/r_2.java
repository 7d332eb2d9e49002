// Stand-in for com.vallania.sdk.base.common.webview.r_2 (vallania ad SDK, R8-renamed class): the callback interface the glue classes implement or call, with only those methods.
package com.vallania.sdk.base.common.webview;

import android.webkit.WebView;

public interface r_2 {
    void a(WebView webView, int value);
}
