// Stand-in for com.vungle.ads.internal.ui.view.n_2 (Vungle (Liftoff) SDK, R8-renamed view): the click handler the glue classes call; no SDK runs here, so it does nothing.
package com.vungle.ads.internal.ui.view;

import android.view.View;

public class n_2 {
    public static void a(n_2 target, View view) {
    }

    public static void a(n_2 target, float first, float second) {
    }
}
