// Stand-in for com.vallania.sdk.video.exo.w_2 (ExoPlayer as repackaged in the vallania ad SDK): only the members the glue classes call; they do nothing and return empty values.
package com.vallania.sdk.video.exo;

public class w_2 {
    public static Object a() {
        return null;
    }

    public static Object a(android.content.Context context) {
        return null;
    }

    public static Object b(android.content.Context context) {
        return null;
    }

    public static Object a(q_2 target) {
        return null;
    }

    public static Object a(o_2 target) {
        return null;
    }
}
