// Stand-in for com.vallania.sdk.video.exo.extractor.mp4.o_2 (ExoPlayer as repackaged in the vallania ad SDK): only the members the glue classes call; they do nothing and return empty values.
package com.vallania.sdk.video.exo.extractor.mp4;

public class o_2 {
    public Object a(v_2 value) {
        return null;
    }
}
