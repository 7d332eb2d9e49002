// Stand-in for com.vallania.sdk.video.exo.mediacodec.a0_2 (ExoPlayer as repackaged in the vallania ad SDK): the callback interface the glue classes implement or pass along, with only the methods they implement.
package com.vallania.sdk.video.exo.mediacodec;

public interface a0_2 {
    int a_7(Object input);
}
