// Stand-in for com.vallania.sdk.video.exo.util.m_2 (ExoPlayer as repackaged in the vallania ad SDK): the callback interface the glue classes implement or call, with only those methods.
package com.vallania.sdk.video.exo.util;

public interface m_2 {
    void a_9(Object objectValue);
}
