// Stand-in for com.vallania.sdk.video.exo.e (ExoPlayer as repackaged in the vallania ad SDK): only the members the glue classes call; they do nothing and return empty values.
package com.vallania.sdk.video.exo;

public class e {
    public void a(int value) {
    }
}
