// Stand-in for com.vallania.sdk.video.exo.audio.k (ExoPlayer as repackaged in the vallania ad SDK): a type the glue classes only cast to or pass along.
package com.vallania.sdk.video.exo.audio;

public class k {

}
