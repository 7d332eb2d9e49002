// Stand-in for com.vallania.sdk.video.exo.audio.p_2 (ExoPlayer as repackaged in the vallania ad SDK): the callback interface the glue classes implement or call, with only those methods.
package com.vallania.sdk.video.exo.audio;

public interface p_2 {
    void a(k value);
}
