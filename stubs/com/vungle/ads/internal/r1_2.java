// Stand-in for com.vungle.ads.internal.r1_2 (Vungle (Liftoff) SDK): only the members the glue classes call; they do nothing and return empty values.
package com.vungle.ads.internal;

import android.view.MotionEvent;
import android.view.View;

public class r1_2 {
    public static boolean a(r1_2 r1_2, View view, MotionEvent motionEvent) {
        return false;
    }
}
