// Stand-in for com.vallania.sdk.video.exo.mediacodec.b0_2 (ExoPlayer as repackaged in the vallania ad SDK): only the members the glue classes call; they do nothing and return empty values.
package com.vallania.sdk.video.exo.mediacodec;

public class b0_2 {
    public static int a(a0_2 a0_2, Object left, Object right) {
        return 0;
    }

    public static int a(com.vallania.sdk.video.exo.n0_2 owner, p_2 codecInfo) {
        return 0;
    }
}
