// Stand-in for com.vallania.sdk.video.exo.source.s0_2 (ExoPlayer as repackaged in the vallania ad SDK): only the members the glue classes call; they do nothing and return empty values.
package com.vallania.sdk.video.exo.source;

import com.vallania.sdk.video.exo.t2_2;

public class s0_2 {
    public void a(Object objectValue, a_2 a_2, t2_2 t2_2) {
    }
}
