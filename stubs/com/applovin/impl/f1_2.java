// Stand-in for com.applovin.impl.f1_2 (AppLovin SDK, R8-renamed): lays an ad's view into its container; no AppLovin ad runs here, so it does nothing.
package com.applovin.impl;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class f1_2 {
    public static void a(f1_2 owner, View view, FrameLayout container, ViewTreeObserver observer, H_2 listener) {
    }
}
