// Stand-in for com.mbridge.msdk.config.dynamic.baseview.webview.ComponentWebView (Mintegral SDK, a web view of its dynamic templates): the click handler the glue classes call; no SDK runs here, so it does nothing.
package com.mbridge.msdk.config.dynamic.baseview.webview;

import android.view.View;

public class ComponentWebView {
    public static void a(ComponentWebView target, View view) {
    }
}
