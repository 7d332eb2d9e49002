// Stand-in for com.mbridge.msdk.config.dynamic.baseview.ComponentInduceClickView (Mintegral SDK, a view of its dynamic templates): the click handler the glue classes call; no SDK runs here, so it does nothing.
package com.mbridge.msdk.config.dynamic.baseview;

import android.view.View;

public class ComponentInduceClickView {
    public static void a(ComponentInduceClickView target, View view) {
    }
}
