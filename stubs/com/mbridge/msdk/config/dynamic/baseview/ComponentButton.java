// Stand-in for com.mbridge.msdk.config.dynamic.baseview.ComponentButton (Mintegral SDK, a view of its dynamic templates): the click handler the glue classes call; no SDK runs here, so it does nothing.
package com.mbridge.msdk.config.dynamic.baseview;

import android.view.View;

public class ComponentButton {
    public static void a(ComponentButton target, View view) {
    }
}
