// Stand-in for com.vallania.sdk.flow.components.video.c (vallania ad SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package com.vallania.sdk.flow.components.video;

import android.view.MotionEvent;
import android.view.View;

public class c {
    public boolean a(View view, MotionEvent motionEvent) {
        return false;
    }
}
