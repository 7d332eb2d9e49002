// Stand-in for com.vungle.ads.internal.f1_2 (Vungle (Liftoff) SDK, R8-renamed class): only the members the glue classes call; they do nothing and let the draw go on.
package com.vungle.ads.internal;

public class f1_2 {
    public static boolean a(f1_2 f1) {
        return true;
    }
}
