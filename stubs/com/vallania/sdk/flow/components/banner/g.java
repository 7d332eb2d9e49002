// Stand-in for com.vallania.sdk.flow.components.banner.g (vallania ad SDK, R8-renamed class): only the members the glue classes call; they do nothing.
package com.vallania.sdk.flow.components.banner;

import android.view.View;

public class g {
    public static void e(View view) {
    }
}
