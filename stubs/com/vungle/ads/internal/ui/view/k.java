// Stand-in for com.vungle.ads.internal.ui.view.k (Vungle (Liftoff) SDK): only the members the glue classes call; they do nothing and return empty values.
package com.vungle.ads.internal.ui.view;

import android.view.MotionEvent;
import android.view.View;

public class k {
    public static boolean a(k k, View view, MotionEvent motionEvent) {
        return false;
    }
}
