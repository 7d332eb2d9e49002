// Stand-in for com.vallania.sdk.video.exo.extractor.mp4.v_2 (ExoPlayer as repackaged in the vallania ad SDK): a type the glue classes only cast to or pass along.
package com.vallania.sdk.video.exo.extractor.mp4;

public class v_2 {
}
