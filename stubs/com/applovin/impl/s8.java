// Stand-in for com.applovin.impl.s8 (AppLovin SDK, R8 name): only the member the glue classes call; it does nothing.
package com.applovin.impl;

import android.webkit.WebView;

public class s8 {
    public static void d(WebView webView, boolean z) {
    }
}
