// Stand-in for com.vallania.sdk.video.exo.audio.t0_2 (ExoPlayer as repackaged in the vallania ad SDK): only the members the glue classes call; they do nothing and return empty values.
package com.vallania.sdk.video.exo.audio;

public class t0_2 {
    public void a(k value) {
    }
}
