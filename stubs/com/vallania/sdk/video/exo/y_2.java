// Stand-in for com.vallania.sdk.video.exo.y_2 (ExoPlayer as repackaged in the vallania ad SDK): only the members the glue classes call; they do nothing and return empty values.
package com.vallania.sdk.video.exo;

public class y_2 {
    public static void a(boolean flag, a2 a2) {
    }

    public static void a(com.vallania.sdk.video.exo.video.y_2 target, a2 listener) {
    }
}
