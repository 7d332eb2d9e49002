// Stand-in for com.vungle.ads.internal.ui.l_2 (Vungle (Liftoff) SDK, R8-renamed view): the insets handler the glue classes call; no SDK runs here, so it hands the insets back unchanged.
package com.vungle.ads.internal.ui;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

public class l_2 {
    public static WindowInsetsCompat a(l_2 target, View view, WindowInsetsCompat insets) {
        return insets;
    }
}
