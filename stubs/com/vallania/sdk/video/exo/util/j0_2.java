// Stand-in for com.vallania.sdk.video.exo.util.j0_2 (ExoPlayer as repackaged in the vallania ad SDK): only the members the glue classes call; they do nothing and return empty values.
package com.vallania.sdk.video.exo.util;

public class j0_2 {
    public static Thread a(String string, Runnable runnable) {
        return null;
    }
}
