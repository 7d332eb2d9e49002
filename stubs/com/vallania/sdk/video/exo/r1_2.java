// Stand-in for com.vallania.sdk.video.exo.r1_2 (ExoPlayer as repackaged in the vallania ad SDK): only the members the glue classes call; they do nothing and return empty values.
package com.vallania.sdk.video.exo;

import com.vallania.sdk.video.exo.source.a_2;

public class r1_2 {
    public void a(a_2 a_2, t2_2 t2_2) {
    }
}
