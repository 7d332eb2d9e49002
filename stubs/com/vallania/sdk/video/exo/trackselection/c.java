// Stand-in for com.vallania.sdk.video.exo.trackselection.c (ExoPlayer as repackaged in the vallania ad SDK): only the members the glue classes call; they do nothing and return empty values.
package com.vallania.sdk.video.exo.trackselection;

import com.vallania.sdk.video.exo.n0_2;

public class c {
    public static int a(n0_2 n0_2, n0_2 n0_22) {
        return 0;
    }
}
