// Stand-in for com.vallania.sdk.video.exo.source.d0_2 (ExoPlayer as repackaged in the vallania ad SDK): only the members the glue classes call; they do nothing and return empty values.
package com.vallania.sdk.video.exo.source;

import com.vallania.sdk.video.exo.extractor.q_2;

public class d0_2 {
    public void b(q_2 q_2) {
    }
}
