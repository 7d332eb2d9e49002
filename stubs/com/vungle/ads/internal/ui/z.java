// Stand-in for com.vungle.ads.internal.ui.z (Vungle SDK, R8-renamed): hands a payload to the ad's web view; no Vungle ad is shown here, so it does nothing.
package com.vungle.ads.internal.ui;

import android.webkit.WebView;

import com.vungle.ads.internal.ui.view.o_2;

public class z {
    public static void a(o_2 client, String name, Object payload, z page, WebView webView) {
    }
}
