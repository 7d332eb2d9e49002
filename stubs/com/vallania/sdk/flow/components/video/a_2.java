// Stand-in for com.vallania.sdk.flow.components.video.a_2 (vallania ad SDK, R8-renamed class): only the members the glue classes call; they do nothing.
package com.vallania.sdk.flow.components.video;

import android.view.View;

public class a_2 {
    public static void g(View view) {
    }
}
