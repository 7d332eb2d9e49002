// Stand-in for com.vungle.ads.internal.util.i (Vungle (Liftoff) SDK): only the members the glue classes call; they do nothing and return empty values.
package com.vungle.ads.internal.util;

import android.graphics.Bitmap;

public class i {
    public static void a(j j, Bitmap bitmap, int i) {
    }
}
