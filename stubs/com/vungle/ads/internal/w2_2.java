// Stand-in for com.vungle.ads.internal.w2_2 (Vungle (Liftoff) SDK): only the members the glue classes call; they do nothing and return empty values.
package com.vungle.ads.internal;

public class w2_2 {
    public static void a(w2_2 w2_2) {
    }

    public static void a(w2_2 target, android.content.Context context, String appId, kotlin.Lazy factory) {
    }
}
