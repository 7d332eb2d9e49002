// Stand-in for com.vungle.ads.internal.util.g (Vungle (Liftoff) SDK): only the members the glue classes call; they do nothing and return empty values.
package com.vungle.ads.internal.util;

import android.graphics.Rect;
import android.view.Window;

import kotlin.jvm.functions.Function1;

public class g {
    public static void a(int i, int i2, j j, Window window, Rect rect, Function1 function1) {
    }
}
