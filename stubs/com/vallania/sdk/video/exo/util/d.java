// Stand-in for com.vallania.sdk.video.exo.util.d (ExoPlayer as repackaged in the vallania ad SDK): a type the glue classes only cast to or pass along.
package com.vallania.sdk.video.exo.util;

public class d {
}
