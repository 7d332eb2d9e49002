// Stand-in for com.vallania.sdk.video.exo.extractor.mp4.q_2 (ExoPlayer as repackaged in the vallania ad SDK): only the members the glue classes call; they do nothing and return empty values.
package com.vallania.sdk.video.exo.extractor.mp4;

import com.vallania.sdk.video.exo.extractor.d;

public class q_2 {
    public static d[] c() {
        return null;
    }
}
