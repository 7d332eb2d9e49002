// Stand-in for com.vallania.sdk.video.exo.g0_2 (ExoPlayer as repackaged in the vallania ad SDK): the callback interface the glue classes implement or call, with only those methods.
package com.vallania.sdk.video.exo;

public interface g0_2 {
    void a(f0_2 f0_2);
}
