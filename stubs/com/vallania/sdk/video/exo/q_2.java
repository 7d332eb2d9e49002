// Stand-in for com.vallania.sdk.video.exo.q_2 (ExoPlayer as repackaged in the vallania ad SDK): a type the glue classes only cast to or pass along.
package com.vallania.sdk.video.exo;

public class q_2 {

}
